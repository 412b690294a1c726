package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BasePresenter2;

public interface OrgInfoView extends BasePresenter2 {
    
    /**
     * Called with the fetched organization info for display.
     */
    void showOrgInfo(OrgInfoBean orgInfo);
    
}
