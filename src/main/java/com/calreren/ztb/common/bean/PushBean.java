package com.calreren.ztb.common.bean;

import java.io.Serializable;

/**
 * 推送附加信息: the notification extras JSON of a push, handed from the push receiver to the
 * page it opens.
 */
public class PushBean implements Serializable {

    private String pushType;
    private String orgId;
    private String pushLink;
    private String serviceInfo;
    private String userId;

    public String getPushType() {
        return pushType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPushLink() {
        return pushLink;
    }

    public String getServiceInfo() {
        return serviceInfo;
    }

    public String getUserId() {
        return userId;
    }
}
