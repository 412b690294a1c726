/*
 * Holds the outcome of checking a certificate passphrase: a status string, the verification's id
 * and a message, all read-only.
 */
package com.calreren.ztb.common.bean;

import java.io.Serializable;

/**
 * 证书口令校验结果
 */
public class VerifyIdBean implements Serializable {

    private String verifyStatus;
    private String verifyId;
    private String message;

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public String getVerifyId() {
        return verifyId;
    }

    public String getMessage() {
        return message;
    }
}
