/*
 * Implements SignApi on top of the scan confirm model, which adds the sign confirmation request.
 * signConfirm forwards plainText, verifierDid and purpose, with the shared key arguments and
 * toOrgId, to the matching ScanApiService method. It then applies the scheduler and data
 * transformers in order.
 */
package com.calreren.ztb.scan.mvp.model.sign;

import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.model.ScanConfirmModel;

import signcontract.SignApi;

import io.reactivex.rxjava3.core.Flowable;

import app.util.RxTransformers;

public class ScanSignConfirmModel extends ScanConfirmModel implements SignApi {
  @Override
  public Flowable<ZTBHttpResult> signConfirm(String did, String encryptoAlgo, String did_pwd, String did_keyUri, String srvOid, String plainText, String verifierDid, String purpose, String toOrgId) {
    return ZTBHttpClient.getInstance().getApiService(scanapi.ScanApiService.class).signConfirm(did,encryptoAlgo,did_pwd,did_keyUri,srvOid,plainText,verifierDid,purpose,toOrgId)
            .compose(RxTransformers.schedulerTransformer())
            .compose(RxTransformers.dataTransformer());
  }
}
