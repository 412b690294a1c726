package app.contract;

import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import mvp.BaseModel2;
import net.HttpObservable;

/**
 * Organization detail, review status by contract code, and authorization time are each requested
 * separately.
 */
public interface OrgInfoStatusApi extends BaseModel2 {

    HttpObservable<OrgInfoBean> queryOrgInfoDetail(String orgId);

    // 查询机构审核状态
    HttpObservable<ApplyStatusBean> queryApplyStatusByOrg(String contractCode);

    // 查询机构授权过期时间
    HttpObservable<OrgAuthTimeDetail> queryOrgAuthTimeDetail(String orgId);
}
