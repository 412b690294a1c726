/*
 * Carries app configuration for display: the app name plus the customer-service phone, email, QQ
 * and WeChat link, and a complaint email, all as Strings. It is a plain mutable holder with no
 * logic. Each getter returns exactly what its matching setter stored, and a field that was never
 * set reads as null.
 */
package com.calreren.ztb.main.bean;

/**
 * 配置信息
 */
public class ConfigBean {
    /**
     *  应用名称
     */
    private String appName;

    /**
     * 客服电话
     */
    private String customerServiceTelephone;

    /**
     * 客服邮箱
     */
    private String customerServiceEmail;

    /**
     * 客服QQ
     */
    private String customerServiceQQ;

    /**
     * 客服微信链接
     */
    private String customerServiceWechatLink;

    /**
     * 投诉邮箱
     */
    private String complaintEmail;

    /**
     * Getters return stored values unchanged, so code that shows these texts must handle null
     * itself when the configuration was not filled in.
     */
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

    /**
     * The WeChat link is kept as a raw string; nothing here checks that it is well formed.
     */
    public void setCustomerServiceWechatLink(String customerServiceWechatLink) {
        this.customerServiceWechatLink = customerServiceWechatLink;
    }
}
