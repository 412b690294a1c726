/*
 * Presenter that loads a dictionary list for a given code and shows it in a DictionaryView. It
 * calls the public service from the ZTBServiceProvider singleton rather than its SharedApi model,
 * hides loading on either outcome, and registers the subscription with addSubscribe.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.SharedApi;
import contract.DictionaryView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class AuthMethodChoosePresenter extends BasePresenter<SharedApi, DictionaryView> {

    public AuthMethodChoosePresenter(SharedApi model, DictionaryView rootView) {
        super(model, rootView);
    }

    /**
     * The code argument selects which dictionary the public service returns; the list goes to
     * showDictionaries as received, and any error becomes a message built by ZTBExceptionHelper.
     */
    public void loadAuthMethods(String code) {
        Disposable disposable = ZTBServiceProvider.getInstance().getPublicService().getDictionaryList(code)
                .subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {
                    @Override
                    public void onNext(List<DictionaryBean> list) {
                        mRootView.hideLoading();
                        mRootView.showDictionaries(list);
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
