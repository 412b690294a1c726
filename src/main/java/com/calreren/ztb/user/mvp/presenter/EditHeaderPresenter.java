/*
 * Presenter for changing a head portrait: uploadHeaderPortrait sends one image file through the
 * public service, and updateHeaderPortrait makes a CompanyInfoApi call whose success calls
 * onUploadFinished on the UploadView. Errors in either step hide loading and show a message, and
 * both subscriptions are registered with addSubscribe.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.CompanyInfoApi;
import contract.UploadView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class EditHeaderPresenter extends BasePresenter<CompanyInfoApi, UploadView> {

	public EditHeaderPresenter(CompanyInfoApi model, UploadView rootView) {
		super(model, rootView);
	}

	public void uploadHeaderPortrait(String headPortrait) {
		// The body pairs the image path with the field name headPortrait and an empty third
		// argument; uploadFiles receives only this one body.
		UploadBatchBody file = new UploadBatchBody(headPortrait, "headPortrait", "");
		Disposable disposable = ZTBServiceProvider.getInstance().getPublicService().uploadFiles(file)
				.subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
					@Override
					public void onNext(List<UploadFileResultBean> list) {
						// Success passes the result list on without calling hideLoading.
						mRootView.showUploadResult(list);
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

	/**
	 * Takes a company code and calls the model's getCompanyInfo; the ZTBHttpResult is never read,
	 * and its arrival alone triggers hideLoading and onUploadFinished.
	 */
	public void updateHeaderPortrait(String companyCode) {
		Disposable disposable = mModel.getCompanyInfo(companyCode)
				.subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
					@Override
					public void onNext(ZTBHttpResult ztbHttpResult) {
						mRootView.hideLoading();
						mRootView.onUploadFinished();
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
