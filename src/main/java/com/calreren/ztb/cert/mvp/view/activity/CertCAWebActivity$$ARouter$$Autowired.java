/*
 * Copies the string and int extras from the launching Intent into the matching fields of
 * CertCAWebActivity, so that the activity's routed parameters are filled in before it uses them.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CertCAWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CertCAWebActivity substitute = (CertCAWebActivity)target;
    // When the Intent has no extras bundle, the field keeps its current value. When the bundle
    // exists but lacks the key, getString returns the current value as its default, so the field
    // is also left unchanged.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.certCa = substitute.getIntent().getExtras() == null ? substitute.certCa : substitute.getIntent().getExtras().getString("certCa", substitute.certCa);
    substitute.certCode = substitute.getIntent().getExtras() == null ? substitute.certCode : substitute.getIntent().getExtras().getString("certCode", substitute.certCode);
    substitute.version = substitute.getIntent().getExtras() == null ? substitute.version : substitute.getIntent().getExtras().getString("version", substitute.version);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.time = substitute.getIntent().getExtras() == null ? substitute.time : substitute.getIntent().getExtras().getString("time", substitute.time);
    substitute.platform = substitute.getIntent().getExtras() == null ? substitute.platform : substitute.getIntent().getExtras().getString("platform", substitute.platform);
    // getIntExtra already falls back to its default when there are no extras, so no null check is
    // needed. With no "from" extra, from stays at its field value, 0 unless set earlier.
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
