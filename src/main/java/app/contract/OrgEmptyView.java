/*
 * Marker view interface with no methods beyond BaseView.
 */
package app.contract;

import base.BaseView;

public interface OrgEmptyView extends BaseView {
    
}
