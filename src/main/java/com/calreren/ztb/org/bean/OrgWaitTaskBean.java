/*
 * Holds one pending task for an organization: who applied, its audit status, opinion and time, its
 * title, type and ids, and a list of attribute entries alongside a separate attribute string. Each
 * field is reached only through a plain getter and setter, with no checks or conversion. The class
 * is Serializable, so an instance can be handed on whole wherever Java serialization is used.
 */
package com.calreren.ztb.org.bean;

import java.io.Serializable;
import java.util.List;

public class OrgWaitTaskBean implements Serializable {
    private String applyUserId;
    private String auditOpinion;
    /**
     * Held as a plain string with no checking, so its values are whatever the caller or
     * deserializer supplies.
     */
    private String auditStatus;
    private String auditTime;
    private String bizId;
    private String createTime;
    private String orgId;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * a change made through either side shows on the other. It stays null until set.
     */
    private List<TaskAttributeList> taskAttributeList;
    /**
     * Kept apart from taskAttributeList, and nothing in this class keeps the two in step.
     */
    private String taskAttributeStr;
    private String taskTitle;
    private String taskType;
    private String waitTaskId;

    /**
     * One attribute entry of a task: an attribute, its value, an index and a text type, all
     * strings. Because bizIndex is a String, ordering by it compares text unless a caller converts
     * it; for example, "10" sorts before "9".
     */
    public static class TaskAttributeList {
        private String bizAttribute;
        private String bizAttributeValue;
        private String bizIndex;
        private String textType;

        public String getBizAttribute() {
            return this.bizAttribute;
        }

        public String getBizAttributeValue() {
            return this.bizAttributeValue;
        }

        public String getBizIndex() {
            return this.bizIndex;
        }

        public String getTextType() {
            return this.textType;
        }

        public void setBizAttribute(String bizAttribute) {
            this.bizAttribute = bizAttribute;
        }

        public void setBizAttributeValue(String bizAttributeValue) {
            this.bizAttributeValue = bizAttributeValue;
        }

        public void setBizIndex(String bizIndex) {
            this.bizIndex = bizIndex;
        }

        public void setTextType(String textType) {
            this.textType = textType;
        }
    }

    public String getApplyUserId() {
        return this.applyUserId;
    }

    public String getAuditOpinion() {
        return this.auditOpinion;
    }

    public String getAuditStatus() {
        return this.auditStatus;
    }

    public String getAuditTime() {
        return this.auditTime;
    }

    public String getBizId() {
        return this.bizId;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public List<TaskAttributeList> getTaskAttributeList() {
        return this.taskAttributeList;
    }

    public String getTaskAttributeStr() {
        return this.taskAttributeStr;
    }

    public String getTaskTitle() {
        return this.taskTitle;
    }

    public String getTaskType() {
        return this.taskType;
    }

    public String getWaitTaskId() {
        return this.waitTaskId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setTaskAttributeList(List<TaskAttributeList> taskAttributeList) {
        this.taskAttributeList = taskAttributeList;
    }

    public void setTaskAttributeStr(String taskAttributeStr) {
        this.taskAttributeStr = taskAttributeStr;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setWaitTaskId(String waitTaskId) {
        this.waitTaskId = waitTaskId;
    }
}
