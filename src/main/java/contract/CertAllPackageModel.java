/*
 * Model contract returning, as a Flowable, the CertPlatformBean packages for an organisation,
 * isAdapt value and platform code.
 */
package contract;

import base.BaseModel2;
import com.calreren.ztb.cert.bean.CertPlatformBean;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;

/**
 * 更多套餐包：生效中与待生效的套餐
 */
public interface CertAllPackageModel extends BaseModel2 {

    Flowable<List<CertPlatformBean>> getCertPackages(String orgId, String isAdapt, String platformCode);
}
