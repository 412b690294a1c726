/*
 * One model call that updates user info from a UserInfo plus sex, birthday, real name and passport
 * picture ID, emitting CommonBean.
 */
package contract;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.contract.UserInfo;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface UserInfoUpdateApi extends BaseModel2 {

    Flowable<CommonBean> updateUserInfo(UserInfo userInfo, String sex, String birthday, String realName,
                                              String passportPictureId);
}
