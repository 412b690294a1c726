/*
 * Copies the fromType extra from the Intent into VerifyPasswordActivity during ARouter injection,
 * keeping the field's current value when the extra is absent. fromType then chooses the page
 * title, the prompt and what happens after verification.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyPasswordActivity substitute = (VerifyPasswordActivity)target;
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
