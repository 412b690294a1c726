/*
 * Handles joining an organization and routes users to manager-recovery screens. loadWaitTaskList
 * uploads a file, and submitJoinRequest and submitJoinWithCode send join applications, each
 * reporting to OrgRegisterSaveView. Recovery routing starts in checkDualIdentityAndJoin: it
 * fetches a status pair and, when isDualIdentify is "01", hands over to checkAuditStatusAndJoin
 * with CODE_00, otherwise to navigateByAuditStatus. Both of those open the recovery form when the
 * audit status is "-1" or "01" and the review-progress screen for any other value.
 * checkAuditStatusAndJoin first asks for confirmation when the type is CODE_00. None of the
 * routing success paths hide loading; only their error paths do.
 */
package com.calreren.ztb.org.mvp.presenter;

import android.content.DialogInterface;

import app.common.ResultCodes;
import app.contract.OrgApplyFormModel;
import app.contract.OrgRegisterSaveView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.bean.OrgRegisterBean;

import java.util.List;

import router.RouteNavigator;

/**
 * 组织加入 Presenter
 */
public class OrgJoinPresenter extends BasePresenter<OrgApplyFormModel, OrgRegisterSaveView> {

    public OrgJoinPresenter(OrgApplyFormModel model, OrgRegisterSaveView rootView) {
        super(model, rootView);
    }

    /**
     * 上传待办任务文件
     *
     * @param filePath 文件路径
     */
    public void loadWaitTaskList(String filePath) {
        // Uploads to the "waitTask" bucket. The whole result list goes to onFilesUploaded, and
        // this success path does not hide loading.
        UploadBatchBody batchBody = new UploadBatchBody(filePath, "waitTask", "");
        addSubscribe(ZTBServiceProvider.getInstance()
                .getPublicService()
                .uploadFiles(batchBody)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> fileResults) {
                        mRootView.onFilesUploaded(fileResults);
                    }

                    @Override
                    public void onError(Throwable error) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 检查找回申请审核状态并跳转
     *
     * @param enterpriseId 企业ID
     * @param type 找回类型
     */
    public void checkAuditStatusAndJoin(String enterpriseId, String type) {
        // Status is looked up by enterprise id alone, with no group, through getApplyStatusById.
        addSubscribe(mModel.getApplyStatusById(enterpriseId)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ApplyStatusBean>() {
                    // The audit-status checks call equals on the literals, so a null status falls
                    // through to the review-progress branch.
                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        // 审核状态为-1或01时进入找回页面
                        if ("-1".equals(applyStatusBean.getAuditStatus()) ||
                                "01".equals(applyStatusBean.getAuditStatus())) {
                            // 管理组找回类型时先提示将重置主管理员身份
                            if (ResultCodes.CODE_00.equals(type)) {
                                // Confirming leads to the same main-manager recovery route as the
                                // direct branch below; the only difference for CODE_00 is this
                                // extra prompt. The negative button has no listener attached.
                                new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                                        .setTitle("")
                                        .setMessage("当前管理组管理员同时为企业主管理员，将为您找回企业，并重置主管理员身份为您本人")
                                        .setPositiveButton("", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                navigateToGetBack(enterpriseId);
                                            }
                                        })
                                        .setNegativeButton("", null)
                                        .show();
                            } else {
                                // For any type other than CODE_00, recovery opens without a
                                // prompt.
                                navigateToGetBack(enterpriseId);
                            }
                        } else {
                            // Any other audit status opens the review screen as a main-manager
                            // request (CODE_01). The current activity is not finished here, unlike
                            // after a submit in OrgGetBackPresenter.
                            RouteNavigator.getInstance()
                                    .build("/org/OrgGetBackReviewActivity")
                                    .withSerializable("orgId", enterpriseId)
                                    .withString("fromType", ResultCodes.CODE_01)
                                    .navigation();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Only failures hide loading in this method; none of the three success
                        // routes call hideLoading.
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 导航到找回组织页面
     */
    private static void navigateToGetBack(String enterpriseId) {
        // Static because it uses no presenter state. It always sends fromType CODE_01 and no
        // group, whichever type triggered the check.
        RouteNavigator.getInstance()
                .build("/org/OrgGetBackActivity")
                .withSerializable("orgId", enterpriseId)
                .withString("fromType", ResultCodes.CODE_01)
                .navigation();
    }

    /**
     * 根据管理组找回申请的审核状态导航
     */
    private void navigateByAuditStatus(String enterpriseId, String groupName) {
        // Private, and reached only from checkDualIdentityAndJoin. Status is queried per user for
        // the enterprise and group pair.
        addSubscribe(mModel.getApplyStatusByUser(enterpriseId, groupName)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean data) {
                        // The same "-1" or "01" rule as checkAuditStatusAndJoin, but both
                        // destinations here carry the group name and fromType CODE_00; a null
                        // status goes to the review screen.
                        if ("-1".equals(data.getAuditStatus()) || "01".equals(data.getAuditStatus())) {
                            // 进入找回页面
                            RouteNavigator.getInstance()
                                    .build("/org/OrgGetBackActivity")
                                    .withString("orgId", enterpriseId)
                                    .withString("group", groupName)
                                    .withString("fromType", ResultCodes.CODE_00)
                                    .navigation();
                        } else {
                            // 进入审核进度页面
                            RouteNavigator.getInstance()
                                    .build("/org/OrgGetBackReviewActivity")
                                    .withSerializable("orgId", enterpriseId)
                                    .withString("group", groupName)
                                    .withString("fromType", ResultCodes.CODE_00)
                                    .navigation();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Failure handling matches the other lookups: hide loading, then show the
                        // converted message.
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 提交加入组织申请
     */
    public void submitJoinRequest(String userId, String inviteCode, String personName, String personIdCard, String waitTaskListJson) {
        // All five arguments are forwarded unchanged to registerOrgForm, including the wait-task
        // list already serialized as JSON. The saved bean goes back to the view.
        addSubscribe(mModel.registerOrgForm(userId, inviteCode, personName, personIdCard, waitTaskListJson)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<OrgRegisterBean>() {
                    @Override
                    public void onNext(OrgRegisterBean data) {
                        mRootView.hideLoading();
                        mRootView.onOrgRegisterSaved(data);
                    }

                    @Override
                    public void onError(Throwable error) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 提交加入组织申请
     */
    public void submitJoinWithCode(String applyCode, String personName, String subordinateIds) {
        // The ZTBHttpResult body is ignored; the view is only told that registration finished.
        addSubscribe(mModel.submitOrgForm(applyCode, personName, subordinateIds)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult data) {
                        mRootView.hideLoading();
                        mRootView.onRegisterComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 验证企业和组的双重身份状态
     */
    public void checkDualIdentityAndJoin(String applyCode, String groupName) {
        // The applyCode value is what both follow-up methods receive as their enterprise id, so a
        // single lookup here decides which of the two routing checks runs next.
        addSubscribe(mModel.getApplyStatusPair(applyCode, groupName)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean data) {
                        // Example: isDualIdentify "01" calls checkAuditStatusAndJoin with CODE_00,
                        // which adds the reset-manager prompt; any other value, including null,
                        // goes to navigateByAuditStatus with the group name.
                        if ("01".equals(data.getIsDualIdentify())) {
                            // 双重身份场景
                            checkAuditStatusAndJoin(applyCode, ResultCodes.CODE_00);
                        } else {
                            // 非双重身份场景，按审核状态导航
                            navigateByAuditStatus(applyCode, groupName);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // This covers only the pair lookup; each follow-up request reports its own
                        // failure the same way.
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

}
