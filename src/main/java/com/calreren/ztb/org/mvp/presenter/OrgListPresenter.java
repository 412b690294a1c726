/*
 * Loads the user's organization list and removes an organization through OrgInfoListApi, reporting
 * to OrgListView. Both requests hide loading on success and on failure. A failed load goes to
 * showErrorPage, while a failed exit goes to showMessage.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.contract.OrgInfoListApi;
import app.contract.OrgListView;

public class OrgListPresenter extends BasePresenter<OrgInfoListApi, OrgListView> {
    public OrgListPresenter(OrgInfoListApi apiService, OrgListView view) {
        super(apiService, view);
    }

    /**
     * 删除企业
     */
    public void exitOrg(String orgId) {
        // After a successful delete the view is told to show its empty-list state directly; the
        // list is not queried again.
        addSubscribe(mModel.deleteOrgInfo(orgId).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult o) {
                mRootView.hideLoading();
                mRootView.showOrgListEmpty();
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }


        }));

    }

    /**
     * 获取企业列表
     */
    public void loadOrgList() {
        // Errors here go to showErrorPage rather than showMessage, so a failed load is reported
        // through the view's error page, unlike a failed exit.
        addSubscribe(mModel.queryAllOrgInfo().subscribeWith(new DisposableSubscriber<List<OrgInfoBean>>() {
            @Override
            public void onNext(List<OrgInfoBean> o) {
                mRootView.hideLoading();
                mRootView.showOrgList(o);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));


    }


}
