/*
 * Data calls for the authorisation screen, each returned as an RxJava Flowable: submitCertAuth
 * emits a CommonBean, while getPayResult emits the PayResultBean that
 * CertAuthWebView.showPayResult accepts.
 */
package contract;

import base.BaseModel2;
import com.calreren.ztb.cert.bean.PayResultBean;
import com.calreren.ztb.common.bean.CommonBean;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 证书办理授权书：签署，并取电子认证服务协议
 */
public interface CertAuthWebModel extends BaseModel2 {

    Flowable<CommonBean> submitCertAuth(String caType, String orgId, String platformCode, String protocolUrl);

    Flowable<PayResultBean> getPayResult(String certCode);
}
