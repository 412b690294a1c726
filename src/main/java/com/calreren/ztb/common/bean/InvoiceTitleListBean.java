/*
 * Holds one invoice title: type, title text, tax number, address, phone, bank details and email. A
 * new instance has every field null, and ConfirmOrderModel.submitOrder sends such an empty bean
 * when no invoice is wanted.
 */
package com.calreren.ztb.common.bean;

import java.io.Serializable;

/**
 * 发票抬头
 */
public class InvoiceTitleListBean implements Serializable {

    /**
     * id, isInvoiceLine and receivePhone have getters only; submitOrder sends none of them.
     */
    private String id;
    private String invoiceType;
    /**
     * Kept apart from isInvoiceLine; neither one is derived from the other.
     */
    private String invoiceLine;
    private String isInvoiceLine;
    private String invoiceTitle;
    private String taxNumber;
    private String address;
    private String telephoneNum;
    private String bankName;
    private String bankAccount;
    private String email;
    private String receivePhone;

    public String getId() {
        return id;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getInvoiceLine() {
        return invoiceLine;
    }

    public String getIsInvoiceLine() {
        return isInvoiceLine;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getTelephoneNum() {
        return telephoneNum;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getEmail() {
        return email;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    /**
     * The nine setters match, one for one, the nine fields submitOrder sends, so a field added to
     * the order has to be added both here and there.
     */
    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceLine(String invoiceLine) {
        this.invoiceLine = invoiceLine;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTelephoneNum(String telephoneNum) {
        this.telephoneNum = telephoneNum;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
