/*
 * Drives the identity-selection flow used for scan confirmation. It verifies an organisation with
 * a signed request, loads the user's identities and sends the confirmation. When the server
 * reports expired organisation authorisation, it leads through loadOrgInfo and navigateOrgAuth to
 * the update or review screen. Generic M and V let subclasses reuse it with wider models and
 * views. Results reach the view through its callbacks. Several handlers hide a loading indicator
 * that their own method never showed, so the caller is expected to call showLoading first.
 */
package com.calreren.ztb.scan.mvp.presenter;

import android.text.TextUtils;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.bean.VerifyIdBean;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBAuthSubscriber;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.scan.bean.QrCodeActionBean;
import com.calreren.ztb.scan.bean.ScanConfirmBean;
import com.calreren.ztb.scan.bean.ScanIdentityListBean;

import app.common.PublicKeys;
import app.common.ResultCodes;

import crypto.SignUtil;

import scancontract.IdentitySelectModel;
import scancontract.IScanSelectIdentityView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import router.RouteNavigator;

public class ScanSelectIdentityPresenter<M extends IdentitySelectModel, V extends IScanSelectIdentityView> extends BasePresenter<M, V> {
    public ScanSelectIdentityPresenter(M model, V rootView) {
        super(model, rootView);
    }

    /**
     * 提示机构信息过期, 可选择更新
     */
    private void showUpdatePrompt(final AuthExpiredResult result, final String orgId) {
        // Only the positive button starts a reload; the negative button is given no listener.
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                .setTitle("提示")
                .setMessage(result.getMsg())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    // Maps the expiry code to the fromType for loadOrgInfo. CODE_6001 gives
                    // CODE_01, and CODE_6002 gives CODE_00. Any other code, including null, gives
                    // CODE_02.
                    if (ResultCodes.CODE_6001.equals(result.getCode())) {
                        loadOrgInfo(orgId, ResultCodes.CODE_01);
                    } else if (ResultCodes.CODE_6002.equals(result.getCode())) {
                        loadOrgInfo(orgId, ResultCodes.CODE_00);
                    } else {
                        loadOrgInfo(orgId, ResultCodes.CODE_02);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }


    /**
     * 校验身份
     */
    public void verifyIdentity(String orgType, String orgNumber) {
        mRootView.showLoading();
        // Millisecond timestamp as a decimal string; the same string is both signed and sent with
        // the request.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signed text joins the three values with "&": orgType "01", orgNumber "A1" and
        // timestamp "1000" give "01&A1&1000", which SignUtil signs with PublicKeys.publicKey.
        String sign = SignUtil.sign(orgType + "&" + orgNumber + "&" + timestamp, PublicKeys.publicKey);

        addSubscribe(mModel.requestVerifyId(orgType, orgNumber, timestamp, sign)
                .subscribeWith(new DisposableSubscriber<VerifyIdBean>() {
                    @Override
                    public void onNext(VerifyIdBean response) {
                        // Status "01" hands the verify id to the view and leaves the loading
                        // indicator visible.
                        if ("01".equals(response.getVerifyStatus())) {
                            mRootView.onVerifyIdReceived(response.getVerifyId());
                        } else if ("02".equals(response.getVerifyStatus())) {
                            mRootView.hideLoading();
                            // A rejection for orgType "01" goes to onVerifyRejected; for any other
                            // org type the message is only shown.
                            if ("01".equals(orgType)) {
                                mRootView.onVerifyRejected(response.getMessage());
                            } else {
                                mRootView.showMessage(response.getMessage());
                            }
                        } else if ("03".equals(response.getVerifyStatus())) {
                            mRootView.hideLoading();
                            mRootView.onVerifyNotice(response.getMessage());
                        } else {
                            // Any other status, including null, is treated as a failed
                            // verification.
                            mRootView.hideLoading();
                            mRootView.onVerifyFailed();
                        }
                        // onVerifyFinished runs after every status branch and also in onError.
                        mRootView.onVerifyFinished();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                        mRootView.onVerifyFinished();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 确认扫码
     *
     * @param actionInfo   请求的数据
     * @param identityItem 当前用户身份
     */
    public void confirmScan(QrCodeActionBean actionInfo, ScanIdentityListBean identityItem) {
        mRootView.showLoading();
        // orgId is sent only for user type "01"; for any other type, including null, currentOrgId
        // stays null.
        String currentOrgId = null;
        if ("01".equals(identityItem.getCurrentUserType())) {
            currentOrgId = identityItem.getOrgId();
        }
        addSubscribe(mModel.confirmScan(actionInfo.getActionId(),
                        actionInfo.getActionType(), actionInfo.getContinueId(),
                        identityItem.getCurrentUserType(),
                        currentOrgId,
                        actionInfo.getPlatformCode(),
                        ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId())
                .subscribeWith(new ZTBAuthSubscriber<ScanConfirmBean>() {
                    @Override
                    public void _onAuthExpired(AuthExpiredResult result) {
                        mRootView.hideLoading();
                        // The update prompt uses identityItem.getOrgId() directly, even when
                        // currentOrgId was left null for a user type other than "01".
                        showUpdatePrompt(result, identityItem.getOrgId());
                    }

                    @Override
                    public void _onError(String errorMessage) {
                        mRootView.hideLoading();
                        // Errors open a confirm dialog here rather than going through showMessage
                        // as the other requests do.
                        mRootView.showErrorConfirmDialog(errorMessage);
                    }

                    @Override
                    public void _onNext(ScanConfirmBean responseData) {
                        mRootView.hideLoading();
                        // The content page is shown before onScanConfirmed receives the response.
                        mRootView.showContentPage();
                        mRootView.onScanConfirmed(responseData);
                    }
                }));
    }


    /**
     * 跳转机构认证更新
     *
     * @param orgInfo  机构信息
     * @param fromType fromType
     */
    public void navigateOrgAuth(OrgInfoBean orgInfo, String fromType) {
        // This method never calls showLoading, yet both handlers below hide it. Through
        // loadOrgInfo, the indicator has already been hidden before this call.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getApplyStatus(orgInfo.getOrgId(), orgInfo.getGroupId(), fromType)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        mRootView.hideLoading();
                        // Audit status "-1" or "01" opens the update form; any other value,
                        // including null, opens the review screen. Both routes get the same
                        // orgInfo and fromType extras.
                        if ("-1".equals(applyStatusBean.getAuditStatus()) || "01".equals(applyStatusBean.getAuditStatus())) {
                            RouteNavigator.getInstance()
                                    .build("/org/OrgUpdateAuthActivity")
                                    .withSerializable("orgInfo", orgInfo)
                                    .withString("fromType", fromType)
                                    .navigation();
                        } else {
                            RouteNavigator.getInstance()
                                    .build("/org/OrgUpdateAuthReviewActivity")
                                    .withSerializable("orgInfo", orgInfo)
                                    .withString("fromType", fromType)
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
     * 获取机构信息后跳转机构认证更新
     *
     * @param orgId    机构id
     * @param fromType fromType
     */
    public void loadOrgInfo(String orgId, String fromType) {
        mRootView.showLoading();
        // First step of the update chain: on success, the fetched OrgInfoBean and the unchanged
        // fromType go to navigateOrgAuth.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgInfo(orgId)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        mRootView.hideLoading();
                        navigateOrgAuth(orgInfoBean, fromType);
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
     * 获取用户身份列表
     */
    public void loadIdentityList(String orgType, String orgNumber, String userName, String userNumber) {
        // Loading is not shown here but is hidden on both outcomes.
        addSubscribe(mModel.getIdentityList(orgType, orgNumber, userName, userNumber)
                .subscribeWith(new DisposableSubscriber<List<ScanIdentityListBean>>() {
                    @Override
                    public void onNext(List<ScanIdentityListBean> response) {
                        mRootView.hideLoading();
                        mRootView.showIdentityList(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // The error page gets the message even when it is empty, while
                        // onIdentityListFailed fires only for a non-empty message. The helper is
                        // called again for each use.
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
                        if (!TextUtils.isEmpty(ZTBExceptionHelper.handleException(t))) {
                            mRootView.onIdentityListFailed(ZTBExceptionHelper.handleException(t));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));

    }

    /**
     * 获取验证码
     */
    public void requestSmsCode() {
        // SMS details come from the public service rather than the model, and the result goes to
        // onSmsInfoLoaded.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getSmsInfo()
                .subscribeWith(new DisposableSubscriber<SmsBean>() {
                    @Override
                    public void onNext(SmsBean response) {
                        mRootView.hideLoading();
                        mRootView.onSmsInfoLoaded(response);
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
     * 提交身份
     */
    public void submitIdentity(String userType, String identifyId, String userName, String certNo, String smsCode) {

        // Success is not reported; a failure shows its message.
        mModel.submitIdentity(userType, identifyId, userName, certNo, smsCode)
                .subscribe(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult response) {
                        //nothing
                    }

                    @Override
                    public void onError(Throwable t) {
                        // No loading indicator is involved in this request, so the error path only
                        // shows the message.
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                        //nothing
                    }
                });
    }

    /**
     * 异常处理
     *
     * @param t 异常信息
     */
    public void handleError(Throwable t) {
        // Nothing appears when the helper yields null or empty text; otherwise that text becomes
        // the dialog title.
        if (!TextUtils.isEmpty(ZTBExceptionHelper.handleException(t))) {
            new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                    .setTitle(ZTBExceptionHelper.handleException(t))
                    .setPositiveButton("确定", (dialog, which) -> {
                        // Confirming opens the main screen through the router; the current
                        // activity is not finished here.
                        RouteNavigator.getInstance()
                                .build("/main/MainActivity")
                                .navigation();
                    })
                    .show();
        }
    }
}
