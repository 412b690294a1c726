/*
 * Checks whether an organization's authorization has expired, leads the user to update it, and
 * uploads a business-license file. checkAuthExpired splits the server answer into three cases
 * through ZTBAuthSubscriber. The expired case opens promptReauthorize, whose confirm button maps
 * the result code to a fromType and calls navigateToUpdateAuth. That method queries the apply
 * status and picks the update form or its review page. uploadLicense runs independently and passes
 * the uploaded file results to the view.
 */
package com.calreren.ztb.org.mvp.presenter;

import android.content.DialogInterface;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBAuthSubscriber;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.common.ResultCodes;

import app.contract.AuthExpiredApi;
import app.contract.UploadResultView;

import router.RouteNavigator;

public class OrgLicensePresenter extends BasePresenter<AuthExpiredApi, UploadResultView> {
    public OrgLicensePresenter(AuthExpiredApi apiService, UploadResultView view) {
        super(apiService, view);
    }

    /**
     * 找回或更新授权
     *
     * @param result
     * @param orgInfoBean
     */
    private void promptReauthorize(final AuthExpiredResult result, final OrgInfoBean orgInfoBean) {

        // The dialog shows the server's own message text. Cancel has a null listener, so declining
        // leaves the user where they are.
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                .setTitle("提示")
                .setMessage(result.getMsg())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Maps result codes to fromType: CODE_6001 becomes CODE_01, CODE_6002
                        // becomes CODE_00, and any other code falls through to CODE_02.
                        if (ResultCodes.CODE_6001.equals(result.getCode())) {
                            navigateToUpdateAuth(orgInfoBean, ResultCodes.CODE_01);

                        } else if (ResultCodes.CODE_6002.equals(result.getCode())) {
                            navigateToUpdateAuth(orgInfoBean, ResultCodes.CODE_00);
                        } else {
                            navigateToUpdateAuth(orgInfoBean, ResultCodes.CODE_02);


                        }

                    }
                }).setNegativeButton("取消", null)
                .show();
    }

    /**
     * 查询授权更新申请状态并跳转对应页面
     * @param orgInfoBean
     * @param fromType
     */
    public void navigateToUpdateAuth(OrgInfoBean orgInfoBean, String fromType) {
        // Uses the organization service rather than mModel, and queries with the bean's orgId and
        // groupId plus fromType. Both destinations receive the whole OrgInfoBean as a serializable
        // extra along with the same fromType.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getApplyStatus(orgInfoBean.getOrgId(), orgInfoBean.getGroupId(), fromType).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {

            @Override
            public void onNext(ApplyStatusBean applyStatusBean) {
                mRootView.hideLoading();
                String reAuthApplyStatus = applyStatusBean.getAuditStatus();
                // Status "-1" or "01" (null is handled by the literal's equals) opens the update
                // form. Every other status opens the update review page.
                if ("-1".equals(reAuthApplyStatus) || "01".equals(reAuthApplyStatus)) {
                    RouteNavigator.getInstance().build("/org/OrgUpdateAuthActivity").withSerializable("orgInfo", orgInfoBean).withString("fromType",fromType)
                            .navigation();

                } else {
                    RouteNavigator.getInstance().build("/org/OrgUpdateAuthReviewActivity").withSerializable("orgInfo", orgInfoBean).withString("fromType",fromType)
                            .navigation();
                }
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
     * 检查授权是否过期
     */
    public void checkAuthExpired(OrgInfoBean orgInfoBean, String fromType) {
        // ZTBAuthSubscriber delivers an already-formatted error string to _onError, routes an
        // expired result to _onAuthExpired, and sends a normal result to _onNext. In the normal
        // case the view's upload results are cleared instead of showing a dialog.
        addSubscribe(mModel.queryAuthExpiredStatus(orgInfoBean.getOrgId(), fromType).subscribeWith(new ZTBAuthSubscriber<AuthExpiredResult>() {

            @Override
            public void _onError(String message) {
                mRootView.hideLoading();
                mRootView.showMessage(message);
            }

            @Override
            public void _onAuthExpired(AuthExpiredResult result) {
                mRootView.hideLoading();

                promptReauthorize(result, orgInfoBean);
            }

            @Override
            public void _onNext(AuthExpiredResult authExpiredResult) {
                mRootView.hideLoading();
                mRootView.clearUploadResults();

            }
        }));
    }


    /**
     * 上传营业执照
     *
     * @param path
     */
    public void uploadLicense(String path) {
        // The body is built from the single given path and the literal "businessLicense". The
        // response is a list of UploadFileResultBean.
        UploadBatchBody body = new UploadBatchBody(path, "businessLicense", "");
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(body).subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {

            @Override
            public void onNext(List<UploadFileResultBean> mListstats) {
                // The whole result list is passed to the view as received, without inspecting or
                // filtering entries.
                mRootView.showUploadResults(mListstats);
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
