/*
 * Submits an encryption confirmation through the model and reports the result. A response hides
 * loading and opens a dialog whose button routes to /main/MainActivity. An error hides loading and
 * is passed to the inherited handleError. The model type here is EncryptIdentityApi, whose
 * confirmEncrypt call supplies the stream.
 */
package com.calreren.ztb.scan.mvp.presenter.encrypt;

import android.content.DialogInterface;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.scan.mvp.presenter.ScanSelectIdentityPresenter;

import encryptcontract.EncryptIdentityApi;
import encryptcontract.EncryptIdentityView;

public class ScanEncryptIdentityPresenter extends ScanSelectIdentityPresenter<EncryptIdentityApi, EncryptIdentityView> {
    public ScanEncryptIdentityPresenter(EncryptIdentityApi mModel,EncryptIdentityView mRootView ) {
        super(mModel,mRootView);
    }

    /**
     * The nine arguments go to confirmEncrypt unchanged and in order. There is no grant period
     * argument, and no validation happens here.
     */
    public void submitEncryption(String fullNo, String uniCode, String verifyType, String verifyVal, String verifyCode, String grantType, String expertState, String expertContext, String sign){
        addSubscribe(mModel.confirmEncrypt(fullNo,uniCode,verifyType,verifyVal,verifyCode,grantType,expertState,expertContext,sign).subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult ztbHttpResult) {
                mRootView.hideLoading();
                // Navigation waits for the user to tap the dialog's confirm button instead of
                // happening directly in onNext.
                new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                        .setTitle("请在交易平台完成加密后续操作")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/MainActivity").navigation();
                            }
                        })
                        .show();
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
