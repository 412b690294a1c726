/*
 * Model contract with two Flowable queries on OrgInfoBean: a list keyed by organId and a single
 * record keyed by orgId.
 */
package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface OrgInfoApi extends BaseModel2 {

    // 组织信息管理
    Flowable<List<OrgInfoBean>> queryOrgInfoList(String organId);

    // 组织信息管理 - 详情查询
    Flowable<OrgInfoBean> queryOrgInfo(String orgId);
}
