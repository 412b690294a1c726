/*
 * Model contract whose verifyOrg call emits an untyped Object.
 */
package app.contract;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgVerifyModel extends BaseModel2 {
    
    Flowable<Object> verifyOrg(String inviteId, String userId);
    
}
