/*
 * Presenter for cancelling an account: it loads a DictionaryBean from the DictionaryApi model and
 * requests SMS information from the public service, passing each result to a MiscView. Both calls
 * hide loading on success and on error and register their subscriptions with addSubscribe.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.DictionaryApi;
import contract.MiscView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class CancelAccountPresenter extends BasePresenter<DictionaryApi, MiscView> {

    public CancelAccountPresenter(DictionaryApi model, MiscView rootView) {
        super(model, rootView);
    }

    /**
     * getDictionaries takes no arguments and emits a DictionaryBean, which is given to
     * showDictionary.
     */
    public void loadCancelReasons() {
        Disposable disposable = mModel.getDictionaries()
                .subscribeWith(new DisposableSubscriber<DictionaryBean>() {
                    @Override
                    public void onNext(DictionaryBean dictionaryBean) {
                        mRootView.hideLoading();
                        mRootView.showDictionary(dictionaryBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // A failure is shown twice: handleException is called once for the error
                        // page and again for the message, so both get text built from the same
                        // Throwable.
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Uses getSmsInfo with no phone or type argument, unlike sendSms in the phone binding
     * presenter; the SmsBean goes to showSmsCode.
     */
    public void sendCancelAccountSms() {
        Disposable disposable = ZTBServiceProvider.getInstance().getPublicService().getSmsInfo()
                .subscribeWith(new DisposableSubscriber<SmsBean>() {
                    @Override
                    public void onNext(SmsBean bean) {
                        mRootView.hideLoading();
                        mRootView.showSmsCode(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(disposable);
    }
}
