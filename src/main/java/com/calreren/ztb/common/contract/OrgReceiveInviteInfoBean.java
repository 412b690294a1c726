/*
 * Describes an invitation to join an organisation: the organisation's id, name and code, who sent
 * it and from which management group, and which group the invited user is placed in. All fields
 * are read-only strings.
 */
package com.calreren.ztb.common.contract;

import java.io.Serializable;

/**
 * 企业邀请信息：邀请人及被邀请人所在管理组
 */
public class OrgReceiveInviteInfoBean implements Serializable {

    private String orgId;
    private String orgName;
    private String orgCode;
    /**
     * Inviter fields: the inviting user and the management group that user belongs to.
     */
    private String inviterUserId;
    private String inviterUserName;
    private String inviterOrgGroupId;
    private String inviterOrgGroupName;
    /**
     * The invited user's own group, kept apart from the inviter's group.
     */
    private String userOrgGroupId;
    private String userOrgGroupName;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getInviterUserId() {
        return inviterUserId;
    }

    public String getInviterUserName() {
        return inviterUserName;
    }

    public String getInviterOrgGroupId() {
        return inviterOrgGroupId;
    }

    public String getInviterOrgGroupName() {
        return inviterOrgGroupName;
    }

    public String getUserOrgGroupId() {
        return userOrgGroupId;
    }

    public String getUserOrgGroupName() {
        return userOrgGroupName;
    }
}
