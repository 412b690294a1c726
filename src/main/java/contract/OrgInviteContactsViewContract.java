package contract;

import com.calreren.ztb.org.bean.OrgSmsMemberBean;

import java.util.List;

import base.BaseView;

/**
 * The phone contacts to invite by SMS, sorted by their index letter.
 */
public interface OrgInviteContactsViewContract extends BaseView {

    void showMembers(List<OrgSmsMemberBean> members);
}
