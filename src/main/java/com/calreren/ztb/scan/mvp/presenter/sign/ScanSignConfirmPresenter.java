/*
 * Sends the user's signing confirmation to the SignApi model and turns the reply into UI. On
 * success the user sees a dialog whose single button routes to the main screen, and on failure the
 * inherited error dialog. The request is wrapped in the inherited subscribe, so the parent
 * presenter keeps the resulting subscription next to its model and view references.
 */
package com.calreren.ztb.scan.mvp.presenter.sign;

import android.content.DialogInterface;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.scan.mvp.presenter.ScanConfirmPresenter;

import observer.RequestObserver;
import signcontract.SignApi;
import signcontract.SignConfirmView;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScanSignConfirmPresenter extends ScanConfirmPresenter<SignApi, SignConfirmView> {

    /**
     * Hands the model and view to ScanConfirmPresenter, which exposes them as the model and view
     * fields used in submitSign.
     */
    public ScanSignConfirmPresenter(SignApi model, SignConfirmView view) {
        super(model, view);
    }

    /**
     * All nine strings go unchanged, in the same order, to model.signConfirm. Nothing here shows a
     * loading state, yet both outcomes call view.hideLoading(), so the caller shows it before
     * calling.
     */
    public void submitSign(String platformTrans,
                           String platformCode,
                           String certId,
                           String verificationCode,
                           String certPin,
                           String digest,
                           String signCert,
                           String caInfContent,
                           String caSN) {
        subscribe(
                model.signConfirm(platformTrans, platformCode, certId, verificationCode, certPin, digest, signCert, caInfContent, caSN)
                        .subscribeWith(new RequestObserver<ZTBHttpResult>() {
                            @Override
                            public void onSuccess(ZTBHttpResult result) {
                                view.hideLoading();
                                new ZTBAlertDialog.AlertBuilder(view.getContext())
                                        .setTitle("请前往交易平台完成签章操作")
                                        .setMessage("请及时关注套餐使用情况，避免因套餐不足无法签章！")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The route to the main screen is taken only from
                                                // this button's listener.
                                                ARouter.getInstance().build("/main/MainActivity").navigation();
                                            }
                                        })
                                        .show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideLoading();
                                showErrorDialog(e);
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }

}
