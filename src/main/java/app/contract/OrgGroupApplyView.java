package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.org.bean.OrgGroupListBean;
import mvp.BasePresenter2;

import java.util.List;

/**
 * Shows group applications and the review status returned for one of them.
 */
public interface OrgGroupApplyView extends BasePresenter2 {
    void showOrgGroupApplyList(List<OrgGroupListBean> groupList);
    void showApplyStatusResult(ApplyStatusBean status);
}
