package contract;

import android.app.Activity;
import android.graphics.Bitmap;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.seal.bean.OrgSealMadeBean;
import com.calreren.ztb.seal.bean.SealTypeBean;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 扫描个人印章
 */
public interface UserScanSealModel2 extends BaseModel2 {

    Flowable<List<SealTypeBean>> getSealTypes();

    Flowable<OrgSealMadeBean> getSealMadeInfo(String sealType);

    /**
     * Extracts the seal of that colour from the photo at path onto a transparent PNG; answers the
     * PNG's path.
     */
    Flowable<String> recognizeSeal(Activity activity, int color, String path);

    /**
     * Saves the cropped photo in the seal directory, named after the type; answers its path.
     */
    Flowable<String> scanBitmap(Activity activity, Bitmap bitmap, String sealType);

    Flowable<ZTBHttpResult> createSeal(String fileId, String sealType);
}
