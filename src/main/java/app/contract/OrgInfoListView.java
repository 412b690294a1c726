package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BasePresenter2;

import java.util.List;

public interface OrgInfoListView extends BasePresenter2 {
    
    /**
     * Receives a list of organization info to display.
     */
    void showOrgInfoList(List<OrgInfoBean> list);
    
}
