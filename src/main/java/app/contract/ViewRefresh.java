package app.contract;

import mvp.BaseView;

/**
 * Its only added callback asks the view to refresh, with no data passed.
 */
public interface ViewRefresh extends BaseView {
    void refreshView();
}
