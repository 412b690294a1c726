/*
 * Sets OrgListActivity.fromMessage from the launching Intent's boolean "fromMessage" extra,
 * keeping the field's current value, false by default, when the extra is absent.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgListActivity substitute = (OrgListActivity)target;
    substitute.fromMessage = substitute.getIntent().getBooleanExtra("fromMessage", substitute.fromMessage);
  }
}
