/*
 * Serializable record of one invoice: identifiers, amount, title, tax number, use status, the
 * owning user and order, and several links to the invoice in different forms. All thirteen fields
 * are strings, including the amount and the creation time, so no numeric or date parsing happens
 * here.
 */
package com.calreren.ztb.user.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value and makes instances serialized before the change fail to
 * deserialize.
 */
public class InvoiceDetailBean implements Serializable {
    private String createTime;
    /**
     * downloadUrl, ofdUrl and xmlUrl are stored independently, so any of them may be null while
     * the others are set.
     */
    private String downloadUrl;
    private String id;
    /**
     * Kept as text, so any arithmetic or formatting must parse it first, and a null or non-numeric
     * value is not rejected here.
     */
    private String invoiceAmount;
    private String invoiceNumber;
    private String invoiceTitle;
    private String ofdUrl;
    private String orderId;
    private String orderSn;
    private String taxNumber;
    private String useStatus;
    private String userId;
    private String xmlUrl;

    public String getCreateTime() {
        return createTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getOfdUrl() {
        return ofdUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public String getUserId() {
        return userId;
    }

    public String getXmlUrl() {
        return xmlUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setOfdUrl(String ofdUrl) {
        this.ofdUrl = ofdUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setXmlUrl(String xmlUrl) {
        this.xmlUrl = xmlUrl;
    }
}
