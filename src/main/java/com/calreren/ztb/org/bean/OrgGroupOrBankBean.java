/*
 * One row type shared by the group picker and the bank picker, with the group fields and bank
 * fields side by side. Only belongLetter and selected can change after creation; every other field
 * is read-only.
 */
package com.calreren.ztb.org.bean;

import java.io.Serializable;

/**
 * 管理组或开户银行：选择管理组、选择银行列表中的一项
 */
public class OrgGroupOrBankBean implements Serializable {

    private String groupId;
    private String groupName;
    private String groupManagerName;
    private String bankId;
    private String bankName;
    private String inCommonUse;
    private String belongLetter;
    private boolean selected;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupManagerName() {
        return groupManagerName;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getInCommonUse() {
        // inCommonUse is a string, not a boolean, and no value of it is interpreted here.
        return inCommonUse;
    }

    public String getBelongLetter() {
        return belongLetter;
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
