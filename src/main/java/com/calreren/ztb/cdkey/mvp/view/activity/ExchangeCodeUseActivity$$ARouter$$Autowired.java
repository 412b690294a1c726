/*
 * Copies the "exchangeInfo" Serializable extra from the target activity's launching intent into
 * its exchangeInfo field.
 */
package com.calreren.ztb.cdkey.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.cdkey.bean.ExchangeInfoBean;

import router.RouteNavigator;

public class ExchangeCodeUseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getRouter().getService(SerializationService.class);
    ExchangeCodeUseActivity substitute = (ExchangeCodeUseActivity)target;
    // If the extra is absent the field becomes null. A different serializable type under this key
    // throws ClassCastException.
    substitute.exchangeInfo = (ExchangeInfoBean)substitute.getIntent().getSerializableExtra("exchangeInfo");
  }
}
