/*
 * Holds the fields of one QR-code action as plain strings, filled by Gson when QrCodeBean parses
 * its qrInfo payload. It adds one derived value, getActionNameShort, which maps the action type
 * code to a short label. Every other member is a plain get/set pair with no checks or conversion.
 */
package com.calreren.ztb.scan.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so every field must stay a serializable type; all current fields are
 * String.
 */
public class QrCodeActionBean implements Serializable {

    private String actionId;
    private String actionName;
    /**
     * A two-character code such as "01" or "05". getActionNameShort switches on it, so it decides
     * which label is shown.
     */
    private String actionType;
    private String allowUserType;
    private String businessType;
    private String continueId;
    private String currentUserType;
    private String encCertSn;
    private String idNumberMD5;
    /**
     * Flag-like values such as needCert and needProduce are kept as the strings they were set
     * with, not booleans, so callers must compare text.
     */
    private String needCert;
    private String needProduce;
    private String orgCode;
    private String platformCode;
    private String platformLogo;
    private String platformName;
    private String signCertSn;
    private String signOriVal;

    public String getActionId() {
        return actionId;
    }

    public String getActionName() {
        return actionName;
    }

    /**
     * Returns a fixed short label for codes 01 and 03 to 07, and falls back to actionName for any
     * other code, including 02. For example, actionType "05" yields "加密", while "02" returns
     * whatever actionName holds, possibly null. actionType must be set first, because a switch on
     * a null String throws NullPointerException.
     */
    public String getActionNameShort() {
        switch (actionType) {
            case "01":
                return "登录";
            case "03":
                return "签章";
            case "04":
                return "撤章";
            case "05":
                return "加密";
            case "06":
                return "解密";
            case "07":
                return "签名";
            // Unknown codes fall back to the full actionName, so a new code still shows some text
            // instead of failing.
            default:
                return actionName;
        }
    }

    public String getActionType() {
        return actionType;
    }

    public String getAllowUserType() {
        return allowUserType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getContinueId() {
        return continueId;
    }

    public String getCurrentUserType() {
        return currentUserType;
    }

    public String getEncCertSn() {
        return encCertSn;
    }

    public String getIdNumberMD5() {
        return idNumberMD5;
    }

    public String getNeedCert() {
        return needCert;
    }

    public String getNeedProduce() {
        return needProduce;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformLogo() {
        return platformLogo;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getSignCertSn() {
        return signCertSn;
    }

    public String getSignOriVal() {
        return signOriVal;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    /**
     * Changing the type changes getActionNameShort's result on the very next call, since nothing
     * is cached.
     */
    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAllowUserType(String allowUserType) {
        this.allowUserType = allowUserType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setContinueId(String continueId) {
        this.continueId = continueId;
    }

    public void setCurrentUserType(String currentUserType) {
        this.currentUserType = currentUserType;
    }

    public void setEncCertSn(String encCertSn) {
        this.encCertSn = encCertSn;
    }

    public void setIdNumberMD5(String idNumberMD5) {
        this.idNumberMD5 = idNumberMD5;
    }

    public void setNeedCert(String needCert) {
        this.needCert = needCert;
    }

    public void setNeedProduce(String needProduce) {
        this.needProduce = needProduce;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPlatformLogo(String platformLogo) {
        this.platformLogo = platformLogo;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setSignCertSn(String signCertSn) {
        this.signCertSn = signCertSn;
    }

    public void setSignOriVal(String signOriVal) {
        this.signOriVal = signOriVal;
    }
}
