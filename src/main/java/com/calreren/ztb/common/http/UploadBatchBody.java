package com.calreren.ztb.common.http;

/**
 * 批量上传的一个文件。IPublicServiceImpl.uploadFiles 把它（去掉 filePath 后）序列化成 JSON，
 * 作为 multipart 文件块的 filename 发给服务器。
 */
public class UploadBatchBody {

    /**
     * Local path or content:// uri; cleared before the body is serialised.
     */
    public String filePath;
    /**
     * Set from the file when it is sent.
     */
    public String fileName;
    /**
     * What the file is for, e.g. "idCardFront", "headPortrait", "sealImage".
     */
    public String bucket;
    /**
     * The record the file belongs to, where there is one (empty otherwise).
     */
    public String businessId;

    public UploadBatchBody(String filePath, String bucket) {
        this(filePath, bucket, "");
    }

    public UploadBatchBody(String filePath, String bucket, String businessId) {
        this.filePath = filePath;
        this.bucket = bucket;
        this.businessId = businessId;
    }
}
