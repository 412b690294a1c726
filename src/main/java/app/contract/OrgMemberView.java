package app.contract;

import com.calreren.ztb.org.bean.OrgMemberInfoBean;
import mvp.BasePresenter2;

/**
 * A single callback that receives one member's info bean.
 */
public interface OrgMemberView extends BasePresenter2 {

    void showOrgMemberInfo(OrgMemberInfoBean info);
}
