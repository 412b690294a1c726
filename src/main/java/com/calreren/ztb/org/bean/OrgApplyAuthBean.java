/*
 * Read-only data for the seal-use authorisation form: the businesses and seals to choose from, the
 * auditor, the copy recipient and the expiry.
 */
package com.calreren.ztb.org.bean;

import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.contract.SealInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 用印授权申请页数据：可申请的业务、印章及审核人
 */
public class OrgApplyAuthBean implements Serializable {

    private List<DictionaryBean> bizList;
    private List<SealInfoBean> sealList;
    /**
     * The auditor comes as an id and a display name; the copy recipient has only a name.
     */
    private String auditUserId;
    private String auditUserName;
    private String ccUserName;
    private String expireTime;

    public List<DictionaryBean> getBizList() {
        return bizList;
    }

    public List<SealInfoBean> getSealList() {
        return sealList;
    }

    public String getAuditUserId() {
        return auditUserId;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public String getCcUserName() {
        return ccUserName;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
