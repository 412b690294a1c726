/*
 * Serves an eID registration notice screen with two reads through OrgEIdModel: the eID for a given
 * organisation and the current organisation's eID. It follows the same pattern as
 * OrgEIdAuthNoticePresenter, but takes only orgId and uses different model and view methods.
 * Failures in both reads hide loading and show a confirm dialog.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.OrgEIdBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.contract.OrgEIdModel;
import app.contract.OrgEIdView;

public class OrgEIdRegisterNoticePresenter extends BasePresenter<OrgEIdModel, OrgEIdView> {

    public OrgEIdRegisterNoticePresenter(OrgEIdModel model, OrgEIdView rootView) {
        super(model, rootView);
    }

    /**
     * Success calls showOrgEId without hiding loading; only failure hides it and shows the confirm
     * dialog.
     */
    public void loadEIdRegisterNotice(String orgId) {
        addSubscribe(mModel.getOrgEId(orgId).subscribeWith(
                new DisposableSubscriber<OrgEIdBean>() {
                    @Override
                    public void onNext(OrgEIdBean orgEId) {
                        mRootView.showOrgEId(orgEId);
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

    /**
     * Queries getCurrentOrgEId with no arguments and passes the result to showOrgEIdDetail. Both
     * outcomes hide loading, which this method does not show.
     */
    public void loadEIdRegisterStatus() {
        addSubscribe(mModel.getCurrentOrgEId().subscribeWith(new DisposableSubscriber<OrgEIdBean>() {

            @Override
            public void onNext(OrgEIdBean orgEId) {
                mRootView.hideLoading();
                mRootView.showOrgEIdDetail(orgEId);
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
