/*
 * Adds a revoke confirmation request to the scan confirm model. revokeConfirm forwards
 * vcId_encode, challenge, verifierDid and purpose, after the shared key arguments, to the matching
 * ScanApiService method. Like the other confirm calls, it composes the scheduler transformer and
 * then the data transformer.
 */
package com.calreren.ztb.scan.mvp.model.revoke;

import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.model.ScanConfirmModel;

import revokeconfirm.RevokeConfirmModel;

import io.reactivex.rxjava3.core.Flowable;

import app.util.RxTransformers;

public class ScanRevokeConfirmModel extends ScanConfirmModel implements RevokeConfirmModel {
  @Override
  public Flowable<ZTBHttpResult> revokeConfirm(String did, String encryptoAlgo, String did_pwd, String did_keyUri, String srvOid, String vcId_encode, String challenge, String verifierDid, String purpose, String toOrgId) {
    return ZTBHttpClient.getInstance().getApiService(scanapi.ScanApiService.class).revokeConfirm(did,encryptoAlgo,did_pwd,did_keyUri,srvOid,vcId_encode,challenge,verifierDid,purpose,toOrgId)
            .compose(RxTransformers.schedulerTransformer())
            .compose(RxTransformers.dataTransformer());
  }
}
