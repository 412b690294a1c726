/*
 * Progress of verifying an organisation by a payment to its corporate account: status and message,
 * organisation and bank details, and attempt limits, all as read-only strings.
 */
package com.calreren.ztb.org.bean;

import java.io.Serializable;

/**
 * 企业对公打款认证进度
 */
public class OrgQueryPaymentBean implements Serializable {

    private String status;
    private String message;
    private String orgName;
    private String orgCode;
    private String bankName;
    private String bankCard;
    /**
     * The remaining and maximum counts are strings, so callers must parse them before doing any
     * arithmetic.
     */
    private String verifySurplusNum;
    private String verifyMaxNum;
    private String paymentMaxNum;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getVerifySurplusNum() {
        return verifySurplusNum;
    }

    public String getVerifyMaxNum() {
        return verifyMaxNum;
    }

    public String getPaymentMaxNum() {
        return paymentMaxNum;
    }
}
