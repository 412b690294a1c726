/*
 * A single read-only row of the scan operation record list, Serializable so that it can be passed
 * between pages.
 */
package com.calreren.ztb.scan.bean;

import java.io.Serializable;

/**
 * 扫码操作记录
 */
public class ScanOperationRecordBean implements Serializable {

    /**
     * All five fields have only getters, so values come from parsing the response.
     */
    private String platformName;
    private String platformIconUrl;
    private String operationName;
    private String userName;
    private String createTime;

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformIconUrl() {
        return platformIconUrl;
    }

    public String getOperationName() {
        return operationName;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
