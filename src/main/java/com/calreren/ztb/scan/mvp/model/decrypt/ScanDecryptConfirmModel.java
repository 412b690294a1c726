/*
 * Adds a decrypt confirmation request to the scan confirm model, so one instance also serves the
 * inherited getConfirmInfo and verifyId. decryptConfirm forwards its ten arguments, including
 * cipherText, verifierDid, purpose and challenge, to the ScanApiService method of the same name.
 * It runs the result through the same two transformers.
 */
package com.calreren.ztb.scan.mvp.model.decrypt;

import decryptconfirm.DecryptConfirmModel;

import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.model.ScanConfirmModel;

import io.reactivex.rxjava3.core.Flowable;

import app.util.RxTransformers;

public class ScanDecryptConfirmModel extends ScanConfirmModel implements DecryptConfirmModel {
  @Override
  public Flowable<ZTBHttpResult> decryptConfirm(String did, String encryptoAlgo, String did_pwd, String did_keyUri, String srvOid, String cipherText, String verifierDid, String purpose, String challenge, String toOrgId) {
    return ZTBHttpClient.getInstance().getApiService(scanapi.ScanApiService.class).decryptConfirm(did,encryptoAlgo,did_pwd,did_keyUri,srvOid,cipherText,verifierDid,purpose,challenge,toOrgId)
            .compose(RxTransformers.schedulerTransformer())
            .compose(RxTransformers.dataTransformer());
  }
}
