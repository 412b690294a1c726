/*
 * Holds one read-only string telling whether the user has joined the organisation.
 */
package com.calreren.ztb.common.bean;

import java.io.Serializable;

/**
 * 用户加入企业的情况
 */
public class orgJoinInfoBean implements Serializable {

    private String joinStatus;

    public String getJoinStatus() {
        return joinStatus;
    }
}
