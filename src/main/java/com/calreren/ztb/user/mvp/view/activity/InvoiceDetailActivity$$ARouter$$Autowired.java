/*
 * Fills InvoiceDetailActivity from its launching intent. invoiceDetail comes from the
 * "invoiceDetail" serializable extra and is null when absent. money comes from the "money" string
 * extra and keeps its current value when there is no extras bundle or no such key.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.user.bean.InvoiceDetailBean;

import router.RouteNavigator;

public class InvoiceDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    InvoiceDetailActivity substitute = (InvoiceDetailActivity)target;
    substitute.invoiceDetail = (InvoiceDetailBean)substitute.getIntent().getSerializableExtra("invoiceDetail");
    substitute.money = substitute.getIntent().getExtras() == null ? substitute.money : substitute.getIntent().getExtras().getString("money", substitute.money);
  }
}
