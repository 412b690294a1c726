package commonview;

import base.BaseView;

/**
 * View contract of the screens driven by CommonPresenter or PreviewImagePresenter, which need
 * nothing beyond the base view.
 */
public interface AboutUsView extends BaseView {
}
