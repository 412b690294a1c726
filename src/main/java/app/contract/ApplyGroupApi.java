/*
 * Model contract on BaseModel2 with two Flowable queries: an organization's groups of one type,
 * and an apply status looked up by contract code.
 */
package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.org.bean.OrgGroupListBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface ApplyGroupApi extends BaseModel2 {

    Flowable<List<OrgGroupListBean>> queryOrgGroupListByType(String orgId, String groupType);

    // 按业务单号查询审核状态
    Flowable<ApplyStatusBean> queryApplyStatusForOrg(String contractCode);
}
