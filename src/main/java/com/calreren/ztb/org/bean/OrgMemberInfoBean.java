/*
 * One organisation member: identity, contact details, group, role flags and permission flags as
 * received, plus two booleans for the list. Only hideDivider and selected have setters; every
 * other field stays as filled.
 */
package com.calreren.ztb.org.bean;

import java.io.Serializable;

/**
 * 企业成员信息
 */
public class OrgMemberInfoBean implements Serializable {

    private String userId;
    private String realName;
    private String phone;
    /**
     * headPortrait is kept as a string and is not loaded or checked here.
     */
    private String headPortrait;
    private String groupId;
    private String groupName;
    private String groupManagerName;
    /**
     * The role and permission flags are strings, not booleans, and their values are not
     * interpreted in this class.
     */
    private String orgLegal;
    private String orgManager;
    private String groupManager;
    private String canDelete;
    private String canSetOrgManager;
    private String canSetGroupManager;
    /**
     * Both booleans default to false and are the only member state that list code can change.
     */
    private boolean hideDivider;
    private boolean selected;

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupManagerName() {
        return groupManagerName;
    }

    public String getOrgLegal() {
        return orgLegal;
    }

    public String getOrgManager() {
        return orgManager;
    }

    public String getGroupManager() {
        return groupManager;
    }

    public String getCanDelete() {
        return canDelete;
    }

    public String getCanSetOrgManager() {
        return canSetOrgManager;
    }

    public String getCanSetGroupManager() {
        return canSetGroupManager;
    }

    public boolean isHideDivider() {
        return hideDivider;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setHideDivider(boolean hideDivider) {
        this.hideDivider = hideDivider;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
