/*
 * Backs the order confirmation step: it loads the available payment modes, submits the order with
 * company, legal representative, manager and invoice details, and reads an order's result. When
 * submitOrder succeeds, the created PayOrderBean goes to startPay, which moves the flow on to
 * payment. loadPayModes reads the "pay_mode_type" dictionary from the shared public service rather
 * than from the model. Every callback that reaches the view hides loading first.
 */
package com.calreren.ztb.cert.mvp.presenter;

import com.calreren.ztb.cert.bean.PayOrderBean;
import com.calreren.ztb.cert.bean.PayResultBean;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import contract.ConfirmOrderModel;
import contract.ConfirmOrderView;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderModel, ConfirmOrderView> {

    public ConfirmOrderPresenter(ConfirmOrderModel model, ConfirmOrderView rootView) {
        super(model, rootView);
    }

    public void loadOrderResult(String orderId) {
        // The result for orderId is shown through showPayResult; a failure becomes a message with
        // the handled exception text.
        addSubscribe(mModel.getOrderResult(orderId)
                .subscribeWith(new DisposableSubscriber<PayResultBean>() {

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onNext(PayResultBean payResult) {
                        mRootView.hideLoading();
                        mRootView.showPayResult(payResult);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void submitOrder(String payModeType, String packageId, String companyName, String companyId, String legalName, String legalIdNo, String managerName, String managerIdNo, String managerPhone, InvoiceTitleListBean invoiceTitleInfo) {
        // All ten values, including the invoice title object, go to the model in the order
        // received.
        addSubscribe(mModel.submitOrder(payModeType, packageId, companyName, companyId, legalName, legalIdNo, managerName, managerIdNo, managerPhone, invoiceTitleInfo)
                .subscribeWith(new DisposableSubscriber<PayOrderBean>() {

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onNext(PayOrderBean orderBean) {
                        mRootView.hideLoading();
                        // The returned order is handed to the view so that it can start payment
                        // for that order.
                        mRootView.startPay(orderBean);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void loadPayModes() {
        // "pay_mode_type" is the dictionary key requested from the public service; each
        // DictionaryBean returned is one entry in the list passed to showPayModes.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getDictionaryList("pay_mode_type")
                .subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup only hides loading, so the view receives neither modes
                        // nor an error text.
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onNext(List<DictionaryBean> results) {
                        mRootView.hideLoading();
                        mRootView.showPayModes(results);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
