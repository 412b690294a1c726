/*
 * Holds the qrInfo, qrInfoBase64 and shareLink strings, all read-only, used to invite people into
 * an organisation.
 */
package com.calreren.ztb.org.bean;

import java.io.Serializable;

/**
 * 企业邀请二维码与分享链接
 */
public class OrgInviteInfoBean implements Serializable {

    private String qrInfo;
    private String qrInfoBase64;
    private String shareLink;

    public String getQrInfo() {
        return qrInfo;
    }

    public String getQrInfoBase64() {
        return qrInfoBase64;
    }

    public String getShareLink() {
        return shareLink;
    }
}
