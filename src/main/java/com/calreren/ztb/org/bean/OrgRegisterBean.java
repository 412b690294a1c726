/*
 * Result of submitting an organisation registration: a success flag, the organisation id, the
 * registration and manual-service statuses, specialCharacters and a message.
 */
package com.calreren.ztb.org.bean;

import java.io.Serializable;

/**
 * 企业登记/提交结果
 */
public class OrgRegisterBean implements Serializable {

    /**
     * success is a primitive boolean, false when absent, while every status is a string.
     */
    private boolean success;
    private String orgId;
    private String orgRegisterStatus;
    private String manualServiceStatus;
    private String specialCharacters;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgRegisterStatus() {
        return orgRegisterStatus;
    }

    public String getManualServiceStatus() {
        return manualServiceStatus;
    }

    public String getSpecialCharacters() {
        return specialCharacters;
    }

    public String getMessage() {
        return message;
    }
}
