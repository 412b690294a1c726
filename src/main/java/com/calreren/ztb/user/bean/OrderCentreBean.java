/*
 * Serializable record of one order in an order list: order identifiers and source, order, invoice
 * and use statuses, organisation and platform identity, product and price, payment details, and
 * invoice links. All twenty-three fields are strings with plain getters and setters. Amounts,
 * times and statuses are therefore neither parsed nor validated here, and each unset field reads
 * back as null.
 */
package com.calreren.ztb.user.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Changing the
 * field set breaks deserialization of instances written before the change.
 */
public class OrderCentreBean implements Serializable {
    private String caType;
    private String createTime;
    private String createUser;
    private String downloadUrl;
    private String invoicePdfUrl;
    /**
     * invoiceStatus, orderStatus and useStatus are independent strings, and none is checked
     * against another.
     */
    private String invoiceStatus;
    private String orderId;
    /**
     * orderId and orderSn are two separate identifiers stored independently, and nothing here
     * keeps them consistent with each other.
     */
    private String orderSn;
    /**
     * orderSource and orderSourceDesc are set separately, so nothing here derives one from the
     * other or keeps them in step.
     */
    private String orderSource;
    private String orderSourceDesc;
    private String orderStatus;
    private String orgId;
    private String orgName;
    /**
     * payAmount and totalAmount are both strings, so comparing them needs parsing first. Plain
     * string comparison misorders values: "9.00".compareTo("10.00") is positive because '9' sorts
     * after '1'.
     */
    private String payAmount;
    private String payMode;
    /**
     * createTime and paymentTime keep whatever text format the source supplied. Sorting them as
     * strings matches time order only if that format is fixed-width and most-significant-first.
     */
    private String paymentTime;
    private String platformCode;
    private String platformName;
    private String priceId;
    private String productName;
    private String totalAmount;
    private String useStatus;
    private String userId;

    public String getCaType() {
        return caType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getInvoicePdfUrl() {
        return invoicePdfUrl;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getOrderSourceDesc() {
        return orderSourceDesc;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPriceId() {
        return priceId;
    }

    public String getProductName() {
        return productName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setCaType(String caType) {
        this.caType = caType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setInvoicePdfUrl(String invoicePdfUrl) {
        this.invoicePdfUrl = invoicePdfUrl;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setOrderSourceDesc(String orderSourceDesc) {
        this.orderSourceDesc = orderSourceDesc;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
