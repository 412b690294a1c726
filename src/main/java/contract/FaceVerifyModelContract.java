package contract;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.FaceVerifyBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Model of the face verification screen: start a verification (certify id), then ask for the
 * result of a phone-change verification.
 */
public interface FaceVerifyModelContract extends BaseModel2 {

    Flowable<CommonBean> verifyFaceImage(String userName, String idCard, String Image1B64, String fromSource);

    Flowable<FaceVerifyBean> submitFaceVerify(String userName, String Image1B64, String fromSource, String regionCode, String platform);
}
