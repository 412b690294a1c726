/*
 * Two Flowable sources of CertPlatformBean lists: getCerts takes no arguments, and searchCerts
 * takes an orgId.
 */
package contract;

import base.BaseModel2;
import com.calreren.ztb.cert.bean.CertPlatformBean;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;

/**
 * 证书列表：个人证书，或某企业下的企业证书
 */
public interface CertListModel extends BaseModel2 {

    Flowable<List<CertPlatformBean>> getCerts();

    Flowable<List<CertPlatformBean>> searchCerts(String orgId);
}
