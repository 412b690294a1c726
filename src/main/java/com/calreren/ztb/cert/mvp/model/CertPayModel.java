/*
 * Wraps the certificate application steps: CA list, platform status, price types and prices,
 * amount calculation, apply, free claim and pay-order query. Every method gets CertApiService from
 * the shared ZTBHttpClient and composes the scheduler transformer first. Its Strings carry ids and
 * codes such as orgId, platformCode, caType and priceConfigId that the beans of this package hand
 * back, for example PriceListBean.getPriceConfigId for calculateAmount.
 */
package com.calreren.ztb.cert.mvp.model;

import app.util.RxTransformers;
import com.calreren.ztb.cert.api.CertApiService;
import com.calreren.ztb.cert.bean.CalculateAmountBean;
import com.calreren.ztb.cert.bean.CertCaBean;
import com.calreren.ztb.cert.bean.PayResultBean;
import com.calreren.ztb.cert.bean.PlatformStatusBean;
import com.calreren.ztb.cert.bean.PriceListBean;
import com.calreren.ztb.cert.bean.PriceTypeBean;
import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;

/**
 * 证书办理。getPriceTypes keeps the envelope (resultTransformer); the rest answer their data.
 */
public class CertPayModel extends BaseModel implements contract.CertPayModel {

    /**
     * Forwards orgId, caType and platformCode to listCa; the CertCaBean items start unselected.
     */
    @Override
    public Flowable<List<CertCaBean>> getCaList(String orgId, String caType, String platformCode) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).listCa(orgId, caType, platformCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * Forwards orgId and platformCode to getPlatformHandleStatus.
     */
    @Override
    public Flowable<PlatformStatusBean> getPlatformStatus(String orgId, String platformCode) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).getPlatformHandleStatus(orgId, platformCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * Note the order: platformCode, priceType, caType, passed to listPrice just as given.
     */
    @Override
    public Flowable<List<PriceListBean>> getPriceList(String platformCode, String priceType, String caType) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).listPrice(platformCode, priceType, caType)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * Forwards caType, orgId, platformCode and priceConfigId to calculateAmount and yields a
     * CalculateAmountBean.
     */
    @Override
    public Flowable<CalculateAmountBean> calculateAmount(String caType, String orgId, String platformCode, String priceConfigId) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).calculateAmount(caType, orgId, platformCode, priceConfigId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * Calls applyCert, not a payment endpoint, and yields a PayResultBean.
     */
    @Override
    public Flowable<PayResultBean> submitPayment(String caType, String orgId, String platformCode, String certCode) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).applyCert(caType, orgId, platformCode, certCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * Calls freeClaim with orgId, platformCode and certCode; unlike the other calls here it takes
     * no caType.
     */
    @Override
    public Flowable<CommonBean> notifyPayment(String orgId, String platformCode, String certCode) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).freeClaim(orgId, platformCode, certCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * Passes platformCode, caType, orgId and priceType to queryPayOrder in that order and yields a
     * CommonBean.
     */
    @Override
    public Flowable<CommonBean> queryPayOrder(String platformCode, String caType, String orgId, String priceType) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).queryPayOrder(platformCode, caType, orgId, priceType)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * The caller receives the ZTBHttpResult and must take the PriceTypeBean list out of it itself.
     */
    @Override
    public Flowable<ZTBHttpResult<List<PriceTypeBean>>> getPriceTypes(String caType, String platformCode) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).listPriceType(caType, platformCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }
}
