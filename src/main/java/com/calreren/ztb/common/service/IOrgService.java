package com.calreren.ztb.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import com.calreren.ztb.common.bean.OrgAuthWillExpiredBean;
import com.calreren.ztb.common.bean.OrgEIdBean;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;

import java.util.List;

import observable.HttpObservable;

public interface IOrgService extends IProvider {
    HttpObservable<OrgInfoBean> getOrgInfo(String orgId);

    /**
     * Push jumps check this first. Only getIsJoin() equal to "01" lets navigation go on to
     * getOrgInfo.
     */
    HttpObservable<OrgInfoBean> getJoinedOrgInfo(String orgId);

    HttpObservable<OrgEIdBean.OrgInfo> getOrgEIdInfo(String orgId);

    HttpObservable<OrgAuthTimeDetail> getOrgAuthTimeDetail(String groupId);

    /**
     * Push jumps pass fromType here: CODE_00 for 301, CODE_02 for 302, CODE_01 otherwise.
     */
    HttpObservable<ApplyStatusBean> getApplyStatus(String orgId, String groupId, String auditNodeType);

    HttpObservable<List<OrgAuthWillExpiredBean>> getAuthWillExpiredList();

    HttpObservable<List<OrgInfoBean>> getOrgList();

    void setOrgInfo(OrgInfoBean orgInfoBean);
}
