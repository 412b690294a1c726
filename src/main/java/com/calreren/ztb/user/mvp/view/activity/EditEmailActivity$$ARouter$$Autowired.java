/*
 * Fills the three @Autowired fields of EditEmailActivity from its launching intent. Each field
 * keeps its current value when its extra is missing: the ints through getIntExtra's default, and
 * orderId both when the intent has no extras and when the key is absent.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouteNavigator;

public class EditEmailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    EditEmailActivity substitute = (EditEmailActivity)target;
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    substitute.invoiceType = substitute.getIntent().getIntExtra("invoiceType", substitute.invoiceType);
  }
}
