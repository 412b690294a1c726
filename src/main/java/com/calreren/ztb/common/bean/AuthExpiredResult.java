/*
 * Holds a code and a message from an authorisation expiry check.
 */
package com.calreren.ztb.common.bean;

import java.io.Serializable;

/**
 * 授权过期校验结果：code 为 6001、6002 等时表示相关授权已过期
 */
public class AuthExpiredResult implements Serializable {

    /**
     * Kept as a String, so tests against values like 6001 must compare text, not numbers.
     */
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
