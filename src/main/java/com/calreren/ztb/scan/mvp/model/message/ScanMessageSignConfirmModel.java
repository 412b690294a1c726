package com.calreren.ztb.scan.mvp.model.message;

import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.model.ScanConfirmModel;

import messagecontract.MessageSignApi;

import ld.c_2;

import rx.RxTransformers;

/**
 * Message-sign flow. It also inherits getConfirmInfo and verifyId from ScanConfirmModel.
 */
public class ScanMessageSignConfirmModel extends ScanConfirmModel implements MessageSignApi {
  @Override
  public c_2<ZTBHttpResult> messageSignConfirm(String did, String encryptoAlgo, String did_pwd, String did_keyUri, String srvOid, String encryptoText, String plainText, String toOrgId) {
    // encryptoText comes before plainText, matching messageSignConfirm's parameter order.
    return ZTBHttpClient.getInstance().getApiService(scanapi.ScanApiService.class).messageSignConfirm(did,encryptoAlgo,did_pwd,did_keyUri,srvOid,encryptoText,plainText,toOrgId)
            .d(RxTransformers.schedulerTransformer())
            .d(RxTransformers.resultTransformer());
  }
}
