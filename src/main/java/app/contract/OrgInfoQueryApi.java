/*
 * Model contract on BaseModel2 in which businessParentNo keys both the organization detail query
 * and, together with orgId, the group-list query; member removal by memberId returns a
 * ZTBHttpResult.
 */
package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgGroupListBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface OrgInfoQueryApi extends BaseModel2 {
    Flowable<OrgInfoBean> queryOrgDetail(String businessParentNo);
    Flowable<ZTBHttpResult> removeOrgMember(String memberId);
    Flowable<List<OrgGroupListBean>> queryOrgGroupList(String orgId, String businessParentNo);
}
