/*
 * Handles setting an organisation's manager and reading its authorization period. changeManager
 * and changeOrgManager both show loading, submit through the model and branch three ways: success
 * closes the activity, an error is shown, and an expired authorization opens showUpdateAlert. The
 * dialog's confirm button calls navigateByApplyStatus, which picks the update or review screen by
 * apply status. changeOrgManager also posts a "changedOrgManager" EventBus message before
 * finishing. loadAuthTime fetches the authorization period on its own for display.
 */
package com.calreren.ztb.org.mvp.presenter;

import app.contract.AuthExpiredSubmitApi;
import app.contract.AuthTimeView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBAuthSubscriber;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.common.ResultCodes;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

/**
 * 设置管理员
 */
public class OrgSetManagerPresenter extends BasePresenter<AuthExpiredSubmitApi, AuthTimeView> {

    public OrgSetManagerPresenter(AuthExpiredSubmitApi model, AuthTimeView view) {
        super(model, view);
    }

    /** 显示立即更新弹框，按返回码决定跳转类型 */
    private void showUpdateAlert(AuthExpiredResult result, OrgInfoBean orgInfo){
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                .setTitle("提示")
                .setMessage(result.getMsg())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    // Maps the code to fromType: CODE_6001 gives CODE_01, CODE_6002 gives CODE_00,
                    // and anything else, null included, gives CODE_02.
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

    /** 设置管理员 */
    public void changeManager(String operatorId, OrgInfoBean orgInfo, String managerName, String managerPhone, String managerCode) {
        // Sends the manager code along with name and phone through submitAuthExpired, using only
        // orgId from the bean. Its errors go to showErrorConfirmDialog rather than showMessage.
        mRootView.showLoading();
        addSubscribe(mModel.submitAuthExpired(operatorId, orgInfo.getOrgId(), managerName, managerPhone, managerCode)
                .subscribeWith(new ZTBAuthSubscriber<AuthExpiredResult>() {
                    @Override
                    public void _onAuthExpired(AuthExpiredResult result) {
                        mRootView.hideLoading();
                        showUpdateAlert(result, orgInfo);
                    }

                    @Override
                    public void _onError(String message) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(message);
                    }

                    @Override
                    public void _onNext(AuthExpiredResult orgGroupInfoDetail) {
                        mRootView.hideLoading();
                        mRootView.showMessage("操作成功");
                        // Finishing the activity ends this flow. No event is posted here, unlike
                        // changeOrgManager.
                        mRootView.getActivity().finish();
                    }
                }));
    }
    /** 设置管理员 */
    public void changeOrgManager(String operatorId, OrgInfoBean orgInfo, String managerName, String managerPhone) {
        // Uses queryAuthExpiredByRange with name and phone but no manager code, and errors go to
        // showMessage.
        mRootView.showLoading();
        addSubscribe(mModel.queryAuthExpiredByRange(operatorId, orgInfo.getOrgId(), managerName, managerPhone)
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
                    public void _onNext(AuthExpiredResult orgGroupInfoDetail) {
                        mRootView.hideLoading();
                        mRootView.showMessage("操作成功");
                        // Posted before finish(). The tag must match what subscribers check;
                        // OrgTransferManagerPresenter posts the same "changedOrgManager" tag.
                        EventBus.getDefault().post(new EventMessage("changedOrgManager", null));
                        mRootView.getActivity().finish();
                    }
                }));
    }

    /**
     * Audit status "-1" or "01" opens OrgUpdateAuthActivity; any other value, null included, opens
     * OrgUpdateAuthReviewActivity, with orgInfo and fromType as extras. Example: a CODE_6002
     * result reaches here with CODE_00 and, if the status is "03", lands on the review screen.
     */
    public void navigateByApplyStatus(OrgInfoBean orgInfoBean, String fromType) {
        addSubscribe(ZTBServiceProvider.getInstance()
                .getOrgService().getApplyStatus(orgInfoBean.getOrgId(), orgInfoBean.getGroupId(), fromType)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        mRootView.hideLoading();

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
     * 查询机构授权期详情
     */
    public void loadAuthTime(OrgInfoBean mOrgInfo){
        // Reads only orgId from the bean and passes the detail to showOrgAuthTime. It neither
        // shows nor hides loading.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgAuthTimeDetail(mOrgInfo.getOrgId())
                .subscribeWith(new DisposableSubscriber<OrgAuthTimeDetail>() {
                    @Override
                    public void onNext(OrgAuthTimeDetail orgAuthTimeDetail) {
                        mRootView.showOrgAuthTime(orgAuthTimeDetail);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
