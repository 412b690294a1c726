package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import mvp.BaseModel2;
import net.HttpObservable;

import java.util.List;

/**
 * 组织列表查询与删除接口。
 */
public interface OrgInfoListApi extends BaseModel2 {

    /**
     * 查询全部机构信息。
     */
    HttpObservable<List<OrgInfoBean>> queryAllOrgInfo();

    /**
     * 删除指定机构信息。
     */
    HttpObservable<ZTBHttpResult> deleteOrgInfo(String organId);
}
