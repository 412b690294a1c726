package contract;

import android.app.Activity;
import android.graphics.Bitmap;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.seal.bean.OrgSealMadeBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 按模板制作个人印章
 */
public interface UserMakeSealModel2 extends BaseModel2 {

    /**
     * Whether the user has a personal name seal in use.
     */
    Flowable<OrgSealMadeBean> getSealMadeInfo();

    /**
     * Saves the drawn seal as a PNG in the seal directory; answers its path.
     */
    Flowable<String> uploadBitmap(Activity activity, Bitmap bitmap);

    Flowable<ZTBHttpResult> createSeal(String fileId, String sealType);
}
