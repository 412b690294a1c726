/*
 * Holds one advertisement entry as plain string fields with getters and setters. The only
 * constructor takes the picture URL, so the other fields stay null until their setters are called.
 */
package com.calreren.ztb.common.bean;

/**
 * 广告bean
 */
public class AdvertisingBean {

    private String advertCode;
    private String id;
    private String jumpType;
    private String pictureUrl;
    private String webUrl;

    /**
     * No no-argument constructor is declared, so instances made in code must pass a picture URL.
     */
    public AdvertisingBean(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getAdvertCode() {
        return advertCode;
    }

    public String getId() {
        return id;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setAdvertCode(String advertCode) {
        this.advertCode = advertCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
