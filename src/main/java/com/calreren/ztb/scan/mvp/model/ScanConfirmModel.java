/*
 * Network model for the scan confirm screens. Each method gets the ScanApiService from the
 * ZTBHttpClient singleton, forwards its arguments unchanged and in order, and applies the
 * scheduler transformer before the data transformer. The subclasses in the decrypt, encrypt,
 * login, message, revoke and sign packages inherit these two requests and add one of their own,
 * built the same way.
 */
package com.calreren.ztb.scan.mvp.model;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.VerifyIdBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.scan.bean.ScanConfirmBean;

import io.reactivex.rxjava3.core.Flowable;

import app.util.RxTransformers;


public class ScanConfirmModel extends BaseModel implements scanconfirm.ScanConfirmModel {
  @Override
  public Flowable<ScanConfirmBean> getConfirmInfo(String did, String encryptoAlgo, String did_pwd, String did_keyUri, String srvOid, String msg, String toOrgId) {
    return ZTBHttpClient.getInstance().getApiService(scanapi.ScanApiService.class).getConfirmInfo(did,encryptoAlgo,did_pwd,did_keyUri,srvOid,msg,toOrgId)
            .compose(RxTransformers.schedulerTransformer())
            .compose(RxTransformers.dataTransformer());
  }

  @Override
  public Flowable<VerifyIdBean> verifyId(String authOrgId, String authDid, String authOrgUrl, String authWallUrl) {
    return ZTBHttpClient.getInstance().getApiService(scanapi.ScanApiService.class).verifyId(authOrgId, authDid, authOrgUrl, authWallUrl)
            .compose(RxTransformers.schedulerTransformer())
            .compose(RxTransformers.dataTransformer());
  }
}
