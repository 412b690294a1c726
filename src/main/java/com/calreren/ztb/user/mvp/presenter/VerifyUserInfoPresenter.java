/*
 * Drives account retrieval by verifying user details: loadVerifyDictionary fetches the
 * verification options from the public service's dictionary, and verifyUserInfo sends the entered
 * info, code and type to the model's retrieveAccount. The two calls share no state in the
 * presenter, so the type sent is whatever the view passes. Both report success to a dedicated view
 * method and report failure through showMessage after hiding loading.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.AccountRetrieveApi;
import contract.RetrieveAccountView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.user.bean.AccountRetrieveBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class VerifyUserInfoPresenter extends BasePresenter<AccountRetrieveApi, RetrieveAccountView> {

    public VerifyUserInfoPresenter(AccountRetrieveApi model, RetrieveAccountView rootView) {
        super(model, rootView);
    }

    /**
     * The key "account_retrieve_verify" picks the dictionary; the list goes to showDictionaries as
     * received, empty or not.
     */
    public void loadVerifyDictionary() {
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService().getDictionaryList("account_retrieve_verify").subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {
                    @Override
                    public void onNext(List<DictionaryBean> dictionaryBeans) {
                        mRootView.hideLoading();
                        mRootView.showDictionaries(dictionaryBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * The AccountRetrieveBean goes to showAccount unchanged; no check on its contents is made
     * here.
     */
    public void verifyUserInfo(String info, String code, String type) {
        addSubscribe(
                mModel.retrieveAccount(info, code, type).subscribeWith(new DisposableSubscriber<AccountRetrieveBean>() {
                    @Override
                    public void onNext(AccountRetrieveBean bean) {
                        mRootView.hideLoading();
                        mRootView.showAccount(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }
}
