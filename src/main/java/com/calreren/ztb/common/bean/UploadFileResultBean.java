/*
 * Holds the id and the address of a stored file, as returned by an upload; both are read-only
 * strings.
 */
package com.calreren.ztb.common.bean;

import java.io.Serializable;

/**
 * 文件上传结果
 */
public class UploadFileResultBean implements Serializable {

    private String fileId;
    private String fileUrl;

    public String getFileId() {
        return fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
