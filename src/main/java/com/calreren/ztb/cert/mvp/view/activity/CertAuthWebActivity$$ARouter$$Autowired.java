/*
 * Copies six launch arguments from the Intent into CertAuthWebActivity's fields when ARouter
 * injects it. Five are strings read from the extras bundle, and the int "from" is read with
 * getIntExtra. For each string, a missing bundle or key leaves the field's current value in place.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouteNavigator;

public class CertAuthWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().getService(SerializationService.class);
    CertAuthWebActivity substitute = (CertAuthWebActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    // getIntExtra takes the field's existing value as its default, so an absent "from" keeps it,
    // which is 0 unless set earlier. This line needs no null-bundle check.
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.platform = substitute.getIntent().getExtras() == null ? substitute.platform : substitute.getIntent().getExtras().getString("platform", substitute.platform);
    substitute.certCa = substitute.getIntent().getExtras() == null ? substitute.certCa : substitute.getIntent().getExtras().getString("certCa", substitute.certCa);
    substitute.certCode = substitute.getIntent().getExtras() == null ? substitute.certCode : substitute.getIntent().getExtras().getString("certCode", substitute.certCode);
  }
}
