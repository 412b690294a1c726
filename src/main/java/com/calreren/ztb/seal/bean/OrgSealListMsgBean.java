/*
 * Read-only holder of a status string and a message string for the enterprise seal list; only
 * getters are declared.
 */
package com.calreren.ztb.seal.bean;

import java.io.Serializable;

/**
 * 企业印章列表的提示信息
 */
public class OrgSealListMsgBean implements Serializable {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
