/*
 * One seal-use authorisation record, stored as plain strings: the applicant and the reason, the
 * platform, business and seal type, the audit outcome, the valid period and any revocation. No
 * field is parsed or checked here, and there are no setters.
 */
package com.calreren.ztb.org.bean;

import java.io.Serializable;

/**
 * 用印授权申请记录
 */
public class OrgApplyAuthRecordBean implements Serializable {

    private String id;
    private String platformName;
    private String bizTypeName;
    private String sealTypeName;
    private String applyUser;
    private String applyUserPhone;
    private String applyReason;
    /**
     * The status is kept as received; no code is interpreted in this class.
     */
    private String auditStatus;
    private String auditUser;
    /**
     * Start, end, revoke and create times are strings, so any date formatting or comparison
     * happens outside this class.
     */
    private String startTime;
    private String endTime;
    private String revokeUserName;
    private String revokeTime;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getBizTypeName() {
        return bizTypeName;
    }

    public String getSealTypeName() {
        return sealTypeName;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public String getApplyUserPhone() {
        return applyUserPhone;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRevokeUserName() {
        return revokeUserName;
    }

    public String getRevokeTime() {
        return revokeTime;
    }

    public String getCreateTime() {
        return createTime;
    }
}
