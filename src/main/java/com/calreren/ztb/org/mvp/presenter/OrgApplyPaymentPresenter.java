/*
 * Loads one page of an organization's payment information for OrgPaymentView. The order status,
 * creation date and page index are passed to queryOrgPayment. Once loading is hidden, the view
 * shows either the OrgQueryPaymentBean or an error dialog.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.org.bean.OrgQueryPaymentBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.contract.OrgPaymentModel;
import app.contract.OrgPaymentView;

public class OrgApplyPaymentPresenter extends BasePresenter<OrgPaymentModel, OrgPaymentView> {

    public OrgApplyPaymentPresenter(OrgPaymentModel model, OrgPaymentView rootView) {
        super(model, rootView);
    }

    /**
     * 加载付费信息
     */
    public void loadPaymentInfo(String orgId, String orderStatus, String createDate, String pageIndex) {
        // pageIndex is a String here, unlike the int page index in OrgApplyAuthPresenter, and it
        // is forwarded without parsing.
        addSubscribe(mModel.queryOrgPayment(orgId, orderStatus, createDate, pageIndex)
                .subscribeWith(new DisposableSubscriber<OrgQueryPaymentBean>() {
                    @Override
                    public void onNext(OrgQueryPaymentBean orgQueryPaymentBean) {
                        mRootView.hideLoading();
                        mRootView.showPayment(orgQueryPaymentBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // Errors are shown in a confirm dialog, not as a message.
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
