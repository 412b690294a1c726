package contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgGroupListBean;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Transfer of the main manager's role: the candidates by group, and the transfer itself.
 */
public interface OrgTransferManagerModelContract extends BaseModel2 {

    Flowable<List<OrgGroupListBean>> queryOrgGroups(String orgId, String orgCode);

    Flowable<ZTBHttpResult> transferManager(String orgId, String groupId);
}
