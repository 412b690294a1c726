/*
 * One seal in an authorisation record: sealType, sealName and sealUrl, all read-only strings.
 */
package com.calreren.ztb.org.bean;

import java.io.Serializable;

/**
 * 授权记录中的印章
 */
public class OrgApplyAuthRecordSealBean implements Serializable {

    private String sealType;
    private String sealName;
    private String sealUrl;

    public String getSealType() {
        return sealType;
    }

    public String getSealName() {
        return sealName;
    }

    public String getSealUrl() {
        return sealUrl;
    }
}
