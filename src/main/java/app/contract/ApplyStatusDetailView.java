/*
 * View callback that receives one ApplyStatusBean to display as detail.
 */
package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import base.BaseView;

public interface ApplyStatusDetailView extends BaseView {
    
    void showApplyStatusDetail(ApplyStatusBean status);
    
}
