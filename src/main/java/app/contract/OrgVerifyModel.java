package app.contract;

import base.BaseModel2;
import http.HttpObservable;

public interface OrgVerifyModel extends BaseModel2 {
    
    /**
     * Emits an untyped Object, so callers must cast the payload themselves.
     */
    HttpObservable<Object> verifyOrg(String inviteId, String userId);
    
}
