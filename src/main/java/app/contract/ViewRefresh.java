/*
 * View contract adding one no-argument refreshView callback on top of BaseView.
 */
package app.contract;

import base.BaseView;

public interface ViewRefresh extends BaseView {
    void refreshView();
}
