/*
 * Fetches the latest application status for one organization through the model and shows it on the
 * ApplyStatusResultView. Success and failure both clear the loading indicator first, and a failure
 * becomes a message string through ZTBExceptionHelper.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import app.contract.ApplyStatusLatestModel;
import app.contract.ApplyStatusResultView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgUpdateReviewPresenter extends BasePresenter<ApplyStatusLatestModel, ApplyStatusResultView> {

    public OrgUpdateReviewPresenter(ApplyStatusLatestModel model, ApplyStatusResultView rootView) {
        super(model, rootView);
    }

    /**
     * 加载申请状态
     */
    public void loadApplyStatus(String orgId) {
        // subscribeWith returns the DisposableSubscriber itself, and that subscriber is what
        // addSubscribe receives; orgId is passed through unchecked.
        addSubscribe(mModel.getLatestApplyStatus(orgId)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean result) {
                        mRootView.hideLoading();
                        mRootView.showApplyStatusResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    // Completion needs no handling because each emitted status is already shown in
                    // onNext.
                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
