/*
 * ARouter provider for organization data, with each query returned as a Flowable. The public
 * service's push jumps chain three of these calls: getJoinedOrgInfo, then getOrgInfo, then
 * getApplyStatus. The join flag and the audit status decide the final page.
 */
package com.calreren.ztb.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import com.calreren.ztb.common.bean.OrgAuthWillExpiredBean;
import com.calreren.ztb.common.bean.OrgEIdBean;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface IOrgService extends IProvider {
    Flowable<OrgInfoBean> getOrgInfo(String orgId);

    Flowable<OrgInfoBean> getJoinedOrgInfo(String orgId);

    Flowable<OrgEIdBean.OrgInfo> getOrgEIdInfo(String orgId);

    Flowable<OrgAuthTimeDetail> getOrgAuthTimeDetail(String groupId);

    /**
     * auditNodeType receives a fromType code that IPublicServiceImpl derives from the push type.
     */
    Flowable<ApplyStatusBean> getApplyStatus(String orgId, String groupId, String auditNodeType);

    Flowable<List<OrgAuthWillExpiredBean>> getAuthWillExpiredList();

    Flowable<List<OrgInfoBean>> getOrgList();

    void setOrgInfo(OrgInfoBean orgInfoBean);
}
