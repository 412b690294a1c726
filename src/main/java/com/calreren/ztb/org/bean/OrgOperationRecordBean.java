package com.calreren.ztb.org.bean;

import java.io.Serializable;

/**
 * 企业操作记录
 */
public class OrgOperationRecordBean implements Serializable {

    private String id;
    private String type;
    private String typeName;
    private String content;
    private String operatorName;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getContent() {
        return content;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
