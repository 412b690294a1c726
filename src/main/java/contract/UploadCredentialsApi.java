package contract;

import com.calreren.ztb.common.bean.CommonBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 上传证件照
 */
public interface UploadCredentialsApi extends BaseModel2 {

    /**
     * Saves the uploaded front and back file ids with the validity ("长期" or yyyy-MM-dd).
     */
    Flowable<CommonBean> updateUserIdCard(String cardFront, String cardBack, String validity);
}
