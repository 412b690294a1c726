/*
 * Holds app configuration values: the app name, complaint and customer-service email addresses,
 * QQ, telephone and WeChat link, all as strings with plain accessors and no checks.
 */
package com.calreren.ztb.common.bean;

public class ConfigBean {

    private String appName;
    private String complaintEmail;
    private String customerServiceEmail;
    private String customerServiceQQ;
    /**
     * Kept as a String, so leading zeros and symbols in the number are preserved.
     */
    private String customerServiceTelephone;
    /**
     * Stored as given; nothing here checks it.
     */
    private String customerServiceWechatLink;

    public String getAppName() {
        return appName;
    }

    public String getComplaintEmail() {
        return complaintEmail;
    }

    public String getCustomerServiceEmail() {
        return customerServiceEmail;
    }

    public String getCustomerServiceQQ() {
        return customerServiceQQ;
    }

    public String getCustomerServiceTelephone() {
        return customerServiceTelephone;
    }

    public String getCustomerServiceWechatLink() {
        return customerServiceWechatLink;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setComplaintEmail(String complaintEmail) {
        this.complaintEmail = complaintEmail;
    }

    public void setCustomerServiceEmail(String customerServiceEmail) {
        this.customerServiceEmail = customerServiceEmail;
    }

    public void setCustomerServiceQQ(String customerServiceQQ) {
        this.customerServiceQQ = customerServiceQQ;
    }

    public void setCustomerServiceTelephone(String customerServiceTelephone) {
        this.customerServiceTelephone = customerServiceTelephone;
    }

    public void setCustomerServiceWechatLink(String customerServiceWechatLink) {
        this.customerServiceWechatLink = customerServiceWechatLink;
    }
}
