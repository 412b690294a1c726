/*
 * Fetches an application's status for an organisation through ApplyStatusQueryApi and passes it to
 * ApplyStatusView2; the request is registered with addSubscribe so it is tracked with the
 * presenter's other subscriptions.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.contract.ApplyStatusQueryApi;
import app.contract.ApplyStatusView2;

public class OrgChangeGroupReviewPresenter extends BasePresenter<ApplyStatusQueryApi, ApplyStatusView2> {

    public OrgChangeGroupReviewPresenter(ApplyStatusQueryApi model, ApplyStatusView2 rootView) {
        super(model, rootView);
    }

    /**
     * orgId is the only argument to queryApplyStatusByCode. Loading is hidden on both outcomes but
     * not shown here, so the caller shows it if needed. Errors become a message only, with no
     * error page.
     */
    public void loadChangeGroupStatus(String orgId) {
        addSubscribe(mModel.queryApplyStatusByCode(orgId).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
            @Override
            public void onNext(ApplyStatusBean applyStatusResult) {
                mRootView.hideLoading();
                mRootView.showApplyStatus(applyStatusResult);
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
