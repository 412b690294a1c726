/*
 * Holds a platform's handling status and tip text, as returned by CertPayModel.getPlatformStatus.
 */
package com.calreren.ztb.cert.bean;

import java.io.Serializable;

/**
 * 平台办理状态
 */
public class PlatformStatusBean implements Serializable {

    private String handleStatus;
    private String handleTips;

    public String getHandleStatus() {
        return handleStatus;
    }

    public String getHandleTips() {
        return handleTips;
    }
}
