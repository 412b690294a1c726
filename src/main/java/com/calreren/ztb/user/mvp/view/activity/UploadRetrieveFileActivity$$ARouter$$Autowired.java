/*
 * Copies four string extras from the launch intent into UploadRetrieveFileActivity's annotated
 * fields when ARouter injects the target. Each field keeps its current value when the intent has
 * no extras or lacks that key.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class UploadRetrieveFileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadRetrieveFileActivity substitute = (UploadRetrieveFileActivity)target;
    // getString falls back to the field's own value, so an absent "modifyId" leaves modifyId
    // unchanged, which is null by default.
    substitute.modifyId = substitute.getIntent().getExtras() == null ? substitute.modifyId : substitute.getIntent().getExtras().getString("modifyId", substitute.modifyId);
    substitute.identityType = substitute.getIntent().getExtras() == null ? substitute.identityType : substitute.getIntent().getExtras().getString("identityType", substitute.identityType);
    substitute.identityTypeValue = substitute.getIntent().getExtras() == null ? substitute.identityTypeValue : substitute.getIntent().getExtras().getString("identityTypeValue", substitute.identityTypeValue);
    substitute.realName = substitute.getIntent().getExtras() == null ? substitute.realName : substitute.getIntent().getExtras().getString("realName", substitute.realName);
  }
}
