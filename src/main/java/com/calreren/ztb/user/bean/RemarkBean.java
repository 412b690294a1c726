/*
 * Two read-only strings with getters; no code here assigns them, so both are null unless filled
 * from outside.
 */
package com.calreren.ztb.user.bean;

import java.io.Serializable;

/**
 * 帮助、客服条目的跳转信息（字典项 remark 中的 JSON）
 */
public class RemarkBean implements Serializable {

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
