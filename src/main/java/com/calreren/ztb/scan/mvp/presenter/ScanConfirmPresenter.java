/*
 * Shared presenter logic for the scan-confirmation pages. It loads organisation and SMS info,
 * signs and sends an identity check, fetches the details of a scanned QR action, and shows request
 * errors in a dialog. Each request is an RxJava stream from a service or the model, and its
 * RequestObserver callbacks report back through the view's show and hide calls. Subclasses supply
 * the model and view types and add their own submit call. verifyIdentity passes a verified id to
 * the view through submitConfirm, and every subclass submit takes a verifyId argument.
 */
package com.calreren.ztb.scan.mvp.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.bean.VerifyIdBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.scan.bean.QrCodeActionBean;
import com.calreren.ztb.scan.bean.ScanConfirmBean;
import com.calreren.ztb.scan.bean.ScanIdentityListBean;

import app.common.PublicKeys;
import crypto.SignUtil;
import io.reactivex.rxjava3.disposables.Disposable;
import observer.RequestObserver;
import scanconfirm.ScanConfirmModel;
import scanconfirm.ScanConfirmView;

/**
 * M and V are bounded so that each subclass model and view offers the calls used here, such as
 * verifyId, getConfirmInfo, submitConfirm and showScanResult.
 */
public abstract class ScanConfirmPresenter<M extends ScanConfirmModel, V extends ScanConfirmView> extends BasePresenter<M, V> {
    /**
     * The confirm pages' names for the view and the model (the same objects as mRootView and
     * mModel).
     */
    protected V mView;
    protected V view;
    protected M model;

    public ScanConfirmPresenter(M m, V v) {
        super(m, v);
        mView = v;
        view = v;
        model = m;
    }

    /**
     * Registers a request's Disposable through the base presenter's addSubscribe. subscribe below
     * does exactly the same.
     */
    protected void addDisposable(Disposable disposable) {
        addSubscribe(disposable);
    }

    protected void subscribe(Disposable disposable) {
        addSubscribe(disposable);
    }

    /**
     * Loading is shown before the lookup, and both callbacks hide it, so the indicator clears on
     * success and on failure alike.
     */
    public void loadOrgInfo(String orgId) {
        mView.showLoading();
        addDisposable(ZTBServiceProvider.getInstance().getOrgService().getOrgInfo(orgId).subscribeWith(new RequestObserver<OrgInfoBean>() {
            @Override
            public void onSuccess(OrgInfoBean bean) {
                mView.hideLoading();
                mView.showOrgInfo(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                mView.showError(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onFinish() {

            }
        }));
    }


    /**
     * Passes the public service's SMS info to showSmsCode. Each callback calls hideLoading, and
     * errors reach showError as a message from ZTBExceptionHelper.
     */
    public void requestSmsCode() {
        addDisposable(ZTBServiceProvider.getInstance().getPublicService().getSmsInfo().subscribeWith(new RequestObserver<SmsBean>() {
            @Override
            public void onSuccess(SmsBean bean) {
                mView.hideLoading();
                mView.showSmsCode(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                mView.showError(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onFinish() {

            }
        }));
    }

    /**
     * TextUtils.isEmpty is true for null or empty text. When the handled message is empty, no
     * dialog is built and the page stays where it is.
     */
    public void showErrorDialog(Throwable e) {
        if (!TextUtils.isEmpty(ZTBExceptionHelper.handleException(e))) {
            new ZTBAlertDialog.AlertBuilder(mView.getContext())
                    .setMessage(ZTBExceptionHelper.handleException(e))
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/MainActivity")
                                    .navigation();
                        }
                    })
                    .show();
        }
    }

    public void verifyIdentity(String verifyType, String confirmStatus) {
        mView.showLoading();
        // The nonce is the current time in milliseconds as a decimal string. It is sent with the
        // request and is also part of the signed text.
        String nonce = String.valueOf(System.currentTimeMillis());
        // The request is signed over the parameters joined by '&'
        String sinString = verifyType + "&" + confirmStatus + "&" + nonce;
        // For example, verifyType "01", confirmStatus "1" and nonce "123" give the signed text
        // "01&1&123". The same three values then go to verifyId with the signature.
        String sign = SignUtil.sign(sinString, PublicKeys.publicKey);
        addDisposable(mModel.verifyId(verifyType, confirmStatus, nonce, sign)
                .subscribeWith(new RequestObserver<VerifyIdBean>() {
                    @Override
                    public void onSuccess(VerifyIdBean bean) {
                        // On status "01" the loading indicator is left showing while the verify id
                        // goes to submitConfirm. The subclass submit callbacks are what call
                        // hideLoading afterwards.
                        if ("01".equals(bean.getVerifyStatus())) {
                            mView.submitConfirm(bean.getVerifyId());
                        } else if ("02".equals(bean.getVerifyStatus())) {
                            mView.hideLoading();
                            // For status "02", the message goes to showMessage when verifyType is
                            // "01" and to showError for any other type.
                            if ("01".equals(verifyType)) {
                                mView.showMessage(bean.getMessage());
                            } else {
                                mView.showError(bean.getMessage());
                            }
                        } else if ("03".equals(bean.getVerifyStatus())) {
                            mView.hideLoading();
                            mView.showWarning(bean.getMessage());
                        } else {
                            // Any other status ends in onVerifyFailed, including a null status,
                            // since equals is called on the constants.
                            mView.hideLoading();
                            mView.onVerifyFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        mView.showError(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }

    public void confirmScan(QrCodeActionBean qrCodeActionBean, ScanIdentityListBean scanIdentityListBean) {
        // The organisation id is only sent for user type "01"
        String orgId = null;
        if ("01".equals(scanIdentityListBean.getCurrentUserType())) {
            orgId = scanIdentityListBean.getOrgId();
        }
        // Sends the scanned action's id, type, continue id and platform code. With them go the
        // user type, the org id (which may be null) and the current user's id from the user
        // service.
        mModel.getConfirmInfo(
                qrCodeActionBean.getActionId(),
                qrCodeActionBean.getActionType(),
                qrCodeActionBean.getContinueId(),
                scanIdentityListBean.getCurrentUserType(),
                orgId,
                qrCodeActionBean.getPlatformCode(),
                ZTBServiceProvider.getInstance().getUserService()
                        .getUserInfo()
                        .getUserId()
        ).subscribe(new RequestObserver<ScanConfirmBean>() {
            @Override
            public void onSuccess(ScanConfirmBean bean) {
                // Success hides the confirm-specific loading before showing the result. The error
                // path only reports through showScanError.
                mView.hideConfirmLoading();
                mView.showScanResult(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.showScanError(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
