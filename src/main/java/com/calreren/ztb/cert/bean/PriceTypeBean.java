/*
 * Names one certificate price type plus a description and the client's selection flag.
 */
package com.calreren.ztb.cert.bean;

import java.io.Serializable;

/**
 * 证书价格类型
 */
public class PriceTypeBean implements Serializable {

    /**
     * Public as well as exposed through a getter, so code can write it directly even though it has
     * no setter.
     */
    public String caPriceType;
    private String desc;
    private boolean selected;

    public String getCaPriceType() {
        return caPriceType;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
