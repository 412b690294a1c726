/*
 * Loads the current user's info for a personal-information view. Its single request goes through
 * the shared public service rather than mModel, and the result is reported through the view.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.BasicApi;
import contract.UserInfoCallbackView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * 个人信息
 */
public class PersonInfoPresenter extends BasePresenter<BasicApi, UserInfoCallbackView> {

    public PersonInfoPresenter(BasicApi model, UserInfoCallbackView rootView) {
        super(model, rootView);
    }

    public void loadUserInfo() {
        // Success hides loading and shows the user info; failure hides loading and then shows both
        // an error page and a message converted from the same exception.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getUserInfo()
                .subscribeWith(new DisposableSubscriber<UserInfo>() {

                    @Override
                    public void onNext(@androidx.annotation.NonNull UserInfo userInfoBean) {
                        mRootView.hideLoading();
                        mRootView.showUserInfo(userInfoBean);
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
