/*
 * Presenter for the login confirmation page, which sends the login confirmation with the SMS code
 * and verify id and then leaves the page. Unlike the decrypt and encrypt presenters, success does
 * not wait on a dialog.
 */
package com.calreren.ztb.scan.mvp.presenter.login;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.presenter.ScanConfirmPresenter;

import loginconfirm.LoginConfirmModel;
import loginconfirm.LoginConfirmView;

import observer.RequestObserver;

public class ScanLoginConfirmPresenter extends ScanConfirmPresenter<LoginConfirmModel, LoginConfirmView> {
    public ScanLoginConfirmPresenter(LoginConfirmModel loginConfirmModel, LoginConfirmView loginConfirmView) {
        super(loginConfirmModel, loginConfirmView);
    }


    /**
     * Arguments go to loginConfirm in the order received, and the Disposable is registered through
     * addDisposable.
     */
    public void submit(String actionId, String actionType, String continueId, String smsCode, String actorId, String verifyId, String mainQrCodeNo) {
        addDisposable(mModel.loginConfirm(actionId, actionType, continueId, smsCode, actorId, verifyId, mainQrCodeNo)
                .subscribeWith(new RequestObserver<ZTBHttpResult>() {

                    @Override
                    public void onSuccess(ZTBHttpResult bean) {
                        mView.hideLoading();
                        // After reporting through showError, the main page route opens at once,
                        // with no user action in between.
                        mView.showError("");
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/MainActivity")
                                .navigation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // Failure keeps the user on this page unless the error dialog's button is
                        // pressed.
                        showErrorDialog(e);

                    }

                    @Override
                    public void onFinish() {

                    }
                })
        );

    }
}
