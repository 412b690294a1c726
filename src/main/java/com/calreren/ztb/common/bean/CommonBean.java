/*
 * Carries a general result with message, msg, status and success fields, plus a waiting-task
 * count, a download URL, a manual-service status and an SMS validation result id. message and msg
 * are separate fields and nothing here copies one into the other, so a caller reads whichever one
 * was filled.
 */
package com.calreren.ztb.common.bean;

public class CommonBean {

    public String getManualServiceStatus() {
        return manualServiceStatus;
    }

    public void setManualServiceStatus(String manualServiceStatus) {
        this.manualServiceStatus = manualServiceStatus;
    }

    /**
     * A primitive int, so it reads 0 when never set and a zero count cannot be told apart from a
     * missing one.
     */
    private int waitTaskCount;

    /**
     * The getter and setter keep the dowmloadUrl spelling, so the property name follows it.
     */
    public String getDowmloadUrl() {
        return dowmloadUrl;
    }

    public void setDowmloadUrl(String dowmloadUrl) {
        this.dowmloadUrl = dowmloadUrl;
    }

    private String dowmloadUrl;
    private String manualServiceStatus;
    private String message;
    private String msg;
    private String status;
    /**
     * A primitive boolean, so it reads false when never set.
     */
    private boolean success;

    private String smsValidateResultId;

    public String getSmsValidateResultId() {
        return smsValidateResultId;
    }

    public void setSmsValidateResultId(String smsValidateResultId) {
        this.smsValidateResultId = smsValidateResultId;
    }

    public void setWaitTaskCount(int waitTaskCount) {
        this.waitTaskCount = waitTaskCount;
    }

    public int getWaitTaskCount() {
        return waitTaskCount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
