/*
 * Reads the "exampleType" int extra into OrgCheckExampleActivity.exampleType during inject. The
 * field's current value is passed as the default, so a missing extra keeps it, which is 0 on a
 * fresh activity.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgCheckExampleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgCheckExampleActivity substitute = (OrgCheckExampleActivity)target;
    substitute.exampleType = substitute.getIntent().getIntExtra("exampleType", substitute.exampleType);
  }
}
