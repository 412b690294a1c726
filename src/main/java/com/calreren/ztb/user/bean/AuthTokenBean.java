/*
 * A read-only holder for three strings, exposed by getters; nothing in the class assigns the
 * fields, so each stays null until filled from outside, as by deserialisation.
 */
package com.calreren.ztb.user.bean;

import java.io.Serializable;

/**
 * 登录令牌
 */
public class AuthTokenBean implements Serializable {

    private String access_token;
    private String refresh_token;
    private String secretValue;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getSecretValue() {
        return secretValue;
    }
}
