/*
 * Presenter for the encrypt confirmation page, which sends the encrypt confirmation with its auth
 * type and document packet id. On success it hides loading and shows an alert with a fixed
 * message, whose button routes back to the main page. On failure it hides loading and defers to
 * the inherited showErrorDialog.
 */
package com.calreren.ztb.scan.mvp.presenter.encrypt;

import android.content.DialogInterface;

import encryptconfirm.EncryptConfirmModel;
import encryptconfirm.EncryptConfirmView;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.scan.mvp.presenter.ScanConfirmPresenter;

import observer.RequestObserver;

public class ScanEncryptConfirmPresenter extends ScanConfirmPresenter<EncryptConfirmModel, EncryptConfirmView> {
    public ScanEncryptConfirmPresenter(EncryptConfirmModel encryptConfirmModel, EncryptConfirmView encryptConfirmView) {
        super(encryptConfirmModel, encryptConfirmView);
    }

    /**
     * All eight arguments are forwarded to encryptConfirm in the order received. Unlike the other
     * confirm pages, no SMS code is part of this request.
     */
    public void submit(String actionId, String actionType, String continueId, String actorId, String verifyId, String authType, String docPacketId, String mainQrCodeNo) {
        addDisposable(mModel.encryptConfirm(actionId, actionType, continueId, actorId, verifyId, authType, docPacketId, mainQrCodeNo)
                .subscribeWith(new RequestObserver<ZTBHttpResult>() {

                    @Override
                    public void onSuccess(ZTBHttpResult bean) {
                        mView.hideLoading();
                        // Navigation waits for the positive button, so the page stays open behind
                        // the dialog until the user presses it.
                        new ZTBAlertDialog.AlertBuilder(mView.getContext())
                                .setMessage("请在交易平台完成加密后续操作")
                                .setPositiveButton("", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/MainActivity")
                                                .navigation();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // When showErrorDialog finds an empty handled message it shows no dialog
                        // and does not navigate.
                        showErrorDialog(e);

                    }

                    @Override
                    public void onFinish() {

                    }
                })
        );
    }
}
