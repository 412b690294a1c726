/*
 * Runs the server calls behind a certificate purchase, from looking up CAs and prices, through
 * computing the amount, to submitting and confirming payment. Each method subscribes to one model
 * stream, registers it through addSubscribe, and routes the outcome to its own view method, so
 * results from separate calls land in separate parts of the screen. Most callbacks hide the
 * loading indicator before calling the view. queryPayOrder is the only method that calls
 * showLoading itself.
 */
package com.calreren.ztb.cert.mvp.presenter;

import com.calreren.ztb.cert.bean.CalculateAmountBean;
import com.calreren.ztb.cert.bean.CertCaBean;
import com.calreren.ztb.cert.bean.PayResultBean;
import com.calreren.ztb.cert.bean.PlatformStatusBean;
import com.calreren.ztb.cert.bean.PriceListBean;
import com.calreren.ztb.cert.bean.PriceTypeBean;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import contract.CertPayModel;
import contract.CertPayView;

public class CertPayPresenter extends BasePresenter<CertPayModel, CertPayView> {

    public CertPayPresenter(CertPayModel model, CertPayView rootView) {
        super(model, rootView);
    }

    public void loadCaList(String certType, String orgId, String platformNo) {
        // certType, orgId and platformNo go to the model unchanged; the list reaches the view
        // through showCertList and a failure through showLoadFailed.
        addSubscribe(mModel.getCaList(certType, orgId, platformNo)
                .subscribeWith(new DisposableSubscriber<List<CertCaBean>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(List<CertCaBean> entryBeans) {
                        mRootView.showCertList(entryBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showLoadFailed(ZTBExceptionHelper.handleException(e));
                    }
                }));

    }

    public void loadPlatformStatus(String platformNo, String packageId) {
        addSubscribe(mModel.getPlatformStatus(platformNo, packageId)
                .subscribeWith(new DisposableSubscriber<PlatformStatusBean>() {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // A failed status lookup is reported as a null status, so
                        // showPlatformStatus has to treat null as the failure case.
                        mRootView.showPlatformStatus(null);
                    }

                    @Override
                    public void onNext(PlatformStatusBean status) {
                        mRootView.hideLoading();
                        mRootView.showPlatformStatus(status);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Prices are looked up by certificate type, CA code and package; a failure goes to showError
     * with the handled message.
     */
    public void loadPriceList(String certType, String caCode, String packageId) {
        addSubscribe(mModel.getPriceList(certType, caCode, packageId)
                .subscribeWith(new DisposableSubscriber<List<PriceListBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showError(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onNext(List<PriceListBean> list) {
                        mRootView.hideLoading();
                        mRootView.showPriceList(list);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void calculateAmount(String orgId, String code, String type, String packageId) {
        // The server computes the amount from organisation, code, type and package, and the view
        // receives the whole CalculateAmountBean rather than a single number.
        addSubscribe(mModel.calculateAmount(orgId, code, type, packageId)
                .subscribeWith(new DisposableSubscriber<CalculateAmountBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onNext(CalculateAmountBean calculateAmountBean) {
                        mRootView.hideLoading();
                        mRootView.showPayAmount(calculateAmountBean);
                    }
                }));
    }

    public void submitPayment(String orderId, String payMode, String amount, String caCode) {
        // A successful payment submission moves on to certificate authorisation with the returned
        // PayResultBean.
        addSubscribe(mModel.submitPayment(orderId, payMode, amount, caCode)
                .subscribeWith(new DisposableSubscriber<PayResultBean>() {

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // The failure path passes no message text to the view, only the call to
                        // showAgreementLoadFailed.
                        mRootView.showAgreementLoadFailed();
                    }

                    @Override
                    public void onNext(PayResultBean payResult) {
                        mRootView.hideLoading();
                        mRootView.goCertAuth(payResult);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void notifyPayment(String payMode, String amount, String code) {
        // On success the view goes to the pay-success page; a failure goes to showApplyFailed with
        // the handled text.
        addSubscribe(mModel.notifyPayment(payMode, amount, code)
                .subscribeWith(new DisposableSubscriber<CommonBean>() {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showApplyFailed(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        mRootView.hideLoading();
                        mRootView.goPaySuccess();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void queryPayOrder(String status, String payMode, String amount, String caCode) {
        // Loading is shown before subscribing so that it covers the whole query; each callback
        // hides it again.
        mRootView.showLoading();
        addSubscribe(mModel.queryPayOrder(status, payMode, amount, caCode)
                .subscribeWith(new DisposableSubscriber<CommonBean>() {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // A failed query does not stop the flow: the view still moves to order
                        // confirmation, just as it does for any status other than "01".
                        mRootView.goConfirmOrder();
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // Status "01" stops the flow with a cancel prompt carrying the server's
                        // message. Any other status, including null, continues to order
                        // confirmation. Loading is hidden after the branch in both cases.
                        if("01".equals(commonBean.getStatus())) {
                            mRootView.showCancelPrompt(commonBean.getMsg());
                        } else {
                            mRootView.goConfirmOrder();
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void loadPriceTypes(String adapt, String packageId) {
        // adapt and packageId select the price types; the view receives the whole ZTBHttpResult
        // wrapper rather than the unwrapped list.
        addSubscribe(mModel.getPriceTypes(adapt, packageId)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult<List<PriceTypeBean>>>() {

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // Errors here go to a confirm dialog instead of a message.
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onNext(ZTBHttpResult<List<PriceTypeBean>> listZTBHttpResult) {
                        // Unlike the error path, success does not call hideLoading.
                        mRootView.showPriceTypes(listZTBHttpResult);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
