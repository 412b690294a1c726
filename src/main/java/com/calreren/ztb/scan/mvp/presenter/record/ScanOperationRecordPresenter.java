/*
 * Loads the data for an operation-record screen: the organisation list, filter options for a
 * business and team, and pages of records matching the given fields. Each request is an
 * independent subscription whose result goes straight to the matching view method. No request
 * depends on another's result, and each reports failure in its own way, as noted on each handler.
 */
package com.calreren.ztb.scan.mvp.presenter.record;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.scan.bean.ScanOperationFilterBean;
import com.calreren.ztb.scan.bean.ScanOperationRecordBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import operationrecord.OperationRecordApi;
import operationrecord.OperationRecordView;

public class ScanOperationRecordPresenter extends BasePresenter<OperationRecordApi, OperationRecordView> {
    public ScanOperationRecordPresenter(OperationRecordApi model, OperationRecordView rootView) {
        super(model, rootView);
    }

    public void loadOrgInfo() {
        // The org list comes from ZTBServiceProvider's org service, not from mModel, so it does
        // not go through the OperationRecordApi model.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgList().subscribeWith(new DisposableSubscriber<List<OrgInfoBean>>() {
            @Override
            public void onNext(List<OrgInfoBean> result) {
                mRootView.showOrgList(result);
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                // The throwable is discarded, so the user always sees the fixed no-data page,
                // whereas loadOperationRecords also shows the exception text.
                mRootView.showErrorPage("暂无数据");
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void loadFilterOptions(String businessName, String teamName) {
        addSubscribe(mModel.getFilterOptions(businessName, teamName).subscribeWith(new DisposableSubscriber<ScanOperationFilterBean>() {
            @Override
            public void onNext(ScanOperationFilterBean result) {
                mRootView.showFilterOptions(result);
            }

            @Override
            public void onError(Throwable throwable) {
                // A filter failure goes to onFilterOptionsFailed instead of the error page that
                // the other two loads use.
                mRootView.onFilterOptionsFailed();
                mRootView.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * pageIndex and the seven filter strings are forwarded unchanged, so the caller keeps the
     * paging state.
     */
    public void loadOperationRecords(int pageIndex, String businessName, String teamName, String departId, String serviceName, String phoneNum, String certificateNo, String userName) {
        addSubscribe(mModel.getOperationRecords(pageIndex, businessName, teamName, departId, serviceName, phoneNum, certificateNo, userName).subscribeWith(new DisposableSubscriber<List<ScanOperationRecordBean>>() {
            @Override
            public void onNext(List<ScanOperationRecordBean> result) {
                mRootView.showOperationRecords(result);
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                mRootView.showErrorPage("暂无数据");
                // After the no-data page, the text from ZTBExceptionHelper.handleException is also
                // shown so the cause reaches the user.
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
