/*
 * Server calls behind the certificate purchase screen, each emitting through an RxJava Flowable.
 * Every call takes platformCode, and most also take orgId and caType, so callers pass these
 * identifiers along on each request. All calls except getPriceTypes emit an unwrapped bean or
 * list, and getPriceTypes keeps the ZTBHttpResult wrapper. Result types line up with CertPayView
 * methods, such as getPriceList with showPriceList and calculateAmount with showPayAmount.
 */
package contract;

import base.BaseModel2;
import com.calreren.ztb.cert.bean.CalculateAmountBean;
import com.calreren.ztb.cert.bean.CertCaBean;
import com.calreren.ztb.cert.bean.PayResultBean;
import com.calreren.ztb.cert.bean.PlatformStatusBean;
import com.calreren.ztb.cert.bean.PriceListBean;
import com.calreren.ztb.cert.bean.PriceTypeBean;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;

/**
 * 证书办理：平台状态、CA、价格类型与套餐、金额、申请、免费领取、下单前查询
 */
public interface CertPayModel extends BaseModel2 {

    Flowable<List<CertCaBean>> getCaList(String orgId, String caType, String platformCode);

    Flowable<PlatformStatusBean> getPlatformStatus(String orgId, String platformCode);

    Flowable<List<PriceListBean>> getPriceList(String platformCode, String priceType, String caType);

    Flowable<CalculateAmountBean> calculateAmount(String caType, String orgId, String platformCode, String priceConfigId);

    /**
     * Emits a PayResultBean, the type CertPayView.goCertAuth accepts.
     */
    Flowable<PayResultBean> submitPayment(String caType, String orgId, String platformCode, String certCode);

    /**
     * Unlike submitPayment, this call takes no caType and emits only a CommonBean.
     */
    Flowable<CommonBean> notifyPayment(String orgId, String platformCode, String certCode);

    Flowable<CommonBean> queryPayOrder(String platformCode, String caType, String orgId, String priceType);

    /**
     * Not unwrapped: the screen shows the server's message when no type is offered.
     */
    Flowable<ZTBHttpResult<List<PriceTypeBean>>> getPriceTypes(String caType, String platformCode);
}
