package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 组织列表查询与删除接口。
 */
public interface OrgInfoListApi extends BaseModel2 {

    /**
     * 查询全部机构信息。
     */
    Flowable<List<OrgInfoBean>> queryAllOrgInfo();

    /**
     * 删除指定机构信息。
     */
    Flowable<ZTBHttpResult> deleteOrgInfo(String organId);
}
