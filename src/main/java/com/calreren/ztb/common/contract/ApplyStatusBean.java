/*
 * Holds the outcome of an organization's application review as a plain mutable bean: the audit
 * opinion and status, the organization's code, name and group, its register type and a
 * dual-identity flag. Callers fill it through the setters and read it back through the getters. No
 * method validates or transforms a value, so whatever text was set is returned unchanged.
 */
package com.calreren.ztb.common.contract;

import java.io.Serializable;

/**
 * Serializable lets instances go through Java serialization. Every field is a String with no
 * initializer, so any field that was never set reads as null.
 */
public class ApplyStatusBean implements Serializable {

    /**
     * 审核意见
     */
    private String auditOpinion;

    /**
     * 审核状态
     */
    private String auditStatus;

    /**
     * 企业编码
     */
    private String orgCode;

    /**
     * 企业分组ID
     */
    private String orgGroupId;

    /**
     * 企业分组名称
     */
    private String orgGroupName;

    /**
     * 企业名称
     */
    private String orgName;

    /**
     * 注册类型
     */
    private String registerType;

    /**
     * 是否双重身份
     */
    private String isDualIdentify;

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgGroupId() {
        return orgGroupId;
    }

    public String getOrgGroupName() {
        return orgGroupName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRegisterType() {
        return registerType;
    }

    public String getIsDualIdentify() {
        return isDualIdentify;
    }

    /**
     * Setters store the argument as given, including null or empty strings. No format is enforced
     * on status, code or type values here.
     */
    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgGroupId(String orgGroupId) {
        this.orgGroupId = orgGroupId;
    }

    public void setOrgGroupName(String orgGroupName) {
        this.orgGroupName = orgGroupName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }
}
