/*
 * Describes one certificate price setting from CertPayModel.getPriceList, with its current and
 * original price and the computed end time. priceConfigId is the key that calculateAmount and
 * submitOrder take to refer to this setting. Only the end time and the selection flag can be
 * changed after the bean is built.
 */
package com.calreren.ztb.cert.bean;

import java.io.Serializable;

/**
 * 证书价格套餐
 */
public class PriceListBean implements Serializable {

    private String priceConfigId;
    private String priceType;
    private String caType;
    private String payServiceName;
    /**
     * Prices stay strings; callers comparing certPrice with originalPrice must parse both first.
     */
    private String certPrice;
    private String originalPrice;
    /**
     * isDiscount and isActivity are strings, not booleans, so they are compared as text.
     */
    private String isDiscount;
    private String isActivity;
    /**
     * The only data field with a setter, so a caller can overwrite it, for example with the value
     * from CalculateAmountBean, which has a field of the same name.
     */
    private String calculateEndTime;
    /**
     * Starts false and holds the client's own pick among the listed prices.
     */
    private boolean selected;

    public String getPriceConfigId() {
        return priceConfigId;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getCaType() {
        return caType;
    }

    public String getPayServiceName() {
        return payServiceName;
    }

    public String getCertPrice() {
        return certPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public String getIsActivity() {
        return isActivity;
    }

    public String getCalculateEndTime() {
        return calculateEndTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCalculateEndTime(String calculateEndTime) {
        this.calculateEndTime = calculateEndTime;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
