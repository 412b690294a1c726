/*
 * Drives the code-entry screen: it asks the model for the code's voucher data and reports either
 * the bean or an error message to the view.
 */
package com.calreren.ztb.cdkey.mvp.presenter;

import com.calreren.ztb.cdkey.bean.ExchangeInfoBean;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import contract.ExchangeCodeModel;
import contract.ExchangeCodeView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * 输入兑换码：查到可用的兑换码后交给使用页
 */
public class ExchangeCodePresenter extends BasePresenter<ExchangeCodeModel, ExchangeCodeView> {

    public ExchangeCodePresenter(ExchangeCodeModel model, ExchangeCodeView rootView) {
        super(model, rootView);
    }

    /**
     * The server refuses an unknown, used or expired code; its message is shown as it comes.
     */
    public void exchange(String exchangeCode) {
        // Only the lookup is sent here; redemption is a separate call in ExchangeCodeUsePresenter.
        // The subscriber is registered through addSubscribe from BasePresenter.
        addSubscribe(mModel.getExchangeInfo(exchangeCode).subscribeWith(new DisposableSubscriber<ExchangeInfoBean>() {
            @Override
            public void onNext(ExchangeInfoBean exchangeInfoBean) {
                // Loading is hidden on both outcomes but never shown in this class, so the caller
                // shows it before calling exchange.
                mRootView.hideLoading();
                mRootView.onExchangeSuccess(exchangeInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            // Completion does nothing, so the view changes only in onNext and onError.
            @Override
            public void onComplete() {

            }
        }));
    }
}
