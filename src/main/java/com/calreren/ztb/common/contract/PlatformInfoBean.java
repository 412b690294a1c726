/*
 * Describes one business platform in a selectable list: code, name, icon address, a grouping
 * letter and a purchased flag as received. Only belongLetter and selected can be changed after
 * creation.
 */
package com.calreren.ztb.common.contract;

import java.io.Serializable;

/**
 * 业务平台信息
 */
public class PlatformInfoBean implements Serializable {

    private String platformCode;
    private String platformName;
    private String platformIconUrl;
    /**
     * The index letter the list groups by; it has a setter, so it can be assigned after loading
     * rather than only received.
     */
    private String belongLetter;
    /**
     * The purchased flag is a string, so it is compared as text and is null when absent.
     */
    private String isBuyed;
    private boolean selected;

    public PlatformInfoBean() {
    }

    /**
     * Builds an entry with only code and name; icon, letter and purchased flag stay null.
     */
    public PlatformInfoBean(String platformCode, String platformName) {
        this.platformCode = platformCode;
        this.platformName = platformName;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformIconUrl() {
        return platformIconUrl;
    }

    public String getBelongLetter() {
        return belongLetter;
    }

    public String getIsBuyed() {
        return isBuyed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBelongLetter(String belongLetter) {
        this.belongLetter = belongLetter;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
