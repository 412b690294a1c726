/*
 * Names an organisation whose authorisation is about to expire, with its group id, manager name
 * and identifier.
 */
package com.calreren.ztb.common.bean;

import java.io.Serializable;

/**
 * 即将过期的企业授权
 */
public class OrgAuthWillExpiredBean implements Serializable {

    /**
     * No setters exist; nothing in this class writes these fields.
     */
    private String orgId;
    private String orgName;
    private String orgGroupId;
    private String orgManagerName;
    private String identifier;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgGroupId() {
        return orgGroupId;
    }

    public String getOrgManagerName() {
        return orgManagerName;
    }

    public String getIdentifier() {
        return identifier;
    }
}
