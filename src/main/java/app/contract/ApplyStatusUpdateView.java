/*
 * View callback that gets an updated ApplyStatusBean together with a separate organTypename
 * string.
 */
package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import base.BaseView;

public interface ApplyStatusUpdateView extends BaseView {
    
    void onApplyStatusUpdated(ApplyStatusBean status, String organTypename);
    
}
