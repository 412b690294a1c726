/*
 * View callback that receives one ApplyStatusBean as a result to show.
 */
package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import base.BaseView;

public interface ApplyStatusResultView extends BaseView {
    
    void showApplyStatusResult(ApplyStatusBean status);
    
}
