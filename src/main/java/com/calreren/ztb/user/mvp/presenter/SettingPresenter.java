/*
 * Handles the logout request of a settings screen. Its one method subscribes to a model request
 * and reports the outcome through the view.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.HomeApi;
import contract.RefreshView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * 设置
 */
public class SettingPresenter extends BasePresenter<HomeApi, RefreshView> {

    public SettingPresenter(HomeApi model, RefreshView rootView) {
        super(model, rootView);
    }

    /**
     * 请求退出登录
     */
    public void logout() {
        // Calls the model's getHomeData. On success it hides loading and calls onRefreshComplete
        // without reading the result; on failure it hides loading and shows a message built from
        // the converted exception.
        addSubscribe(mModel.getHomeData()
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {

                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        mRootView.onRefreshComplete();
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
