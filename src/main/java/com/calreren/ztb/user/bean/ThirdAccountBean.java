/*
 * Four read-only strings with getters; nothing in the class assigns them, so each is null until
 * filled from outside, for example by deserialisation.
 */
package com.calreren.ztb.user.bean;

import java.io.Serializable;

/**
 * 第三方账号及绑定状态
 */
public class ThirdAccountBean implements Serializable {

    private String type;
    private String name;
    private String icon;
    private String status;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getStatus() {
        return status;
    }
}
