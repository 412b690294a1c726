/*
 * Serves the payment detail screen with three requests: organization info from the org service, a
 * payment query by organization, and a payment check by organization and signId through
 * OrgPaymentQueryModel. Each result goes to its own view method: showOrgInfo, showPaymentDetail or
 * showPaymentList. Failures of the first two requests show a message, while a failed check opens a
 * confirm dialog instead.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.org.bean.OrgQueryPaymentBean;

import app.contract.OrgPaymentQueryModel;
import app.contract.OrgPaymentDetailView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgVerifyPaymentPresenter extends BasePresenter<OrgPaymentQueryModel, OrgPaymentDetailView> {

    public OrgVerifyPaymentPresenter(OrgPaymentQueryModel model, OrgPaymentDetailView rootView) {
        super(model, rootView);
    }

    /**
     * 加载机构信息
     */
    public void loadOrgInfo(String orgId) {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgInfo(orgId)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    // Every onNext and onError in this class hides loading before the result or
                    // error is shown.
                    @Override
                    public void onNext(OrgInfoBean result) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfo(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 查询支付信息
     */
    public void queryPayment(String orgId) {

        // queryPayment and verifyPayment both yield an OrgQueryPaymentBean, but they call
        // different model methods and hand the bean to different view methods.
        addSubscribe(mModel.queryPayment(orgId)
                .subscribeWith(new DisposableSubscriber<OrgQueryPaymentBean>() {
                    @Override
                    public void onNext(OrgQueryPaymentBean result) {
                        mRootView.hideLoading();
                        mRootView.showPaymentDetail(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 核验支付状态
     */
    public void verifyPayment(String orgId, String signId) {

        // verifyPayment calls queryPaymentByPeriod with signId as the second argument and shows
        // the returned bean through showPaymentList.
        addSubscribe(mModel.queryPaymentByPeriod(orgId, signId)
                .subscribeWith(new DisposableSubscriber<OrgQueryPaymentBean>() {
                    @Override
                    public void onNext(OrgQueryPaymentBean result) {
                        mRootView.hideLoading();
                        mRootView.showPaymentList(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // Errors here go to showErrorConfirmDialog rather than showMessage, still
                        // with loading hidden first and the text coming from ZTBExceptionHelper.
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
