/*
 * Read-only record of one seal's details, all kept as strings: name, type description, version,
 * creator, creation time, validity period, image type and size, certificate owner and serial
 * number. It declares only getters, and SealDetailModel.getSealDetail emits it for a seal id.
 */
package com.calreren.ztb.seal.bean;

import java.io.Serializable;

/**
 * 印章详情
 */
public class SealDetailBean implements Serializable {

    private String sealName;
    private String sealTypeDesc;
    private String sealVersion;
    private String createUser;
    private String createTime;
    /**
     * Kept as text, so whatever date or range format it holds comes from whoever fills it; nothing
     * here parses it.
     */
    private String effectiveDuring;
    private String imageType;
    private String imageSize;
    private String certOwner;
    private String certSn;

    public String getSealName() {
        return sealName;
    }

    public String getSealTypeDesc() {
        return sealTypeDesc;
    }

    public String getSealVersion() {
        return sealVersion;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEffectiveDuring() {
        return effectiveDuring;
    }

    public String getImageType() {
        return imageType;
    }

    public String getImageSize() {
        return imageSize;
    }

    public String getCertOwner() {
        return certOwner;
    }

    public String getCertSn() {
        return certSn;
    }
}
