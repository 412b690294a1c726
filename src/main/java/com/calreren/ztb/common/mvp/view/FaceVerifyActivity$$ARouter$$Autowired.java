/*
 * Fills FaceVerifyActivity's autowired fields from its launch intent when ARouter injects it. The
 * String fields are read through getExtras(), which is checked for null first, so an intent with
 * no extras leaves them unchanged. A bundle that is present but lacks a key also keeps the field's
 * current value.
 */
package com.calreren.ztb.common.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class FaceVerifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaceVerifyActivity substitute = (FaceVerifyActivity) target;
    // Callers outside fromType 2 must pass userInfo. Without it the field is null, yet
    // submitFaceInfo reads its name and id number.
    substitute.userInfo = (com.calreren.ztb.common.contract.UserInfo) substitute.getIntent().getSerializableExtra("userInfo");
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    substitute.faceType = substitute.getIntent().getExtras() == null ? substitute.faceType : substitute.getIntent().getExtras().getString("faceType", substitute.faceType);
    substitute.realName = substitute.getIntent().getExtras() == null ? substitute.realName : substitute.getIntent().getExtras().getString("realName", substitute.realName);
    substitute.idNumber = substitute.getIntent().getExtras() == null ? substitute.idNumber : substitute.getIntent().getExtras().getString("idNumber", substitute.idNumber);
    substitute.modifyId = substitute.getIntent().getExtras() == null ? substitute.modifyId : substitute.getIntent().getExtras().getString("modifyId", substitute.modifyId);
  }
}
