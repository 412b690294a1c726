/*
 * Wraps the version-check answer: under data come the latest version's number, whether it is
 * mandatory, the change notes and the download address.
 */
package com.calreren.ztb.common.http.update;

import java.io.Serializable;

/**
 * 版本检查结果
 */
public class VersionBean implements Serializable {

    /**
     * Null when the answer has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 最新版本
     */
    public static class DataBean implements Serializable {

        private String version;
        /**
         * The mandatory flag is a string, so it must be compared as text.
         */
        private String isMandatory;
        private String contents;
        private String url;

        public String getVersion() {
            return version;
        }

        public String getIsMandatory() {
            return isMandatory;
        }

        public String getContents() {
            return contents;
        }

        public String getUrl() {
            return url;
        }
    }
}
