package app.contract;

import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.org.bean.OrgMemberInfoBean;
import mvp.BaseModel2;
import net.HttpObservable;

/**
 * Member info and member authorization are both keyed by organId plus businessMemberNo.
 */
public interface OrgMemberApi extends BaseModel2 {

    // 获取机构成员信息
    HttpObservable<OrgMemberInfoBean> queryOrgMemberInfo(String organId, String businessMemberNo);

    HttpObservable<AuthExpiredResult> queryOrgMemberAuth(String organId, String businessMemberNo);
}
