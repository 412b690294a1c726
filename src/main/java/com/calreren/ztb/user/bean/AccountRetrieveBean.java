/*
 * Holds five strings describing an account's certification, identity type and verification state.
 * The class has only plain getters and setters, with no checks and no defaults beyond null.
 */
package com.calreren.ztb.user.bean;

public class AccountRetrieveBean {
    private String certificationStatus;
    private String identityType;
    private String identityTypeValue;
    /**
     * Each field is stored exactly as given. An unset field reads back as null, so callers
     * comparing statuses or ids should guard against null.
     */
    private String modifyId;
    private String verifyStatus;

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getIdentityTypeValue() {
        return identityTypeValue;
    }

    public String getModifyId() {
        return modifyId;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setIdentityTypeValue(String identityTypeValue) {
        this.identityTypeValue = identityTypeValue;
    }

    public void setModifyId(String modifyId) {
        this.modifyId = modifyId;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
