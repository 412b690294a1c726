/*
 * Loads the current user's info for the review screen along two routes. loadUserInfo asks the
 * model and shows the result; refreshUserInfo asks the public service, stores that result in the
 * user session and then relies on loadUserInfo to update the view. Failures on either route hide
 * loading and show the converted error message.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.UserInfoApi;
import contract.UserInfoView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import usersession.UserSessionManager;

public class VerifyReviewPresenter extends BasePresenter<UserInfoApi, UserInfoView> {

    public VerifyReviewPresenter(UserInfoApi model, UserInfoView rootView) {
        super(model, rootView);
    }

    public void loadUserInfo() {
        addSubscribe(
                mModel.getUserInfo().subscribeWith(new DisposableSubscriber<UserInfo>() {

                    @Override
                    public void onNext(UserInfo userInfo) {
                        mRootView.hideLoading();
                        mRootView.showUserInfo(userInfo);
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

    public void refreshUserInfo() {
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService().getUserInfo().subscribeWith(new DisposableSubscriber<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // The fetched userInfo is not shown directly: loadUserInfo starts a second
                        // request through the model, and that request's result is what reaches
                        // showUserInfo and hides loading.
                        loadUserInfo();
                        // Saving uses the activity obtained from the view together with the
                        // userInfo returned by the public service.
                        UserSessionManager.getInstance().saveUserInfo(mRootView.getActivity(), userInfo);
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
