/*
 * Gives expiry times for three kinds of organisation authorisation, main manager, manager and
 * legal representative's seal, each with its own expired flag. Each time is a String and each flag
 * a boolean that defaults to false; nothing here derives the flag from the time, so callers read
 * the flag directly.
 */
package com.calreren.ztb.common.bean;

import java.io.Serializable;

/**
 * 企业授权有效期：主管理员、管理员及法定代表人电子签章授权
 */
public class OrgAuthTimeDetail implements Serializable {

    private String mainManagerExpireTime;
    private boolean mainManagerIsExpired;
    private String managerExpireTime;
    private boolean managerIsExpired;
    private String legalSealExpireTime;
    private boolean legalSealIsExpired;

    public String getMainManagerExpireTime() {
        return mainManagerExpireTime;
    }

    /**
     * Boolean getters here use the get prefix, not is.
     */
    public boolean getMainManagerIsExpired() {
        return mainManagerIsExpired;
    }

    public String getManagerExpireTime() {
        return managerExpireTime;
    }

    public boolean getManagerIsExpired() {
        return managerIsExpired;
    }

    public String getLegalSealExpireTime() {
        return legalSealExpireTime;
    }

    public boolean getLegalSealIsExpired() {
        return legalSealIsExpired;
    }
}
