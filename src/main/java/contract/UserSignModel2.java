package contract;

import android.app.Activity;
import android.graphics.Bitmap;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.seal.bean.OrgSealMadeBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 手写签名
 */
public interface UserSignModel2 extends BaseModel2 {

    /**
     * Saves the signature as a PNG in the seal directory; answers its path.
     */
    Flowable<String> uploadBitmap(Activity activity, Bitmap bitmap);

    /**
     * Whether the user has a signature in use.
     */
    Flowable<OrgSealMadeBean> getSealMadeInfo();

    Flowable<ZTBHttpResult> createSign(String fileId);
}
