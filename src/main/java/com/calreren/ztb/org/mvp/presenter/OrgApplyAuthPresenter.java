/*
 * Lists an organization's authorization application records and cancels a single application.
 * loadApplyAuthRecords passes its filters and page index to the model and shows the returned list.
 * operateApply cancels an application by applyId and switches the view to its empty state. Both
 * subscriptions are registered through addSubscribe.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgApplyAuthRecordBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.contract.OrgAuthRecordModel;
import app.contract.OrgAuthRecordView;

/**
 * 机构账户授权申请记录Presenter
 */
public class OrgApplyAuthPresenter extends BasePresenter<OrgAuthRecordModel, OrgAuthRecordView> {

    public OrgApplyAuthPresenter(OrgAuthRecordModel model, OrgAuthRecordView rootView) {
        super(model, rootView);
    }

    /**
     * 加载申请认证记录
     */
    public void loadApplyAuthRecords(String orgId, String applyType, String createDate, int pageIndex, String userAction) {
        // The five filters are forwarded unchanged. pageIndex is an int here, and the caller
        // chooses the page number.
        addSubscribe(mModel.getOrgApplyAuthRecords(orgId, applyType, createDate, pageIndex, userAction)
                .subscribeWith(new DisposableSubscriber<List<OrgApplyAuthRecordBean>>() {
                    @Override
                    public void onNext(List<OrgApplyAuthRecordBean> authRecords) {
                        // Success does not call hideLoading; the list goes straight to the view.
                        mRootView.showOrgAuthRecords(authRecords);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure both shows an error page and shows the same text as a message,
                        // and handleException is called once for each.
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 操作申请
     */
    public void operateApply(String applyId) {
        // Cancelling goes through cancelOrgApply. The ZTBHttpResult body is not read, so any
        // onNext is treated as success.
        addSubscribe(mModel.cancelOrgApply(applyId)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        mRootView.showMessage("操作成功");
                        // After success the view is set to its empty state and is not reloaded, so
                        // the record list is not fetched again here.
                        mRootView.showEmptyState();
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
}
