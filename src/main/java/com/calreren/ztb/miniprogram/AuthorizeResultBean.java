/*
 * Holds the code string of a mini-program authorisation result, read through getCode.
 */
package com.calreren.ztb.miniprogram;

import java.io.Serializable;

/**
 * 小程序授权结果
 */
public class AuthorizeResultBean implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }
}
