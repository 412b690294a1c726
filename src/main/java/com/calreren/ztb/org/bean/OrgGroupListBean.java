/*
 * A management group with its member list, read through getters only.
 */
package com.calreren.ztb.org.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 管理组及其成员
 */
public class OrgGroupListBean implements Serializable {

    private String groupId;
    private String groupName;
    private List<OrgMemberInfoBean> memberList;
    /**
     * expand has no setter, so it keeps the received value, or false when absent.
     */
    private boolean expand;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<OrgMemberInfoBean> getMemberList() {
        return memberList;
    }

    public boolean isExpand() {
        return expand;
    }
}
