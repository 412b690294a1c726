/*
 * Loads dictionary entries by two paths and hands them to a DictionaryListView. loadDictionary
 * asks the public service from ZTBServiceProvider for one code, while loadDictionaryList goes
 * through the injected model. Both register their subscriber with addSubscribe and hide the view's
 * loading state on either outcome. Only the code-based path also shows an error page when the
 * request fails.
 */
package com.calreren.ztb.common.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import contract.DictionaryListModelContract;
import contract.DictionaryListView;

public class DictionaryListPresenter extends BasePresenter<DictionaryListModelContract, DictionaryListView> {


    /**
     * 构造器
     *
     * @param model 模型
     * @param view  视图
     */
    public DictionaryListPresenter(DictionaryListModelContract model, DictionaryListView view) {
        super(model, view);
    }

    public void loadDictionary(String code) {
        // subscribeWith returns the same DisposableSubscriber, and addSubscribe receives it. This
        // call goes to the service singleton rather than to mModel.
        addSubscribe(ZTBServiceProvider
                .getInstance()
                .getPublicService()
                .getDictionaryList(code)
                .subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {
                    @Override
                    public void onNext(List<DictionaryBean> bean) {
                        // Loading is hidden before the list is shown, so the view leaves its
                        // loading state whether data or an error arrives.
                        mRootView.hideLoading();
                        mRootView.showDictionaryList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // The same error is passed to handleException twice, once for the error
                        // page and once for the message.
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));

                    }

                    // Nothing is done on completion, because onNext and onError already update the
                    // view.
                    @Override
                    public void onComplete() {

                    }
                }));
    }



    public void loadDictionaryList() {
        addSubscribe(mModel.loadDictionaries()
                .subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {
                    @Override
                    public void onNext(List<DictionaryBean> bean) {
                        mRootView.hideLoading();
                        mRootView.showDictionaryList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike loadDictionary, a failure here only shows a message and no error
                        // page.
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
