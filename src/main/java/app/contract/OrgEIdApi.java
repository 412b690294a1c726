/*
 * Model contract with two OrgEIdBean queries, one by orgId and eid, one taking no arguments.
 */
package app.contract;

import com.calreren.ztb.common.bean.OrgEIdBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgEIdApi extends BaseModel2 {

    Flowable<OrgEIdBean> queryOrgEId(String orgId, String eid);

    // 获取当前机构信息
    Flowable<OrgEIdBean> queryCurrentOrgEId();
}
