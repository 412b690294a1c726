/*
 * Holds the amount to pay and the resulting end time that CertPayModel.calculateAmount returns for
 * a chosen price setting, both as strings.
 */
package com.calreren.ztb.cert.bean;

import java.io.Serializable;

/**
 * 证书套餐计算的应付金额与有效期
 */
public class CalculateAmountBean implements Serializable {

    /**
     * Kept as a String, so any arithmetic or formatting first needs the caller to parse it.
     */
    private String payAmount;
    private String calculateEndTime;

    public String getPayAmount() {
        return payAmount;
    }

    public String getCalculateEndTime() {
        return calculateEndTime;
    }
}
