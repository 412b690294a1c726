/*
 * Holds the two read-only identifiers returned after an SMS verification code is sent.
 */
package com.calreren.ztb.common.bean;

import java.io.Serializable;

/**
 * 短信验证码发送结果
 */
public class SmsBean implements Serializable {

    private String id;
    private String smsId;

    public String getId() {
        return id;
    }

    public String getSmsId() {
        return smsId;
    }
}
