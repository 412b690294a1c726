package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BasePresenter2;

public interface OrgInfoSimpleView extends BasePresenter2 {
    
    /**
     * Receives organization info for display through a single callback.
     */
    void showOrgInfo(OrgInfoBean orgInfo);
    
}
