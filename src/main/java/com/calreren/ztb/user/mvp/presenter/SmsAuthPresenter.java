/*
 * Supports real-name authentication by SMS: it loads the current user, verifies a phone number
 * with an SMS code, and submits identity details. submitIdentityAuth reads the identity fields
 * from a UserInfo object, such as the one loadUserInfo hands to the view. Each method registers
 * one subscription and reports back only through the view.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.SmsAuthModel2;
import contract.SmsAuthView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class SmsAuthPresenter extends BasePresenter<SmsAuthModel2, SmsAuthView> {
    public SmsAuthPresenter(SmsAuthModel2 model, SmsAuthView view) {
        super(model, view);
    }

    public void loadUserInfo() {
        // Goes through the shared public service; both paths hide loading before showing the user
        // info or the converted error message.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getUserInfo()
                .subscribeWith(new DisposableSubscriber<UserInfo>() {

                    @Override
                    public void onNext(@androidx.annotation.NonNull UserInfo userInfoBean) {
                        mRootView.hideLoading();
                        mRootView.showUserInfo(userInfoBean);
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * userInfoBean must not be null: its region code, identity type, real name and id number are
     * read while the request is built, so a null throws before anything is sent.
     */
    public void submitIdentityAuth(UserInfo userInfoBean, String mobile, String json, String code) {
        // Besides the user fields and the mobile, json and code arguments, fixed literal values
        // fill the remaining parameters of the real-name request.
        addSubscribe(ZTBServiceProvider.getInstance().getUserService().submitRealNameAuth(
                userInfoBean.getRegionCode(), userInfoBean.getIdentityType(), userInfoBean.getRealName(), userInfoBean.getIdNumber(), "86", mobile, json, code, "04", "", "")
                .subscribeWith(new DisposableSubscriber<CommonBean>() {

                    @Override
                    public void onNext(CommonBean result) {
                        mRootView.hideLoading();
                        mRootView.showAuthResult(result);
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void verifySmsCode(String verificationCode, String verificationUuid, String captchaCode, String optCode, String type) {
        // Passes all five values unchanged to the model's userPhoneVerify; success hands the
        // SmsBean to showSmsCode, and failure shows a message.
        addSubscribe(mModel.userPhoneVerify(verificationCode, verificationUuid, captchaCode, optCode, type)
                .subscribeWith(new DisposableSubscriber<SmsBean>() {

                    @Override
                    public void onNext(SmsBean smsBean) {
                        mRootView.hideLoading();
                        mRootView.showSmsCode(smsBean);
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
