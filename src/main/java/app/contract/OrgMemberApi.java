/*
 * Model contract with two Flowable queries keyed by the same organId and businessMemberNo pair:
 * one returns member info, the other an AuthExpiredResult.
 */
package app.contract;

import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.org.bean.OrgMemberInfoBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgMemberApi extends BaseModel2 {

    // 获取机构成员信息
    Flowable<OrgMemberInfoBean> queryOrgMemberInfo(String organId, String businessMemberNo);

    Flowable<AuthExpiredResult> queryOrgMemberAuth(String organId, String businessMemberNo);
}
