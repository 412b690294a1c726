/*
 * Presenter with a single action: it sends a captcha to the ContentApi model's getContent and
 * passes the response's message text to EditValidityView.onValidityUpdated, or an error message on
 * failure, hiding loading either way.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.ContentApi;
import contract.EditValidityView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class EditValidityPresenter extends BasePresenter<ContentApi, EditValidityView> {

	public EditValidityPresenter(ContentApi model, EditValidityView rootView) {
		super(model, rootView);
	}

	/**
	 * Only the getMessage text of the ZTBHttpResult reaches the view; the subscription is
	 * registered with addSubscribe.
	 */
	public void updateValidity(String captcha) {
		Disposable disposable = mModel.getContent(captcha)
				.subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
					@Override
					public void onNext(ZTBHttpResult resp) {
						mRootView.hideLoading();
						mRootView.onValidityUpdated(resp.getMessage());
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
