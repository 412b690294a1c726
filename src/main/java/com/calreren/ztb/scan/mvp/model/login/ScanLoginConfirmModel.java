/*
 * Adds a login confirmation request to the scan confirm model. loginConfirm sends the shared key
 * arguments plus challenge and toOrgId through the matching ScanApiService method. As in the
 * parent's calls, the Flowable passes through the scheduler transformer first and the data
 * transformer second.
 */
package com.calreren.ztb.scan.mvp.model.login;

import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.model.ScanConfirmModel;

import loginconfirm.LoginConfirmModel;

import io.reactivex.rxjava3.core.Flowable;

import app.util.RxTransformers;

public class ScanLoginConfirmModel extends ScanConfirmModel implements LoginConfirmModel {
  @Override
  public Flowable<ZTBHttpResult> loginConfirm(String did, String encryptoAlgo, String did_pwd, String did_keyUri, String srvOid, String challenge, String toOrgId) {
    return ZTBHttpClient.getInstance().getApiService(scanapi.ScanApiService.class).loginConfirm(did,encryptoAlgo,did_pwd,did_keyUri,srvOid,challenge,toOrgId)
            .compose(RxTransformers.schedulerTransformer())
            .compose(RxTransformers.dataTransformer());
  }
}
