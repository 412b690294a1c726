/*
 * Collects the account-security requests that revolve around verification codes. These cover
 * fetching a captcha, checking an SMS code, sending a phone code and confirming a code by its id.
 * They also cover changing a password, binding a new phone and an email-keyed request. Each method
 * makes one stateless call through UserApiService. changePassword and bindPhone keep the
 * ZTBHttpResult wrapper via the result transformer; the rest unwrap to a bean with the data
 * transformer.
 */
package com.calreren.ztb.user.mvp.model;

import contract.AccountSecurityApi;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class VerifyCodeModel extends BaseModel implements AccountSecurityApi {

    @Override
    public Flowable<ZTBHttpResult> changePassword(String phone, String smsCode, String userCode, String userId, String resetCode) {
        // Uses the same endpoint as RetrieveAccountModel.bindMobile; resetCode fills the last
        // slot, where bindMobile passes its type.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .verifyNewPhoneForAccountRetrieve(phone, smsCode, userCode, userId, resetCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }

    @Override
    public Flowable<CommonBean> sendPhoneCode(String phone, String type) {
        // type is passed through as given; this model does not check it against any set of values.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .sendPhoneCode(phone, type)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<CheckVerificationCodeBean> checkVerificationCode(String phone, String smsCode) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .verifyCaptcha(phone, smsCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<VerificationCodeBean> getVerificationCode() {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .getCaptchaImage()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<CommonBean> updateEmail(String email, String emailCode) {
        // The contract calls this updateEmail, but the request sent is logoffUser, with email
        // first and emailCode second.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .logoffUser(email, emailCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * Checks the code sent to the signed-in user's phone (validateSmsCode); the bean carries the
     * smsValidateResultId that the certificate password change needs.
     */
    @Override
    public Flowable<CommonBean> confirmVerifyCode(String smsCode, String smsId) {
        // Arguments go to validateSmsCode in the same order, code first and id second.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .validateSmsCode(smsCode, smsId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> bindPhone(String phone, String phoneCode, String userCode, String userId) {
        // This sends four arguments to modifyNewPhone, with no type value, unlike the
        // five-argument bindMobile in the retrieval flow.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .modifyNewPhone(phone, phoneCode, userCode, userId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }
}
