/*
 * View callback receiving the PayResultBean that CertAuthWebModel.getPayResult emits.
 */
package contract;

import base.BaseView;
import com.calreren.ztb.cert.bean.PayResultBean;

/**
 * 证书办理授权书页
 */
public interface CertAuthWebView extends BaseView {

    void showPayResult(PayResultBean payResult);
}
