/*
 * Shows the review result of an account authorization application and lets the user withdraw it.
 * loadApplyStatus fetches the ApplyStatusBean by applyId and hands it to the view. withdrawApply
 * cancels the application and closes the hosting activity. Every callback that updates the view
 * hides loading first.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.contract.ApplyCancelModel;
import app.contract.ApplyStatusDetailView;

/**
 * 账户授权申请认证审核结果
 */
public class OrgApplyReviewPresenter extends BasePresenter<ApplyCancelModel, ApplyStatusDetailView> {

    public OrgApplyReviewPresenter(ApplyCancelModel model, ApplyStatusDetailView rootView) {
        super(model, rootView);
    }

    /**
     * 加载申请状态详情
     */
    public void loadApplyStatus(String applyId) {
        // The applyId goes to getApplyStatusForm, the same model method that
        // OrgApplyGuidePresenter calls with an organization ID.
        addSubscribe(mModel.getApplyStatusForm(applyId)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        mRootView.hideLoading();
                        mRootView.showApplyStatusDetail(applyStatusBean);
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
     * 撤销申请
     */
    public void withdrawApply(String applyId) {
        // The ZTBHttpResult from cancelApply is not inspected; reaching onNext is treated as
        // success.
        addSubscribe(mModel.cancelApply(applyId)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        mRootView.showMessage("撤销成功");
                        // The activity is finished right after the success message, so the page
                        // closes only when the withdrawal succeeds. On failure it stays open and
                        // shows the error text.
                        mRootView.getActivity().finish();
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
