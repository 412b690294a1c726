package com.calreren.ztb.org.bean;

import java.io.Serializable;

/**
 * 企业操作记录
 */
public class OrgOperationRecordBean implements Serializable {
}
