/*
 * Serves an eID authorisation notice screen with two reads through OrgEIdApi: one for a given eID
 * type and organisation, and one for the current organisation's eID. Each result goes to a
 * different view method, showOrgEId or showOrgEIdUpdate. Both report failures with a confirm
 * dialog after hiding loading.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.OrgEIdBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.contract.OrgEIdApi;
import app.contract.OrgEIdView2;

public class OrgEIdAuthNoticePresenter extends BasePresenter<OrgEIdApi, OrgEIdView2> {

    public OrgEIdAuthNoticePresenter(OrgEIdApi model, OrgEIdView2 rootView) {
        super(model, rootView);
    }

    /**
     * eIdType comes first and orgId second in the query. Success calls showOrgEId but does not
     * call hideLoading; only the error path hides it.
     */
    public void loadEIdNotice(String eIdType, String orgId) {
        addSubscribe(mModel.queryOrgEId(eIdType, orgId).subscribeWith(
                new DisposableSubscriber<OrgEIdBean>() {
                    @Override
                    public void onNext(OrgEIdBean orgEIdBean) {
                        mRootView.showOrgEId(orgEIdBean);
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
     * Takes no arguments and queries queryCurrentOrgEId. The result goes to showOrgEIdUpdate, and
     * both outcomes hide loading.
     */
    public void loadEIdAuthStatus() {
        addSubscribe(mModel.queryCurrentOrgEId().subscribeWith(new DisposableSubscriber<OrgEIdBean>() {

            @Override
            public void onNext(OrgEIdBean orgEIdBean) {
                mRootView.hideLoading();
                mRootView.showOrgEIdUpdate(orgEIdBean);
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
