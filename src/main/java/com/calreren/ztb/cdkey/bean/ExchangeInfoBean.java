/*
 * Holds one exchange code's voucher data and serves as the result of a code lookup, the result of
 * an exchange, and each row of the exchange record list.
 */
package com.calreren.ztb.cdkey.bean;

import java.io.Serializable;

/**
 * 兑换码信息及兑换记录
 */
public class ExchangeInfoBean implements Serializable {

    /**
     * The class has no setters or constructor, so each field stays null unless something sets it
     * reflectively. The getters return the values as received.
     */
    private String id;
    private String ticketName;
    private String caType;
    private String platformName;
    /**
     * The date is kept as the raw string, and this class does no parsing or format check on it.
     */
    private String validityTermEndTime;
    private String userName;
    private String orgName;
    private String orderSn;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getCaType() {
        return caType;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getValidityTermEndTime() {
        return validityTermEndTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getCreateTime() {
        return createTime;
    }
}
