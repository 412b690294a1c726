/*
 * Carries one organisation together with the current user's standing in it, passed between list,
 * home and business screens. Almost every field is a string as received, including yes/no flags
 * such as isJoin and isOrgManager, so readers compare text rather than test booleans. Two short
 * constructors build partial entries and leave every other field at its default. Setters exist for
 * only a subset of fields, and selected is the one flag a list can toggle.
 */
package com.calreren.ztb.common.contract;

import com.calreren.ztb.common.bean.OrgAuthTimeDetail;

import java.io.Serializable;

/**
 * 企业信息：企业列表、企业主页与各企业业务页面之间传递的企业及当前用户在其中的身份
 */
public class OrgInfoBean implements Serializable {

    private String orgId;
    private String orgName;
    private String orgCode;
    private String orgType;
    private String regionCode;
    private String headPortrait;
    private String certificationStatus;
    private String registerStatus;
    /**
     * The yes/no flags from here to isGroupManager are strings, not booleans, so a flag missing
     * from the answer reads as null rather than false.
     */
    private String isJoin;
    private String isOrgLegal;
    private String isOrgManager;
    private String isGroupManager;
    /**
     * Legal-representative details; the real name and id number are among the few fields a screen
     * can overwrite through setters.
     */
    private String legalAuthStatus;
    private String legalRealName;
    private String legalIdNumber;
    /**
     * Two managers are described: the organisation's main manager here, and the manager of the
     * user's group further down, next to groupName.
     */
    private String orgManagerId;
    private String orgManagerName;
    private String orgManagerPhone;
    /**
     * groupId and orgGroupId are separate fields; only groupId is set by a constructor, and
     * neither has a setter.
     */
    private String groupId;
    private String orgGroupId;
    private String groupName;
    private String groupManagerName;
    private String groupManagerPhone;
    private String userName;
    private String phone;
    private String certificateTime;
    private String businessLicenseUrl;
    private String businessLicenseEleStatus;
    private String msg;
    /**
     * The only numeric field; it defaults to 0 when the answer carries no count and has no setter.
     */
    private int taskCount;
    /**
     * Nested authorisation-time details, null until received or assigned through
     * setAuthTimeDetail.
     */
    private OrgAuthTimeDetail authTimeDetail;
    /**
     * List-selection state that screens flip with setSelected; it starts false in every
     * constructor, and because the class is Serializable it travels with the object when passed
     * on.
     */
    private boolean selected;

    public OrgInfoBean() {
    }

    /**
     * Builds a minimal entry holding only id, name and avatar address; all other fields stay at
     * their defaults.
     */
    public OrgInfoBean(String orgId, String orgName, String headPortrait) {
        this.orgId = orgId;
        this.orgName = orgName;
        this.headPortrait = headPortrait;
    }

    /**
     * Builds an entry holding id, name, group id and the main manager's name; everything else
     * stays at its defaults.
     */
    public OrgInfoBean(String orgId, String orgName, String groupId, String orgManagerName) {
        this.orgId = orgId;
        this.orgName = orgName;
        this.groupId = groupId;
        this.orgManagerName = orgManagerName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }

    public String getIsJoin() {
        return isJoin;
    }

    public String getIsOrgLegal() {
        return isOrgLegal;
    }

    public String getIsOrgManager() {
        return isOrgManager;
    }

    public String getIsGroupManager() {
        return isGroupManager;
    }

    public String getLegalAuthStatus() {
        return legalAuthStatus;
    }

    public String getLegalRealName() {
        return legalRealName;
    }

    public String getLegalIdNumber() {
        return legalIdNumber;
    }

    public String getOrgManagerId() {
        return orgManagerId;
    }

    public String getOrgManagerName() {
        return orgManagerName;
    }

    public String getOrgManagerPhone() {
        return orgManagerPhone;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getOrgGroupId() {
        return orgGroupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupManagerName() {
        return groupManagerName;
    }

    public String getGroupManagerPhone() {
        return groupManagerPhone;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCertificateTime() {
        return certificateTime;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public String getBusinessLicenseEleStatus() {
        return businessLicenseEleStatus;
    }

    public String getMsg() {
        return msg;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public OrgAuthTimeDetail getAuthTimeDetail() {
        return authTimeDetail;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Setters cover only orgId, orgName, orgCode, regionCode, isOrgLegal, isOrgManager, the legal
     * person's name and id number, authTimeDetail and selected; all other fields keep what was
     * received.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setIsOrgLegal(String isOrgLegal) {
        this.isOrgLegal = isOrgLegal;
    }

    public void setIsOrgManager(String isOrgManager) {
        this.isOrgManager = isOrgManager;
    }

    public void setLegalRealName(String legalRealName) {
        this.legalRealName = legalRealName;
    }

    public void setLegalIdNumber(String legalIdNumber) {
        this.legalIdNumber = legalIdNumber;
    }

    public void setAuthTimeDetail(OrgAuthTimeDetail authTimeDetail) {
        this.authTimeDetail = authTimeDetail;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
