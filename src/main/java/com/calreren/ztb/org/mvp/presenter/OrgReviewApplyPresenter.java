/*
 * Drives the organisation review-apply screen. It sends approve or reject decisions and
 * withdrawals through the model, and loads a page of to-do items. When the server answers with an
 * expired authorization, it routes the user to an authorization-update screen. reviewApply and
 * withdrawApply follow one pattern: show loading, subscribe, then either report success and show
 * the empty to-do state, show the error text, or open showUpdateAlert. The dialog's confirm button
 * calls navigateByApplyStatus, which asks the org service for the apply status and picks one of
 * two ARouter destinations. Each subscription is handed to addSubscribe.
 */
package com.calreren.ztb.org.mvp.presenter;

import app.contract.AuthExpiredWaitApi;
import app.contract.OrgWaitTaskView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBAuthSubscriber;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.bean.OrgWaitTaskBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.common.ResultCodes;

/**
 * 机构复核申请 Presenter
 */
public class OrgReviewApplyPresenter extends BasePresenter<AuthExpiredWaitApi, OrgWaitTaskView> {

    public OrgReviewApplyPresenter(AuthExpiredWaitApi model, OrgWaitTaskView view) {
        super(model, view);
    }

    /** 显示立即更新弹框，按返回码决定跳转类型 */
    private void showUpdateAlert(AuthExpiredResult result, OrgInfoBean orgInfo){
        // The dialog is built on the view's Activity. Its message is the server text carried in
        // the result.
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                .setTitle("提示")
                .setMessage(result.getMsg())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    // Maps the result code to the fromType passed on: CODE_6001 gives CODE_01,
                    // CODE_6002 gives CODE_00, and any other code gives CODE_02. Because the
                    // constant is the receiver of equals, a null code takes the last branch
                    // instead of throwing.
                    if (ResultCodes.CODE_6001.equals(result.getCode())){
                        navigateByApplyStatus(orgInfo, ResultCodes.CODE_01);
                    } else if(ResultCodes.CODE_6002.equals(result.getCode())){
                        navigateByApplyStatus(orgInfo, ResultCodes.CODE_00);
                    } else {
                        navigateByApplyStatus(orgInfo, ResultCodes.CODE_02);
                    }
                }).setNegativeButton("取消", null)
                .show();
    }

    /**
     * Sends the review decision for memberId to queryAuthExpired: isApprove true sends "01" and
     * false sends "02". On success the view switches to the empty to-do state rather than
     * reloading the list.
     */
    public void reviewApply(OrgInfoBean orgInfo, String memberId, boolean isApprove){
        mRootView.showLoading();
        addSubscribe(mModel.queryAuthExpired(memberId, isApprove ? "01" : "02")
                .subscribeWith(new ZTBAuthSubscriber<AuthExpiredResult>() {
                    @Override
                    public void _onAuthExpired(AuthExpiredResult result) {
                        mRootView.hideLoading();
                        // orgInfo is captured by the subscriber so the dialog can forward it to
                        // navigateByApplyStatus.
                        showUpdateAlert(result, orgInfo);
                    }

                    @Override
                    public void _onError(String message) {
                        mRootView.hideLoading();
                        mRootView.showMessage(message);
                    }

                    @Override
                    public void _onNext(AuthExpiredResult result) {
                        mRootView.hideLoading();
                        mRootView.showMessage("操作成功");
                        mRootView.showWaitTaskEmpty();
                    }
                }));
    }

    /**
     * Looks up the apply status for the org's orgId and groupId under fromType. Both branches pass
     * the same "orgInfo" and "fromType" extras, so either target screen reads the same keys. The
     * method is public and can also be called without the dialog.
     */
    public void navigateByApplyStatus(OrgInfoBean orgInfoBean, String fromType) {
        addSubscribe(ZTBServiceProvider.getInstance()
                .getOrgService().getApplyStatus(orgInfoBean.getOrgId(), orgInfoBean.getGroupId(), fromType)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        mRootView.hideLoading();

                        // Audit status "-1" or "01" opens OrgUpdateAuthActivity, and any other
                        // value opens OrgUpdateAuthReviewActivity. Because the literal is the
                        // receiver of equals, a null status also takes the else branch. Example:
                        // status "02" opens the review activity.
                        if ("-1".equals(applyStatusBean.getAuditStatus()) || "01".equals(applyStatusBean.getAuditStatus())) {
                            ARouter.getInstance()
                                    .build("/org/OrgUpdateAuthActivity")
                                    .withSerializable("orgInfo", orgInfoBean)
                                    .withString("fromType", fromType)
                                    .navigation();

                        } else {
                            ARouter.getInstance()
                                    .build("/org/OrgUpdateAuthReviewActivity")
                                    .withSerializable("orgInfo", orgInfoBean)
                                    .withString("fromType", fromType)
                                    .navigation();
                        }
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


    /**
     * Same three-way flow as reviewApply, but it calls queryAuthExpiredByOrg with only memberId.
     * The parameter order is memberId then orgInfo, the reverse of reviewApply.
     */
    public void withdrawApply(String memberId, OrgInfoBean orgInfo){
        mRootView.showLoading();
        addSubscribe(mModel.queryAuthExpiredByOrg(memberId)
                .subscribeWith(new ZTBAuthSubscriber<AuthExpiredResult>() {
                    @Override
                    public void _onAuthExpired(AuthExpiredResult result) {
                        mRootView.hideLoading();
                        showUpdateAlert(result, orgInfo);
                    }

                    @Override
                    public void _onError(String message) {
                        mRootView.hideLoading();
                        mRootView.showMessage(message);
                    }

                    @Override
                    public void _onNext(AuthExpiredResult result) {
                        mRootView.hideLoading();
                        mRootView.showMessage("操作成功");
                        mRootView.showWaitTaskEmpty();
                    }
                }));
    }

    /**
     * 待办清单列表
     */
    public void loadWaitTasks(String type, String orgId, String authId, int pageIndex){
        // Fetches one page of to-do items for type, orgId, authId and pageIndex, and hands the
        // whole list to showOrgWaitTasks. On failure the converted error text goes to both the
        // error page and a message.
        addSubscribe(mModel.queryOrgWaitTasks(type, orgId, authId, pageIndex)
                .subscribeWith(new DisposableSubscriber<List<OrgWaitTaskBean>>() {
                    @Override
                    public void onNext(List<OrgWaitTaskBean> beans) {
                        mRootView.hideLoading();
                        mRootView.showOrgWaitTasks(beans);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(throwable));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
