/*
 * Callbacks for the certificate purchase screen, most taking the bean a CertPayModel call emits:
 * the CA list, platform status, price list, amount and price types. The rest carry an error text
 * or no argument and steer navigation to authorisation, payment success or order confirmation.
 */
package contract;

import base.BaseView;
import com.calreren.ztb.cert.bean.CalculateAmountBean;
import com.calreren.ztb.cert.bean.CertCaBean;
import com.calreren.ztb.cert.bean.PayResultBean;
import com.calreren.ztb.cert.bean.PlatformStatusBean;
import com.calreren.ztb.cert.bean.PriceListBean;
import com.calreren.ztb.cert.bean.PriceTypeBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import java.util.List;

/**
 * 证书办理页
 */
public interface CertPayView extends BaseView {

    void showCertList(List<CertCaBean> caList);

    void showLoadFailed(String msg);

    /**
     * status is null when the query failed.
     */
    void showPlatformStatus(PlatformStatusBean status);

    void showError(String msg);

    void showPriceList(List<PriceListBean> priceList);

    void showPayAmount(CalculateAmountBean amount);

    void showAgreementLoadFailed();

    void goCertAuth(PayResultBean payResult);

    void showApplyFailed(String msg);

    void goPaySuccess();

    void goConfirmOrder();

    void showCancelPrompt(String msg);

    /**
     * Gets the whole ZTBHttpResult, matching what CertPayModel.getPriceTypes emits.
     */
    void showPriceTypes(ZTBHttpResult<List<PriceTypeBean>> priceTypes);
}
