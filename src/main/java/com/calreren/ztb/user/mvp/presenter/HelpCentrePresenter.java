/*
 * Loads the help-centre question list from the model and hands it to the view, or shows an error
 * page plus a message when the request fails.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.HelpCentreModel2;
import contract.HelpCentreView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.user.bean.HelpCentreBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class HelpCentrePresenter extends BasePresenter<HelpCentreModel2, HelpCentreView> {

    public HelpCentrePresenter(HelpCentreModel2 model, HelpCentreView rootView) {
        super(model, rootView);
    }

    public void loadHelpCentres() {
        addSubscribe(mModel.getHelpQuestions().subscribeWith(new DisposableSubscriber<List<HelpCentreBean>>() {
            @Override
            public void onNext(List<HelpCentreBean> helpCentreBeans) {
                // Loading is not hidden on success; only the failure path calls hideLoading.
                mRootView.showHelpCentreList(helpCentreBeans);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                // The same exception is converted twice, once for the error page and once for
                // showMessage, so both show the same text.
                mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
