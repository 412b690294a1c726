/*
 * Carries the whole filter of the scan operation records. It holds three option lists, set through
 * setters, and three selection lists plus a time range, which are public fields that the page
 * changes directly. The class and all three nested types are Serializable, which lets the full
 * filter, selections included, travel in a Bundle or Intent extra.
 */
package com.calreren.ztb.scan.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫码操作记录的筛选条件：可选项来自服务端，已选项与时间段由页面填写
 */
public class ScanOperationFilterBean implements Serializable {

    /**
     * These three option lists are null until their setters run, so readers must handle null.
     */
    private List<ListOperationTypeBean> listOperationType;
    private List<ListPlatformInfoBean> listPlatformInfo;
    private List<ListOrgMemberBean> listOrgMember;
    /**
     * The selection lists start out empty rather than null, so the page can add to them at once.
     */
    public List<ListOperationTypeBean> selectedOperationType = new ArrayList<>();
    public List<ListPlatformInfoBean> selectedPlatform = new ArrayList<>();
    public List<ListOrgMemberBean> selectedOrgMember = new ArrayList<>();
    /**
     * Plain strings with no format checked here; both are null until the page sets them.
     */
    public String startTime;
    public String endTime;

    public List<ListOperationTypeBean> getListOperationType() {
        return listOperationType;
    }

    public List<ListPlatformInfoBean> getListPlatformInfo() {
        return listPlatformInfo;
    }

    public List<ListOrgMemberBean> getListOrgMember() {
        return listOrgMember;
    }

    public void setListOperationType(List<ListOperationTypeBean> listOperationType) {
        this.listOperationType = listOperationType;
    }

    public void setListPlatformInfo(List<ListPlatformInfoBean> listPlatformInfo) {
        this.listPlatformInfo = listPlatformInfo;
    }

    public void setListOrgMember(List<ListOrgMemberBean> listOrgMember) {
        this.listOrgMember = listOrgMember;
    }

    /**
     * 操作类型
     */
    public static class ListOperationTypeBean implements Serializable {

        /**
         * There are no setters, so only the class itself or reflection-based parsing can fill
         * these.
         */
        private String dictKey;
        private String dictValue;

        public String getDictKey() {
            return dictKey;
        }

        public String getDictValue() {
            return dictValue;
        }
    }

    /**
     * 平台
     */
    public static class ListPlatformInfoBean implements Serializable {

        private String platformCode;
        private String platformName;

        public String getPlatformCode() {
            return platformCode;
        }

        public String getPlatformName() {
            return platformName;
        }
    }

    /**
     * 企业成员
     */
    public static class ListOrgMemberBean implements Serializable {

        private String userId;
        private String realName;

        public String getUserId() {
            return userId;
        }

        public String getRealName() {
            return realName;
        }
    }
}
