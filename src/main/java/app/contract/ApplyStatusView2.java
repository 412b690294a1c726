/*
 * View callback that receives one ApplyStatusBean to display.
 */
package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import base.BaseView;

public interface ApplyStatusView2 extends BaseView {
    void showApplyStatus(ApplyStatusBean applyStatus);
}
