/*
 * Holds an electronic business licence registration or authentication result: status, message, two
 * QR values, user name and a nested OrgInfo. OrgInfo is Serializable too, which Java serialization
 * needs for a non-transient field when the outer bean is serialized.
 */
package com.calreren.ztb.common.bean;

import java.io.Serializable;

/**
 * 电子营业执照登记/认证结果
 */
public class OrgEIdBean implements Serializable {

    /**
     * status and msg are plain strings; nothing here checks or maps them.
     */
    private String status;
    private String msg;
    private String qrid;
    private String qrinfo;
    private String userName;
    private OrgInfo orgInfo;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getQrid() {
        return qrid;
    }

    public String getQrinfo() {
        return qrinfo;
    }

    public String getUserName() {
        return userName;
    }

    public OrgInfo getOrgInfo() {
        return orgInfo;
    }

    /**
     * setQrid is the outer class's only setter; the other outer fields are set only from outside
     * its methods.
     */
    public void setQrid(String qrid) {
        this.qrid = qrid;
    }

    /**
     * 电子营业执照上的企业信息
     */
    public static class OrgInfo implements Serializable {

        private String companyName;
        private String unisid;
        private String typeValue;
        private String name;
        /**
         * enttypeCn and enttype_cn, like regorgCn and regorg_cn, are separate fields. A value set
         * or filled under one spelling is not seen through the other's accessor: getEnttypeCn
         * reads only enttypeCn, and setEnttype_cn writes only enttype_cn.
         */
        private String enttypeCn;
        private String enttype_cn;
        private String regorgCn;
        private String regorg_cn;
        private String esdate;
        private String regcap;
        private String opscope;
        private String dom;
        private String image;
        /**
         * The only field with both a getter and a setter here, so a caller can replace it.
         */
        private String fileUrl;

        public String getCompanyName() {
            return companyName;
        }

        public String getUnisid() {
            return unisid;
        }

        public String getTypeValue() {
            return typeValue;
        }

        public String getName() {
            return name;
        }

        public String getEnttypeCn() {
            return enttypeCn;
        }

        public String getRegorgCn() {
            return regorgCn;
        }

        /**
         * Reads the underscore field, not regorgCn.
         */
        public String getRegorg_cn() {
            return regorg_cn;
        }

        public String getEsdate() {
            return esdate;
        }

        public String getRegcap() {
            return regcap;
        }

        public String getOpscope() {
            return opscope;
        }

        public String getDom() {
            return dom;
        }

        public String getImage() {
            return image;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setEnttype_cn(String enttype_cn) {
            this.enttype_cn = enttype_cn;
        }

        public void setRegorg_cn(String regorg_cn) {
            this.regorg_cn = regorg_cn;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
