package sealcontract;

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
 * 扫描企业印章
 */
public interface OrgScanSealModel2 extends BaseModel2 {

    /**
     * Extracts the seal of that colour from the photo at path onto a transparent PNG; answers the
     * PNG's path.
     */
    Flowable<String> scanSeal(Activity activity, int color, String path);

    /**
     * Saves the cropped photo in the seal directory; answers its path.
     */
    Flowable<String> scanBitmap(Activity activity, Bitmap bitmap);

    Flowable<List<SealTypeBean>> getSealTypes(String orgId);

    Flowable<OrgSealMadeBean> isSealMade(String orgId, String sealType);

    Flowable<SealOCRBean> checkSealOcr(String fileId, String orgId, String sealType);

    Flowable<AuthExpiredResult> submitSeal(String fileId, String orgId, String sealType, String sealNumber);
}
