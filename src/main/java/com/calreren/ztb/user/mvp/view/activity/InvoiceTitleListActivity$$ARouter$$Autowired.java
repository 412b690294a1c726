/*
 * Copies launch extras into an InvoiceTitleListActivity: the int "fromType" goes to fromType and
 * the string "type" goes to listType, and each field keeps its current value when its extra is
 * absent.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvoiceTitleListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoiceTitleListActivity substitute = (InvoiceTitleListActivity)target;
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    // getExtras() returns null when the intent carries no extras, so the Bundle is checked before
    // getString is called on it.
    substitute.listType = substitute.getIntent().getExtras() == null ? substitute.listType : substitute.getIntent().getExtras().getString("type", substitute.listType);
  }
}
