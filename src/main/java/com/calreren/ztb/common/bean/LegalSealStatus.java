/*
 * Holds a seal audit status and the audit opinion text, both as strings with plain accessors.
 */
package com.calreren.ztb.common.bean;

/**
 * 印章审核状态信息
 */
public class LegalSealStatus {

    private String auditOpinion;
    private String auditStatus;

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }
}
