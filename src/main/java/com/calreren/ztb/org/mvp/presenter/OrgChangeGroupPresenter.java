/*
 * Moves a member into another group by sending submitOrgEnroll through OrgEnrollApi, then asks the
 * ViewRefresh view to reload; loading is shown for the length of the request.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.contract.OrgEnrollApi;
import app.contract.ViewRefresh;

public class OrgChangeGroupPresenter extends BasePresenter<OrgEnrollApi, ViewRefresh> {

    public OrgChangeGroupPresenter(OrgEnrollApi model, ViewRefresh rootView) {
        super(model, rootView);
    }

    /**
     * Arguments go to submitOrgEnroll in the order groupId, memberId, orgId. Success triggers
     * refreshView, and failure shows a confirm dialog with the converted error. Both paths hide
     * the loading started here.
     */
    public void changeGroup(String groupId, String memberId, String orgId) {
        mRootView.showLoading();
        addSubscribe(mModel.submitOrgEnroll(groupId, memberId, orgId).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult result) {
                mRootView.hideLoading();
                mRootView.refreshView();
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
