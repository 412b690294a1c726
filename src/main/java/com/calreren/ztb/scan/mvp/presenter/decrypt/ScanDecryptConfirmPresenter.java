/*
 * Presenter for the decrypt confirmation page, which sends the decrypt confirmation through the
 * model and reports the outcome. On success it hides loading and shows an alert whose button
 * routes back to the main page. On failure it hides loading and hands the error to the inherited
 * showErrorDialog.
 */
package com.calreren.ztb.scan.mvp.presenter.decrypt;

import decryptconfirm.DecryptConfirmModel;
import decryptconfirm.DecryptConfirmView;

import android.content.DialogInterface;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.scan.mvp.presenter.ScanConfirmPresenter;

import observer.RequestObserver;

public class ScanDecryptConfirmPresenter extends ScanConfirmPresenter<DecryptConfirmModel, DecryptConfirmView> {
    public ScanDecryptConfirmPresenter(DecryptConfirmModel decryptConfirmModel, DecryptConfirmView decryptConfirmView) {
        super(decryptConfirmModel, decryptConfirmView);
    }

    /**
     * All ten arguments are forwarded to decryptConfirm in the order received, so callers must
     * keep that order. The stream's Disposable is registered through addDisposable.
     */
    public void submit(String actionId, String actionType, String continueId, String smsCode, String actorId, String verifyId, String keyId, String userId, String authFile, String mainQrCodeNo) {
        addDisposable(mModel.decryptConfirm(actionId, actionType, continueId, smsCode, actorId, verifyId, keyId, userId, authFile, mainQrCodeNo)
                .subscribeWith(new RequestObserver<ZTBHttpResult>() {

                    @Override
                    public void onSuccess(ZTBHttpResult bean) {
                        mView.hideLoading();
                        // The alert stays open until its positive button is pressed, and only that
                        // press opens the main page route.
                        new ZTBAlertDialog.AlertBuilder(mView.getContext())
                                .setMessage("")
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
                        // showErrorDialog shows nothing when the handled error message is empty,
                        // and in that case the user stays on this page.
                        showErrorDialog(e);

                    }

                    @Override
                    public void onFinish() {

                    }
                })
        );
    }
}
