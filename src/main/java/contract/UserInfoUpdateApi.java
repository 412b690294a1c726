package contract;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.contract.UserInfo;

import base.BaseModel2;
import rx.HttpObservable;

public interface UserInfoUpdateApi extends BaseModel2 {

    /**
     * Sends the given UserInfo along with separate sex, birthday, real name and picture ID fields.
     */
    HttpObservable<CommonBean> updateUserInfo(UserInfo userInfo, String sex, String birthday, String realName,
                                              String passportPictureId);
}
