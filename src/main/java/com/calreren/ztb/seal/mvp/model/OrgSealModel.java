/*
 * Supplies the enterprise seal list screen with three plain SealApiService calls. It fetches the
 * org's seals as SealInfoBean items, fetches a status and message about that list, and deletes one
 * seal by org and seal id.
 */
package com.calreren.ztb.seal.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.seal.api.SealApiService;
import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.seal.bean.OrgSealListMsgBean;

import java.util.List;

import contract.OrgSealModel2;
import io.reactivex.rxjava3.core.Flowable;

public class OrgSealModel extends BaseModel implements OrgSealModel2 {

    @Override
    public Flowable<List<SealInfoBean>> getSealList(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).listOrgSeal(orgId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<OrgSealListMsgBean> getOrgSealList(String orgId) {
        // This returns the list message bean from getOrgSealMsg, not seals; the seals themselves
        // come from getSealList.
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).getOrgSealMsg(orgId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<AuthExpiredResult> deleteSeal(String orgId, String sealId) {
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).deleteOrgSeal(orgId, sealId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
