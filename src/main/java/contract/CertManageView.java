/*
 * Callbacks for the certificate management screen: a certificate list, the current organisation as
 * an OrgInfoBean, and an error message for a dialog.
 */
package contract;

import base.BaseView;
import com.calreren.ztb.cert.bean.CertPlatformBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import java.util.List;

/**
 * 证书管理页：证书列表与当前企业
 */
public interface CertManageView extends BaseView {

    void showCerts(List<CertPlatformBean> certs);

    void onOrgInfoLoaded(OrgInfoBean orgInfo);

    void showErrorDialog(String errorMsg);
}
