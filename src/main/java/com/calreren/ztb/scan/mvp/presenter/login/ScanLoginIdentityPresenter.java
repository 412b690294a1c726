/*
 * Submits a scan-login confirmation through the model. On a response it hides loading, shows a
 * success message and navigates straight to the main screen without a dialog. On an error it hides
 * loading and defers to the inherited handleError.
 */
package com.calreren.ztb.scan.mvp.presenter.login;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.presenter.ScanSelectIdentityPresenter;

import logincontract.LoginIdentityApi;
import logincontract.LoginIdentityView;

public class ScanLoginIdentityPresenter extends ScanSelectIdentityPresenter<LoginIdentityApi, LoginIdentityView> {
    public ScanLoginIdentityPresenter(LoginIdentityApi mModel,LoginIdentityView mRootView ) {
        super(mModel,mRootView);
    }

    /**
     * The caller supplies the timestamp and the verification values. All seven arguments are
     * forwarded to confirmLogin in order, without checks or signing here.
     */
    public void submitLoginVerification(String fullNo, String uniCode, String sceneIdentity, String verifyType, String verifyVal, String verifyCode, String timestamp){
        addSubscribe(mModel.confirmLogin(fullNo,uniCode,sceneIdentity,verifyType,verifyVal,verifyCode,timestamp).subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult ztbHttpResult) {
                mRootView.hideLoading();
                mRootView.showMessage("操作成功");
                //跳到首页
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/MainActivity").navigation();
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
