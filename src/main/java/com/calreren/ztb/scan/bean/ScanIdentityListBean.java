/*
 * Describes one identity offered in a selection list: a user, optionally tied to an organization.
 * It carries a mutable isSelected flag that list code can toggle.
 */
package com.calreren.ztb.scan.bean;

import java.io.Serializable;

public class ScanIdentityListBean implements Serializable {

    private String currentUserType;
    private String orgId;
    private String orgName;
    private String realName;
    /**
     * Defaults to false, so a new entry starts unselected. Its accessors follow the usual boolean
     * naming, isSelected and setSelected.
     */
    private boolean isSelected;
    private String userId;

    public String getCurrentUserType() {
        return currentUserType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCurrentUserType(String currentUserType) {
        this.currentUserType = currentUserType;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Changes only this instance's flag. Clearing other entries when one is chosen is left to the
     * caller.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
