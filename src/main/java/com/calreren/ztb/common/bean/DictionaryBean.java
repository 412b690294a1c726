/*
 * Represents one node of a dictionary tree: key, value, code, icon, parent id and sort, with a
 * children list of the same type so entries nest to any depth. selected and hideDivider are plain
 * mutable flags that start false. Every other field is a String and none of them is checked or
 * converted here.
 */
package com.calreren.ztb.common.bean;

import java.io.Serializable;
import java.util.List;

public class DictionaryBean implements Serializable {

    /**
     * Stored as given, like dictKey and dictValue; nothing here checks them.
     */
    private String code;
    private String dictKey;
    private String dictValue;
    private String icon;

    public boolean isHideDivider() {
        return hideDivider;
    }

    public void setHideDivider(boolean hideDivider) {
        this.hideDivider = hideDivider;
    }

    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean hideDivider;
    private String id;
    /**
     * isDeleted and isSealed are Strings, not booleans, so callers compare their text.
     */
    private String isDeleted;
    private String isSealed;
    /**
     * Links upward by id as text; nothing here checks it against the children list.
     */
    private String parentId;
    private String remark;
    /**
     * A String, so sorting on it compares text: "10" comes before "9".
     */
    private String sort;
    private String tenantId;
    /**
     * A primitive boolean, false until setSelected is called.
     */
    private boolean selected;

    /**
     * Null when absent; getChildren returns the list itself rather than a copy.
     */
    private List<DictionaryBean> children;

    public List<DictionaryBean> getChildren() {
       return children;
    }

    public void setChildren( List<DictionaryBean> children) {
        this.children = children;
    }

    public String getCode() {
        return code;
    }

    public String getDictKey() {
        return dictKey;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsSealed() {
        return isSealed;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSort() {
        return sort;
    }

    public String getTenantId() {
        return tenantId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsSealed(String isSealed) {
        this.isSealed = isSealed;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
