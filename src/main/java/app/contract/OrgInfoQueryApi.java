package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgGroupListBean;
import mvp.BaseModel2;
import net.HttpObservable;

import java.util.List;

/**
 * Organization detail, member removal and group listing. Detail and group queries both take
 * businessParentNo.
 */
public interface OrgInfoQueryApi extends BaseModel2 {
    HttpObservable<OrgInfoBean> queryOrgDetail(String businessParentNo);
    HttpObservable<ZTBHttpResult> removeOrgMember(String memberId);
    HttpObservable<List<OrgGroupListBean>> queryOrgGroupList(String orgId, String businessParentNo);
}
