/*
 * Fetches the status of a legal-person seal by id through ZTBServiceProvider's public service
 * rather than through the model, and passes the result to the review view.
 */
package com.calreren.ztb.seal.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.LegalSealStatus;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import sealcontract.ApplyLegalSealReviewModel2;
import sealcontract.ApplyLegalSealReviewView;

public class ApplyLegalSealReviewPresenter extends BasePresenter<ApplyLegalSealReviewModel2, ApplyLegalSealReviewView> {

    public ApplyLegalSealReviewPresenter(ApplyLegalSealReviewModel2 model, ApplyLegalSealReviewView rootView) {
        super(model, rootView);
    }

    /**
     * 获取法人印章的状态
     */
    public void loadLegalSealStatus(String id) {
        // Loading is not shown here but is hidden on both success and error. An error becomes a
        // short message from ZTBExceptionHelper rather than an error page.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService()
                .getLegalSealStatus(id)
                .subscribeWith(new DisposableSubscriber<LegalSealStatus>() {
                    @Override
                    public void onNext(LegalSealStatus legalSealStatus) {
                        mRootView.hideLoading();
                        mRootView.showLegalSealStatus(legalSealStatus);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
