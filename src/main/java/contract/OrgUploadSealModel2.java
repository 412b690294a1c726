package contract;

import android.app.Activity;
import android.graphics.Bitmap;

import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.seal.bean.OrgSealMadeBean;
import com.calreren.ztb.seal.bean.SealOCRBean;
import com.calreren.ztb.seal.bean.SealTypeBean;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 上传企业印章
 */
public interface OrgUploadSealModel2 extends BaseModel2 {

    Flowable<List<SealTypeBean>> getSealTypes(String orgId);

    Flowable<OrgSealMadeBean> getOrgSealMade(String orgId, String sealType);

    /**
     * sealNumber may be empty. Answers an AuthExpiredResult (6xxx code when an authorisation has
     * expired).
     */
    Flowable<AuthExpiredResult> submitSeal(String fileId, String orgId, String sealType, String sealNumber);

    /**
     * The server's check that the uploaded image is a seal of that type.
     */
    Flowable<SealOCRBean> recognizeSeal(String fileId, String orgId, String sealType);

    /**
     * Saves the bitmap as a PNG in the seal directory; answers its path.
     */
    Flowable<String> uploadBitmap(Activity activity, Bitmap bitmap);
}
