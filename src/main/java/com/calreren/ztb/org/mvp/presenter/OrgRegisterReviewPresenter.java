/*
 * Serves the registration review screen with two model calls keyed by the same reviewId.
 * loadReviewDetail fetches the record and hands it to the view. confirmReview calls
 * deleteOrgReview and, once a result arrives, switches the view to its progress state. Both hide
 * loading on success or failure and show ZTBExceptionHelper text on error.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgRegisterReviewBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.contract.OrgRegisterReviewModel2;
import app.contract.OrgRegisterReviewView;

public class OrgRegisterReviewPresenter extends BasePresenter<OrgRegisterReviewModel2, OrgRegisterReviewView> {

    public OrgRegisterReviewPresenter(OrgRegisterReviewModel2 model, OrgRegisterReviewView rootView) {
        super(model, rootView);
    }

    public void confirmReview(String reviewId) {
        // The ZTBHttpResult contents are not read. Any emitted result triggers hideLoading and
        // then showProgress.
        addSubscribe(mModel.deleteOrgReview(reviewId).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult orgRegisterBean) {
                mRootView.hideLoading();
                mRootView.showProgress();
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    public void loadReviewDetail(String reviewId) {
        // The bean reaches showRegisterReview unchanged. No check on it is made here.
        addSubscribe(mModel.getOrgRegisterReview(reviewId).subscribeWith(new DisposableSubscriber<OrgRegisterReviewBean>() {
            @Override
            public void onNext(OrgRegisterReviewBean orgRegisterReviewBean) {
                mRootView.hideLoading();
                mRootView.showRegisterReview(orgRegisterReviewBean);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
