/*
 * Carries the result of a captcha check: a success id, a status string and a fresh code, produced
 * by verifyCaptcha in BindPhoneModel and LoginModel.
 */
package com.calreren.ztb.user.bean;

public class CheckVerificationCodeBean {
    /**
     * Every field starts as null and is filled only through its setter.
     */
    private String captchaSuccessId;
    private String checkStatus;
    private String freshCode;

    public String getCaptchaSuccessId() {
        return captchaSuccessId;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getFreshCode() {
        return freshCode;
    }

    public void setCaptchaSuccessId(String captchaSuccessId) {
        this.captchaSuccessId = captchaSuccessId;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setFreshCode(String freshCode) {
        this.freshCode = freshCode;
    }
}
