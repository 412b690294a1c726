package contract;

import com.calreren.ztb.common.contract.UserInfo;

import base.BaseModel2;
import rx.HttpObservable;

public interface UserInfoApi extends BaseModel2 {

    /**
     * Fetches a UserInfo. The call takes no arguments.
     */
    HttpObservable<UserInfo> getUserInfo();
}
