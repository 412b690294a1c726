package sealcontract;

import android.app.Activity;
import android.graphics.Bitmap;

import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.seal.bean.OrgSealMadeBean;
import com.calreren.ztb.seal.bean.SealTypeBean;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 按模板制作企业印章
 */
public interface OrgMakeSealModel2 extends BaseModel2 {

    /**
     * Saves the drawn seal as a PNG in the seal directory, named after its type; answers its path.
     */
    Flowable<String> uploadBitmap(Activity activity, Bitmap bitmap, String sealType);

    Flowable<List<SealTypeBean>> getSealTypes(String orgId);

    Flowable<OrgSealMadeBean> isSealMade(String orgId, String sealType);

    /**
     * sealNumber may be empty. Answers an AuthExpiredResult (6xxx code when an authorisation has
     * expired).
     */
    Flowable<AuthExpiredResult> submitSeal(String fileId, String orgId, String sealType, String sealNumber);
}
