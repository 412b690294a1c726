/*
 * Drives organisation registration by region: loads the region tree under a parent id, registers
 * through registerNotMainlandOrg, registers with full base information through registerBaseInfo,
 * and reads base info for a ytId. Every method gets OrgApiService from
 * ZTBHttpClient.getInstance(), calls one endpoint and composes schedulerTransformer then
 * dataTransformer. No state is held between calls.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.org.bean.AreaListBean;
import com.calreren.ztb.org.bean.OrgRegisterBean;

import java.util.List;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgAreaModel;

public class OrgRegisterModel extends BaseModel implements OrgAreaModel {

    /**
     * 获取地区列表
     */
    @Override
    public Flowable<List<AreaListBean>> getAreaList(String parentId) {
        // Passes parentId straight to listRegionTree; the payload arrives as a List of
        // AreaListBean.
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .listRegionTree(parentId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * (选择地区登录)机构基本信息
     */
    @Override
    public Flowable<OrgRegisterBean> registerOrgBasic(String orgName, String areaId, String areaName, String certificateNo, String certificatePic, String orgId) {

        // Sends the six values to registerNotMainlandOrg in the same order as the parameters, with
        // orgId last.
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .registerNotMainlandOrg(orgName, areaId, areaName, certificateNo, certificatePic, orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * (选择地区登录)机构基本信息
     */
    @Override
    public Flowable<OrgRegisterBean> registerOrgFull(String orgId
            , String orgName
            , String creditCode
            , String legalName
            , String legalIdType
            , String legalIdNumber
            , String licensePic
            , String registerAddressName
            , String registerAddressDetail) {

        // The last three registerBaseInfo arguments are null here, whereas OrgRegisterManualModel
        // fills them with authorizeFullname, authorizeIdNumber and businessLicenseConfirm; the
        // first nine follow the parameter order.
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .registerBaseInfo(orgId, orgName, creditCode, legalName, legalIdType, legalIdNumber, licensePic, registerAddressName, registerAddressDetail, null, null, null)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<OrgInfoBean> getOrgInfoByArea(String ytId) {
        // Sends ytId to getOrgBaseInfo; the result is an OrgInfoBean.
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getOrgBaseInfo(ytId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
