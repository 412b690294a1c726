package com.calreren.ztb.cert.bean;

import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.List;

/**
 * 证书套餐计算的应付金额与有效期
 */
public class CalculateAmountBean implements Serializable {

    private String payAmount;
    private String calculateEndTime;
    /** What was taken off the list price, one {"name": "amount"} a row; empty when nothing. */
    private List<LinkedTreeMap<String, String>> discountDetailList;
    private String discountAmount;

    public String getPayAmount() {
        return payAmount;
    }

    public String getCalculateEndTime() {
        return calculateEndTime;
    }

    public List<LinkedTreeMap<String, String>> getDiscountDetailList() {
        return discountDetailList;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }
}
