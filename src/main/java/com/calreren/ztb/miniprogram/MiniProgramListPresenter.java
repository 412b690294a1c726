/*
 * Fetches the application list through the mini-program service from ZTBServiceProvider and
 * forwards the result, or an error page, to the list view.
 */
package com.calreren.ztb.miniprogram;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.ApplicationCenterBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class MiniProgramListPresenter extends BasePresenter<MiniProgramListContract.Model, MiniProgramListContract.View> {
    private boolean mFlag = false;

    public MiniProgramListPresenter(MiniProgramListContract.Model model, MiniProgramListContract.View v) {
        super(model, v);
    }

    public void getAppList() {
        // The subscriber is handed to addSubscribe, so the request is tied to this presenter's
        // subscription handling.
        addSubscribe(ZTBServiceProvider.getInstance().getMiniProgramService().getAppList()
        .subscribeWith(new DisposableSubscriber<ApplicationCenterBean>() {
            @Override
            public void onNext(ApplicationCenterBean applicationCenterBean) {
                // Each emitted page is passed to the view whole; the view decides how to add it.
                mRootView.getAppListSuccess(applicationCenterBean);
            }
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                // The exception helper converts failures to a message, which is shown on the error
                // page; onComplete does nothing.
                mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
            }
        }));
    }


}
