/*
 * Submits a decryption request for a scanned item through the model and reports the outcome. On a
 * response it hides loading and shows a dialog whose only button routes to /main/MainActivity. On
 * failure it hides loading and passes the error to the inherited handleError. The request's
 * subscription is registered through addSubscribe.
 */
package com.calreren.ztb.scan.mvp.presenter.decrypt;

import android.content.DialogInterface;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.scan.mvp.presenter.ScanSelectIdentityPresenter;

import decryptcontract.DecryptIdentityModel;
import decryptcontract.DecryptIdentityView;

public class ScanDecryptIdentityPresenter extends ScanSelectIdentityPresenter<DecryptIdentityModel, DecryptIdentityView> {
    public ScanDecryptIdentityPresenter(DecryptIdentityModel mModel,DecryptIdentityView mRootView ) {
        super(mModel,mRootView);
    }
    /**
     * All ten arguments go to mModel.submitDecrypt unchanged and in the same order, so a new
     * parameter must be added both here and to the model call in the matching position. No value
     * is checked or signed here.
     */
    public void submitDecryption(String fullNo,String uniCode,String verifyType,String verifyVal,String verifyCode,String grantType,String expertState,String expertContext,String sign,String grantPeriod){
        addSubscribe(mModel.submitDecrypt(fullNo,uniCode,verifyType,verifyVal,verifyCode,grantType,expertState,expertContext,sign,grantPeriod).subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult ztbHttpResult) {
                mRootView.hideLoading();
                // Navigation is tied to the dialog button rather than done in onNext, so the user
                // stays on this screen until tapping the confirm button, which opens the main
                // screen by its route path.
                new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                        .setTitle("请前往交易平台确认解密结果")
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
