package contract;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.FaceVerifyBean;
import com.calreren.ztb.common.contract.UserInfo;

import base.BaseView;

/**
 * View of the face verification screen (FaceVerifyPresenter).
 */
public interface FaceVerifyView extends BaseView {

    /** The server issued a certify id: run the face check with it. */
    void startZimVerify(FaceVerifyBean faceVerifyBean);

    /** Result of a phone-change verification. */
    void onModifyPhoneResult(CommonBean commonBean);

    /** Result of the real-name submission after a passed face check. */
    void onCertifyCommitResult(CommonBean commonBean);

    /** The refreshed user after a successful real-name authentication. */
    void onAuthSuccess(UserInfo userInfo);
}
