/*
 * Model contract with three Flowable queries about an organization: its info and auth-time detail
 * by orgId, and its apply status looked up by a contract code.
 */
package app.contract;

import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgInfoStatusApi extends BaseModel2 {

    Flowable<OrgInfoBean> queryOrgInfoDetail(String orgId);

    // 查询机构审核状态
    Flowable<ApplyStatusBean> queryApplyStatusByOrg(String contractCode);

    // 查询机构授权过期时间
    Flowable<OrgAuthTimeDetail> queryOrgAuthTimeDetail(String orgId);
}
