/*
 * Serves the organisation calls that other modules reach through the router. Each query builds the
 * organisation API from the shared HTTP client and returns a Flowable that has gone through the
 * same scheduler transformer and then the data transformer, so callers get results only by
 * subscribing. The only state is the Context passed to init, and setOrgInfo needs it to store the
 * current organisation id, so init has to run first. setOrgInfo then posts "select_org_home" on
 * EventBus; OrgListFragment redraws its list when it receives that event.
 */
package com.calreren.ztb.org.service;

import android.content.Context;
import android.text.TextUtils;

import app.util.AppUtils;
import app.util.RxTransformers;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import com.calreren.ztb.common.bean.OrgAuthWillExpiredBean;
import com.calreren.ztb.common.bean.OrgEIdBean;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.service.IOrgService;

import java.util.List;

import app.api.OrgApiService;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 企业服务实现类: what other modules ask of the organisation module.
 */
@Route(name = "企业服务", path = "/org/service")
public class IOrgServiceImpl implements IOrgService {

    /**
     * Null until init runs; only setOrgInfo reads it.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Looked up from the client singleton on every call rather than kept in a field.
     */
    private static OrgApiService api() {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class);
    }

    @Override
    public Flowable<OrgInfoBean> getOrgInfo(String orgId) {
        return api().getOrgDetail(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<OrgInfoBean> getJoinedOrgInfo(String orgId) {
        return api().getOrgUserStatus(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<OrgEIdBean.OrgInfo> getOrgEIdInfo(String orgId) {
        return api().getElectricLicenseOrgInfo(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<OrgAuthTimeDetail> getOrgAuthTimeDetail(String orgId) {
        return api().getOrgAuthExpireTime(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * auditNodeType is the scene of the authorisation: "01" main manager, "00" group manager,
     * "02" legal representative's seal.
     */
    @Override
    public Flowable<ApplyStatusBean> getApplyStatus(String orgId, String groupId, String auditNodeType) {
        return api().getOrgCertificateAuditsStatus(orgId, groupId, auditNodeType)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<List<OrgAuthWillExpiredBean>> getAuthWillExpiredList() {
        return api().listOrgAuthWillExpired()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<List<OrgInfoBean>> getOrgList() {
        return api().listOrgs()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * Makes the organisation the signed-in user's current one (stored as sp_org_id_<userId>)
     * when the user belongs to it, and tells the organisation tab. Anything else is left as it
     * was.
     */
    @Override
    public void setOrgInfo(OrgInfoBean orgInfoBean) {
        // Returns without storing or posting anything if the bean is null, its id is empty, or
        // isJoin is not "01". For example, a bean with isJoin "00" changes nothing.
        if (orgInfoBean == null || TextUtils.isEmpty(orgInfoBean.getOrgId()) || !"01".equals(orgInfoBean.getIsJoin())) {
            return;
        }
        // The id is stored before the event is posted, so a subscriber that reads it back on the
        // event sees the new id.
        AppUtils.setOrgId(context, orgInfoBean.getOrgId());
        // The event carries no bundle, so receivers know only that the selection changed.
        EventBus.getDefault().post(new EventMessage("select_org_home", null));
    }
}
