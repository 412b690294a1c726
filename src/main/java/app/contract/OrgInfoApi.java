package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import mvp.BaseModel2;
import net.HttpObservable;

import java.util.List;

/**
 * Organization info requests: a list by organId, or one record by orgId.
 */
public interface OrgInfoApi extends BaseModel2 {

    // 组织信息管理
    HttpObservable<List<OrgInfoBean>> queryOrgInfoList(String organId);

    // 组织信息管理 - 详情查询
    HttpObservable<OrgInfoBean> queryOrgInfo(String orgId);
}
