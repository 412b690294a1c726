/*
 * Carries a share request from a mini-program page: the share type and scene, plus link, title,
 * text, image address and file extension. With no setters or constructor arguments, only
 * reflection, as in JSON deserialisation, can fill the fields.
 */
package com.calreren.ztb.common.bean;

import java.io.Serializable;

/**
 * 小程序网页发起的分享内容
 */
public class ShareDataBean implements Serializable {

    private String type;
    private String scene;
    private String url;
    private String title;
    private String content;
    private String imgUrl;
    private String fileExtension;

    public String getType() {
        return type;
    }

    public String getScene() {
        return scene;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getFileExtension() {
        return fileExtension;
    }
}
