/*
 * Both public methods send the same queryPayment request for orgId and differ only in which view
 * callback receives the bean: onPaymentLoaded or showPaymentStatus. Each hides the loading
 * indicator on both success and failure but never shows it, so callers show it first. Any failure
 * replaces the content with an error page whose text comes from ZTBExceptionHelper.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.org.bean.OrgQueryPaymentBean;

import app.contract.OrgPaymentQueryModel;
import contract.OrgPaymentReviewViewContract;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * Reads an organisation's corporate-account payment record, either to apply for a new payment
 * (queryPayment) or to show where its review stands (queryReview).
 */
public class OrgPaymentReviewPresenter extends BasePresenter<OrgPaymentQueryModel, OrgPaymentReviewViewContract> {

    public OrgPaymentReviewPresenter(OrgPaymentQueryModel model, OrgPaymentReviewViewContract rootView) {
        super(model, rootView);
    }

    public void queryPayment(String orgId) {
        addSubscribe(mModel.queryPayment(orgId).subscribeWith(new DisposableSubscriber<OrgQueryPaymentBean>() {
            @Override
            public void onNext(OrgQueryPaymentBean paymentInfo) {
                mRootView.hideLoading();
                mRootView.onPaymentLoaded(paymentInfo);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Makes the same request as queryPayment, and only the success callback differs, so a change
     * to the request must be made in both methods.
     */
    public void queryReview(String orgId) {
        addSubscribe(mModel.queryPayment(orgId).subscribeWith(new DisposableSubscriber<OrgQueryPaymentBean>() {
            @Override
            public void onNext(OrgQueryPaymentBean paymentInfo) {
                mRootView.hideLoading();
                mRootView.showPaymentStatus(paymentInfo);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
