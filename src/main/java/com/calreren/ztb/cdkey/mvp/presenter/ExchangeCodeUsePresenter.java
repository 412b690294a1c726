/*
 * Redeems a looked-up code and shows the success dialog when it succeeds; a failure appears as a
 * message.
 */
package com.calreren.ztb.cdkey.mvp.presenter;

import com.calreren.ztb.cdkey.bean.ExchangeInfoBean;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import contract.ExchangeCodeUseModel;
import contract.ExchangeCodeUseView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * 使用兑换码：兑换到个人账号（orgId 为 null）或所选企业
 */
public class ExchangeCodeUsePresenter extends BasePresenter<ExchangeCodeUseModel, ExchangeCodeUseView> {

    public ExchangeCodeUsePresenter(ExchangeCodeUseModel model, ExchangeCodeUseView rootView) {
        super(model, rootView);
    }

    /**
     * orgId and id go to the model unchanged, and a null orgId drops that field from the request.
     */
    public void exchange(String orgId, String id) {
        addSubscribe(mModel.exchange(orgId, id).subscribeWith(new DisposableSubscriber<ExchangeInfoBean>() {
            @Override
            public void onNext(ExchangeInfoBean exchangeInfoBean) {
                // The returned bean is not read, since success alone triggers the dialog. Loading
                // is hidden on both paths but is shown by the caller.
                mRootView.hideLoading();
                mRootView.showExchangeSuccessDialog();
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            // Completion leaves the view untouched.
            @Override
            public void onComplete() {

            }
        }));
    }
}
