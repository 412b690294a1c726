/*
 * Presenter that submits a user name and real name through ProfileApi.changeName and gives the
 * CommonBean reply to the ProfileView via showUpdateResult, or an error message on failure, hiding
 * loading in both cases.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.ProfileApi;
import contract.ProfileView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class BasicInfoCommitPresenter extends BasePresenter<ProfileApi, ProfileView> {

	public BasicInfoCommitPresenter(ProfileApi model, ProfileView rootView) {
		super(model, rootView);
	}

	/**
	 * Both arguments go to changeName in the same order, and the resulting subscription is handed
	 * to addSubscribe.
	 */
	public void commitBasicInfo(String userName, String realName) {
		Disposable disposable = mModel.changeName(userName, realName)
				.subscribeWith(new DisposableSubscriber<CommonBean>() {
					@Override
					public void onNext(CommonBean commonBean) {
						mRootView.hideLoading();
						mRootView.showUpdateResult(commonBean);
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
