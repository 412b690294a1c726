/*
 * Holds the signed-in user's profile: contact details, avatar, identity document data, region, and
 * the state of real-name certification and its review. Flags such as isHavePinCode are kept as
 * strings. Most fields are read-only; five setters let screens change the name, identity type and
 * number, region and the PIN flag in place.
 */
package com.calreren.ztb.common.contract;

import java.io.Serializable;

/**
 * 当前登录用户信息
 */
public class UserInfo implements Serializable {

    private String userId;
    private String realName;
    private String phone;
    private String areaCode;
    private String email;
    private String headPortrait;
    private String identityType;
    private String idNumber;
    /**
     * The digest of the identity number is a separate field; nothing here computes it from
     * idNumber, so changing idNumber through its setter leaves the digest as it was.
     */
    private String idNumberMd5;
    private String regionCode;
    /**
     * The expiry date is kept as a string, in whatever format the answer uses.
     */
    private String idCardExpireDate;
    private String idCardStatus;
    private String certificationStatus;
    private String certificationType;
    private String auditStatus;
    private String auditOpinion;
    /**
     * Whether a PIN has been set, as a string; setIsHavePinCode lets the value change without a
     * new profile being received.
     */
    private String isHavePinCode;

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdNumberMd5() {
        return idNumberMd5;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getIdCardExpireDate() {
        return idCardExpireDate;
    }

    public String getIdCardStatus() {
        return idCardStatus;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public String getCertificationType() {
        return certificationType;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getIsHavePinCode() {
        return isHavePinCode;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setIsHavePinCode(String isHavePinCode) {
        this.isHavePinCode = isHavePinCode;
    }
}
