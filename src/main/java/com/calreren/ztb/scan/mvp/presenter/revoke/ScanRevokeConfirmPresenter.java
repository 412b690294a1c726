/*
 * Presenter for the revoke confirmation page. It sends the SMS code, verify id and the three
 * revoke-related values to the model. On success it reports through the view and routes straight
 * to the main page, and on failure it uses the inherited error dialog.
 */
package com.calreren.ztb.scan.mvp.presenter.revoke;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.presenter.ScanConfirmPresenter;

import revokeconfirm.RevokeConfirmModel;
import revokeconfirm.RevokeConfirmView;

import observer.RequestObserver;

public class ScanRevokeConfirmPresenter extends ScanConfirmPresenter<RevokeConfirmModel, RevokeConfirmView> {
    public ScanRevokeConfirmPresenter(RevokeConfirmModel confirmModel, RevokeConfirmView confirmView) {
        super(confirmModel, confirmView);
    }

    public void submit(String actionId, String actionType, String continueId, String smsCode, String actorId,
                       String verifyId, String revokeVo, String revokeSignVo, String oriesignVo, String mainQrCodeNo) {
        // The ten arguments are forwarded to revokeConfirm in the order received, so revokeVo,
        // revokeSignVo and oriesignVo must not be swapped by callers.
        addDisposable(mModel.revokeConfirm(actionId, actionType, continueId, smsCode, actorId, verifyId, revokeVo, revokeSignVo,
                oriesignVo, mainQrCodeNo).subscribeWith(new RequestObserver<ZTBHttpResult>() {

            @Override
            public void onSuccess(ZTBHttpResult bean) {
                mView.hideLoading();
                // The main page route opens right after showError, with no dialog in between.
                mView.showError("");
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/MainActivity")
                        .navigation();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                // On failure, navigation happens only from the error dialog's button, and only if
                // that dialog is shown.
                showErrorDialog(e);

            }

            @Override
            public void onFinish() {

            }
        }));
    }
}
