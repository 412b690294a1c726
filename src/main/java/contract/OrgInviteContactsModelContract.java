package contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Sends an SMS invitation to join an organisation.
 */
public interface OrgInviteContactsModelContract extends BaseModel2 {

    Flowable<ZTBHttpResult> invite(String phone, String orgId);
}
