package app.contract;

import com.calreren.ztb.common.bean.OrgEIdBean;
import mvp.BaseModel2;
import net.HttpObservable;

/**
 * Looks up an eID by orgId and eid, or the current organization's eID with no arguments.
 */
public interface OrgEIdApi extends BaseModel2 {

    HttpObservable<OrgEIdBean> queryOrgEId(String orgId, String eid);

    // 获取当前机构信息
    HttpObservable<OrgEIdBean> queryCurrentOrgEId();
}
