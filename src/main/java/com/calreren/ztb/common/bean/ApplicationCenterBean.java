/*
 * Holds a list of service-centre Records, each a flat set of string fields plus a nested
 * OutServiceIcon describing an icon file. All three classes implement Serializable, and that is
 * needed for each level: serializing the outer object also serializes the list, every Records in
 * it and each icon. Values such as times, flags, status and version are kept as strings, so any
 * parsing or comparison is left to callers.
 */
package com.calreren.ztb.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务中心列表
 *
 */

public class ApplicationCenterBean implements Serializable {

    /**
     * Null until set; getRecords returns the stored list itself, so changes made by a caller show
     * in this object.
     */
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    public void setRecords(List<Records> records) {
        this.records = records;
    }

    /**
     * Static nested, so it is created without an outer instance; it must stay Serializable because
     * it is serialized as part of the outer list.
     */
    public static class Records implements Serializable{

        private String appId;
        private String authLevel;
        private String classifyType;
        /**
         * Held as text; nothing here parses it into a date.
         */
        private String createTime;
        private String createUser;
        private String id;
        private String landingPageType;
        private String newCorner;
        /**
         * Stored as a String rather than a boolean, so callers compare its text value.
         */
        private String onLine;
        /**
         * May be null when no icon was set; callers read its fields only after checking.
         */
        private OutServiceIcon outServiceIcon;
        private String recommend;
        private String serviceCode;
        private String serviceDescription;
        private String serviceName;
        private String serviceUrl;
        /**
         * Held as text like createTime; no parsing here.
         */
        private String updateTime;
        private String updateUser;
        private String updateUserName;
        /**
         * Stored as a String, like the other flag fields.
         */
        private String useStatus;
        private String version;

        public String getAppId() {
            return appId;
        }

        public String getAuthLevel() {
            return authLevel;
        }

        public String getClassifyType() {
            return classifyType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getId() {
            return id;
        }

        public String getLandingPageType() {
            return landingPageType;
        }

        public String getNewCorner() {
            return newCorner;
        }

        public String getOnLine() {
            return onLine;
        }

        public OutServiceIcon getOutServiceIcon() {
            return outServiceIcon;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getServiceDescription() {
            return serviceDescription;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public String getUseStatus() {
            return useStatus;
        }

        public String getVersion() {
            return version;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAuthLevel(String authLevel) {
            this.authLevel = authLevel;
        }

        public void setClassifyType(String classifyType) {
            this.classifyType = classifyType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLandingPageType(String landingPageType) {
            this.landingPageType = landingPageType;
        }

        public void setNewCorner(String newCorner) {
            this.newCorner = newCorner;
        }

        public void setOnLine(String onLine) {
            this.onLine = onLine;
        }

        public void setOutServiceIcon(OutServiceIcon outServiceIcon) {
            this.outServiceIcon = outServiceIcon;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public void setServiceDescription(String serviceDescription) {
            this.serviceDescription = serviceDescription;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        public void setUseStatus(String useStatus) {
            this.useStatus = useStatus;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Static nested and Serializable, since it is serialized along with the Records that holds
         * it.
         */
        public static class OutServiceIcon implements Serializable{

            private String fileId;
            private String fileUrl;
            private String filePath;
            private String ossHost;
            private String originalFileName;
            private String filePathOrig;
            private String fileUrlOrig;
            /**
             * A boxed Boolean, so it is null when never set; unboxing a null to boolean throws
             * NullPointerException.
             */
            private Boolean success;

            public String getFileId() {
                return fileId;
            }

            public String getFilePath() {
                return filePath;
            }

            public String getFilePathOrig() {
                return filePathOrig;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public String getFileUrlOrig() {
                return fileUrlOrig;
            }

            public String getOriginalFileName() {
                return originalFileName;
            }

            public String getOssHost() {
                return ossHost;
            }

            /**
             * Can return null; see the field above.
             */
            public Boolean getSuccess() {
                return success;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public void setFilePathOrig(String filePathOrig) {
                this.filePathOrig = filePathOrig;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public void setFileUrlOrig(String fileUrlOrig) {
                this.fileUrlOrig = fileUrlOrig;
            }

            public void setOriginalFileName(String originalFileName) {
                this.originalFileName = originalFileName;
            }

            public void setOssHost(String ossHost) {
                this.ossHost = ossHost;
            }

            public void setSuccess(Boolean success) {
                this.success = success;
            }
        }
    }
}
