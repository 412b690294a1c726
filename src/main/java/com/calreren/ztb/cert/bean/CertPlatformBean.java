/*
 * Describes one bought certificate package: its organisation, platform, product, use status and
 * end time. CertAllPackageModel, CertDetailModel, CertListModel and its subclass CertManageModel
 * all return lists of this one type, so a field added here shows up in every one of those lists.
 * The class has no setters, and nothing in it writes the fields.
 */
package com.calreren.ztb.cert.bean;

import java.io.Serializable;

/**
 * 证书套餐：已购证书所属平台与产品
 */
public class CertPlatformBean implements Serializable {

    private String orgId;
    private String platformCode;
    private String platformName;
    private String platformIconUrl;
    private String productName;
    private String productDesc;
    private String payerMsgDesc;
    /**
     * Status and end time are plain strings; nothing here checks their format or values.
     */
    private String useStatus;
    private String endTime;

    public String getOrgId() {
        return orgId;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformIconUrl() {
        return platformIconUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getPayerMsgDesc() {
        return payerMsgDesc;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public String getEndTime() {
        return endTime;
    }
}
