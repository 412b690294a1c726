package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import mvp.BasePresenter2;

import java.util.List;

/**
 * Callbacks for an organization list and for when that list is empty.
 */
public interface OrgListView extends BasePresenter2 {

    void showOrgList(List<OrgInfoBean> orgList);

    void showOrgListEmpty();
}
