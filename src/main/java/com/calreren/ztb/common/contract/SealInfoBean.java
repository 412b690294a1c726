/*
 * Describes one seal as shown in seal lists, seal records and usage authorisations: identity, type
 * code and its description, number, image address, version, availability, creator and creation
 * time. Every server field is read-only, and only the two display flags can be changed.
 */
package com.calreren.ztb.common.contract;

import java.io.Serializable;

/**
 * 印章信息：印章列表、印章记录与用印授权中的一枚印章
 */
public class SealInfoBean implements Serializable {

    private String sealId;
    private String sealName;
    /**
     * sealType and sealTypeDesc are stored separately; nothing here derives one from the other.
     */
    private String sealType;
    private String sealTypeDesc;
    private String sealNumber;
    private String sealImageUrl;
    private String versionNum;
    /**
     * Availability is a string, not a boolean, so it is null when the answer leaves it out.
     */
    private String isAvailable;
    private String createUser;
    private String createTime;
    /**
     * Selection state for picking seals; false until setSelected is called.
     */
    private boolean selected;
    /**
     * Whether a list shows a delete control for this seal; also false until set.
     */
    private boolean showDelete;

    public String getSealId() {
        return sealId;
    }

    public String getSealName() {
        return sealName;
    }

    public String getSealType() {
        return sealType;
    }

    public String getSealTypeDesc() {
        return sealTypeDesc;
    }

    public String getSealNumber() {
        return sealNumber;
    }

    public String getSealImageUrl() {
        return sealImageUrl;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
