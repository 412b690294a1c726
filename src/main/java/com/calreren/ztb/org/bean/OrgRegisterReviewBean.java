/*
 * Holds the review details of an organization registration as eight string fields with plain
 * getters and setters and no other logic. Nothing is validated or defaulted, so a field that was
 * never set reads back as null.
 */
package com.calreren.ztb.org.bean;

/**
 * Has only the implicit no-argument constructor, so an instance starts with every field null and
 * is filled through the setters one at a time. The status fields are free-form strings, so
 * whatever value a caller stores is returned unchanged.
 */
public class OrgRegisterReviewBean {
    private String auditOpinion;
    private String auditor;
    private String certificationStatus;
    private String infoStatus;
    private String legalAuthStatus;
    private String orgCode;
    private String orgName;
    private String registerType;

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getAuditor() {
        return auditor;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public String getInfoStatus() {
        return infoStatus;
    }

    public String getLegalAuthStatus() {
        return legalAuthStatus;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public void setInfoStatus(String infoStatus) {
        this.infoStatus = infoStatus;
    }

    public void setLegalAuthStatus(String legalAuthStatus) {
        this.legalAuthStatus = legalAuthStatus;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }
}
