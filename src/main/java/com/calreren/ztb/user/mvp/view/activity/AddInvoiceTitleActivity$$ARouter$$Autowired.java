/*
 * Copies route extras from the starting intent into the @Autowired fields of an
 * AddInvoiceTitleActivity instance when inject is called on it.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;

import router.RouteNavigator;

public class AddInvoiceTitleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up here, but neither extra below is read through it.
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    AddInvoiceTitleActivity substitute = (AddInvoiceTitleActivity)target;
    // If the intent has no "invoiceTitle" extra this sets the field to null, which
    // loadInvoiceTitle treats as add mode.
    substitute.invoiceTitle = (InvoiceTitleListBean)substitute.getIntent().getSerializableExtra("invoiceTitle");
    // The field's current value is the default, so a missing "isEdit" extra leaves it false.
    substitute.isEdit = substitute.getIntent().getBooleanExtra("isEdit", substitute.isEdit);
  }
}
