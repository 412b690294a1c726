/*
 * State of a request to join an organisation: a status with a message, the target organisation and
 * group, the manager's name, the join type and isJoin. All are strings read through getters, and
 * none is parsed here.
 */
package com.calreren.ztb.org.bean;

import java.io.Serializable;

/**
 * 加入企业申请的状态
 */
public class OrgJoinStateBean implements Serializable {

    private String status;
    private String msg;
    private String orgId;
    private String orgGroupId;
    private String orgGroupName;
    private String managerName;
    private String joinType;
    private String isJoin;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgGroupId() {
        return orgGroupId;
    }

    public String getOrgGroupName() {
        return orgGroupName;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getJoinType() {
        return joinType;
    }

    public String getIsJoin() {
        return isJoin;
    }
}
