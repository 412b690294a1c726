/*
 * Fetches the dictionary entries of one type from the shared public service, rather than through
 * the model, and shows them as the hot-problem list. Failures hide loading and show the converted
 * error text.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.HotProblemModel2;
import contract.HotProblemView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class HotProblemPresenter extends BasePresenter<HotProblemModel2, HotProblemView> {

    public HotProblemPresenter(HotProblemModel2 model, HotProblemView rootView) {
        super(model, rootView);
    }

    public void loadHotProblems(String type) {
        // type is passed unchanged as the dictionary key, and the view receives the returned list
        // as-is without loading being hidden on success.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getDictionaryList(type).subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {
            @Override
            public void onNext(List<DictionaryBean> dictionaryBeans) {
                mRootView.showProblems(dictionaryBeans);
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
}
