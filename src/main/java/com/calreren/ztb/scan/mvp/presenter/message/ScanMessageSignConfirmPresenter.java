/*
 * Presenter for the message-signing confirmation page. It sends the SMS code, verify id and
 * message-sign value to the model. On success it reports through the view and routes straight to
 * the main page, and on failure it uses the inherited error dialog.
 */
package com.calreren.ztb.scan.mvp.presenter.message;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.presenter.ScanConfirmPresenter;

import messagesignconfirm.MessageSignConfirmModel;
import messagesignconfirm.MessageSignConfirmView;

import observer.RequestObserver;

public class ScanMessageSignConfirmPresenter extends ScanConfirmPresenter<MessageSignConfirmModel, MessageSignConfirmView> {
    public ScanMessageSignConfirmPresenter(MessageSignConfirmModel confirmModel, MessageSignConfirmView confirmView) {
        super(confirmModel, confirmView);
    }

    public void submit(String actionId, String actionType, String continueId, String smsCode, String actorId,
                       String verifyId, String msgSignVo, String mainQrCodeNo) {
        // The eight arguments are forwarded to messageSignConfirm in the order received, and the
        // stream is registered through addDisposable.
        addDisposable(mModel.messageSignConfirm(actionId, actionType, continueId, smsCode, actorId, verifyId, msgSignVo, mainQrCodeNo).subscribeWith(new RequestObserver<ZTBHttpResult>() {

            @Override
            public void onSuccess(ZTBHttpResult bean) {
                mView.hideLoading();
                // The main page route opens immediately after showError, without waiting for any
                // user input.
                mView.showError("");
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/MainActivity")
                        .navigation();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                // showErrorDialog may show nothing when the handled message is empty, and the page
                // then stays open.
                showErrorDialog(e);

            }

            @Override
            public void onFinish() {

            }
        }));
    }
}
