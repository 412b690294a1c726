/*
 * Receives a CertPlatformBean list, the element type both CertListModel calls emit.
 */
package contract;

import base.BaseView;
import com.calreren.ztb.cert.bean.CertPlatformBean;
import java.util.List;

/**
 * 证书列表页
 */
public interface CertListView extends BaseView {

    void showCerts(List<CertPlatformBean> certs);
}
