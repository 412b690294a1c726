/*
 * Holds a page address and its title for the certificate authentication web page.
 */
package com.calreren.ztb.cert.bean;

import java.io.Serializable;

/**
 * 证书认证网页地址
 */
public class CertAuthUrlBean implements Serializable {

    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
