/*
 * Adds an encrypt confirmation request next to the inherited getConfirmInfo and verifyId.
 * encryptConfirm passes plainText and verifierDid, along with the shared key arguments, to the
 * matching ScanApiService call. It applies the scheduler transformer and then the data
 * transformer.
 */
package com.calreren.ztb.scan.mvp.model.encrypt;

import encryptconfirm.EncryptConfirmModel;

import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.model.ScanConfirmModel;

import io.reactivex.rxjava3.core.Flowable;

import app.util.RxTransformers;

public class ScanEncryptConfirmModel extends ScanConfirmModel implements EncryptConfirmModel {
  @Override
  public Flowable<ZTBHttpResult> encryptConfirm(String did, String encryptoAlgo, String did_pwd, String did_keyUri, String srvOid, String plainText, String verifierDid, String toOrgId) {
    return ZTBHttpClient.getInstance().getApiService(scanapi.ScanApiService.class).encryptConfirm(did,encryptoAlgo,did_pwd,did_keyUri,srvOid,plainText,verifierDid,toOrgId)
            .compose(RxTransformers.schedulerTransformer())
            .compose(RxTransformers.dataTransformer());
  }
}
