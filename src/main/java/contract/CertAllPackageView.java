/*
 * View callback that hands the package screen its list of CertPlatformBean entries.
 */
package contract;

import base.BaseView;
import com.calreren.ztb.cert.bean.CertPlatformBean;
import java.util.List;

/**
 * 更多套餐包页
 */
public interface CertAllPackageView extends BaseView {

    void showCertPlatforms(List<CertPlatformBean> packages);
}
