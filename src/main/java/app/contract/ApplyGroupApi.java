package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.org.bean.OrgGroupListBean;
import mvp.BaseModel2;
import net.HttpObservable;

import java.util.List;

/**
 * A group list filtered by groupType, plus review status looked up by contract code.
 */
public interface ApplyGroupApi extends BaseModel2 {

    HttpObservable<List<OrgGroupListBean>> queryOrgGroupListByType(String orgId, String groupType);

    // 按业务单号查询审核状态
    HttpObservable<ApplyStatusBean> queryApplyStatusForOrg(String contractCode);
}
