/*
 * One model call with no arguments that emits UserInfo through a Flowable.
 */
package contract;

import com.calreren.ztb.common.contract.UserInfo;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface UserInfoApi extends BaseModel2 {

    Flowable<UserInfo> getUserInfo();
}
