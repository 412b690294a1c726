/*
 * Copies route extras from the launching Intent into ModifyPasswordActivity's @Autowired fields
 * during ARouter injection. Each field keeps its current value when its key is absent: the int
 * extras use the field as the default. The string extras also fall back to the field when the
 * Intent has no extras bundle at all, so a bare Intent leaves password, oldPassword and modifyId
 * as they were.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyPasswordActivity substitute = (ModifyPasswordActivity)target;
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
    // getExtras() is checked before getString because a null bundle would otherwise throw here.
    substitute.password = substitute.getIntent().getExtras() == null ? substitute.password : substitute.getIntent().getExtras().getString("password", substitute.password);
    substitute.oldPassword = substitute.getIntent().getExtras() == null ? substitute.oldPassword : substitute.getIntent().getExtras().getString("oldPassword", substitute.oldPassword);
    substitute.modifyId = substitute.getIntent().getExtras() == null ? substitute.modifyId : substitute.getIntent().getExtras().getString("modifyId", substitute.modifyId);
  }
}
