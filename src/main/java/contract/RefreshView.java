/*
 * A single callback that marks a refresh as complete.
 */
package contract;

import base.BaseView;

public interface RefreshView extends BaseView {

    void onRefreshComplete();
}
