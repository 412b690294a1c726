/*
 * Adds a message-sign confirmation request to the scan confirm model. messageSignConfirm sends
 * both encryptoText and plainText, with the shared key arguments and toOrgId, to the matching
 * ScanApiService method. It applies the scheduler and data transformers in that order.
 */
package com.calreren.ztb.scan.mvp.model.message;

import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.model.ScanConfirmModel;

import messagesignconfirm.MessageSignConfirmModel;

import io.reactivex.rxjava3.core.Flowable;

import app.util.RxTransformers;

public class ScanMessageSignConfirmModel extends ScanConfirmModel implements MessageSignConfirmModel {
  @Override
  public Flowable<ZTBHttpResult> messageSignConfirm(String did, String encryptoAlgo, String did_pwd, String did_keyUri, String srvOid, String encryptoText, String plainText, String toOrgId) {
    return ZTBHttpClient.getInstance().getApiService(scanapi.ScanApiService.class).messageSignConfirm(did,encryptoAlgo,did_pwd,did_keyUri,srvOid,encryptoText,plainText,toOrgId)
            .compose(RxTransformers.schedulerTransformer())
            .compose(RxTransformers.dataTransformer());
  }
}
