/*
 * Fetches, as a Flowable, the CertPlatformBean list for one orgId, caType and platformCode;
 * CertDetailView.onDataLoaded takes the same list type.
 */
package contract;

import base.BaseModel2;
import com.calreren.ztb.cert.bean.CertPlatformBean;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;

/**
 * 办理记录：某身份在某平台的全部套餐
 */
public interface CertDetailModel extends BaseModel2 {

    Flowable<List<CertPlatformBean>> getCertDetail(String orgId, String caType, String platformCode);
}
