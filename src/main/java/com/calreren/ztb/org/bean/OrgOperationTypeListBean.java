/*
 * One operation type for organisation operation records, holding only a read-only name.
 */
package com.calreren.ztb.org.bean;

import java.io.Serializable;

/**
 * 企业操作记录的操作类型
 */
public class OrgOperationTypeListBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
