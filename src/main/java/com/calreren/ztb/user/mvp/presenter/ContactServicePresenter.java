/*
 * Presenter that loads the service configuration and a dictionary list for a ConfigView, both
 * through the public service of the ZTBServiceProvider singleton rather than the GenericApi model.
 * Each subscription is registered with addSubscribe.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.GenericApi;
import contract.ConfigView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.ConfigBean;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import tools.ToastUtils2;

public class ContactServicePresenter extends BasePresenter<GenericApi, ConfigView> {

    public ContactServicePresenter(GenericApi model, ConfigView rootView) {
        super(model, rootView);
    }

    /**
     * The ConfigBean goes straight to showConfig. Neither callback touches the loading indicator.
     */
    public void loadServiceConfig() {
        Disposable disposable = ZTBServiceProvider.getInstance().getPublicService().getConfig()
                .subscribeWith(new DisposableSubscriber<ConfigBean>() {
                    @Override
                    public void onNext(ConfigBean configBean) {
                        mRootView.showConfig(configBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors skip the view: the text from handleException is shown as a toast
                        // through ToastUtils2.
                        ToastUtils2.show(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Works like loadAuthMethods in the auth method presenter: the code picks the list, which goes
     * to showDictionaries; loading is hidden on both outcomes and errors are shown through the
     * view.
     */
    public void loadDictionaryList(String code) {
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
