/*
 * Handles identity checking in two requests. loadSmsCode fetches SMS info and passes it to
 * onSmsSent. verifyIdentity signs the ID number with a timestamp, sends it through the model, and
 * maps the returned status to onVerifySuccess, onPasswordWrong or onRequestError. Every error path
 * hides loading and shows the message from ZTBExceptionHelper.
 */
package com.calreren.ztb.cert.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.bean.VerifyIdBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import app.common.PublicKeys;

import crypto.SignUtil;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import contract.VerifyPasswordModel;
import contract.VerifyPasswordView;

public class VerifyPasswordPresenter extends BasePresenter<VerifyPasswordModel, VerifyPasswordView> {

    public VerifyPasswordPresenter(VerifyPasswordModel model, VerifyPasswordView rootView) {
        super(model, rootView);
    }

    public void loadSmsCode() {
        // This request goes straight to ZTBServiceProvider's public service rather than through
        // mModel, so the model plays no part in fetching SMS info.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getSmsInfo()
                .subscribeWith(new DisposableSubscriber<SmsBean>() {
                    @Override
                    public void onNext(SmsBean responseBean) {
                        mRootView.hideLoading();
                        mRootView.onSmsSent(responseBean);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                })
        );
    }

    /**
     * 验证身份信息
     */
    public void verifyIdentity(String idCode) {
        // The fixed type, the ID number and the current millisecond time are joined with "&" and
        // signed with PublicKeys.publicKey. For example, idCode "X1" at time 1000 signs
        // "01&X1&1000". The same three values then go to checkIdentity in that order alongside the
        // signature.
        String idCardType = "01";
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtil.sign(idCardType + "&" + idCode + "&" + timestamp, PublicKeys.publicKey);
        addSubscribe(mModel.checkIdentity(idCardType, idCode, timestamp, sign)
                .subscribeWith(new DisposableSubscriber<VerifyIdBean>() {
                    @Override
                    public void onNext(VerifyIdBean responseBean) {
                        //01 身份信息验证通过
                        //02 身份信息验证失败
                        //03 身份信息验证被锁定
                        if("01".equals(responseBean.getVerifyStatus())){
                            // Loading is not hidden on this branch. A status other than the three
                            // listed matches no branch and produces no view call.
                            mRootView.onVerifySuccess();
                        } else if("02".equals(responseBean.getVerifyStatus())){
                            mRootView.hideLoading();
                            mRootView.onPasswordWrong(responseBean.getMessage());
                        } else if("03".equals(responseBean.getVerifyStatus())){
                            mRootView.hideLoading();
                            mRootView.onRequestError(responseBean.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }
                })
        );
    }
}
