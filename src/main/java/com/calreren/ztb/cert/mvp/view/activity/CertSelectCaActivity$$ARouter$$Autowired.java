/*
 * Fills the target activity's two injected fields from its launch intent; the target must be a
 * CertSelectCaActivity or the cast fails.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.cert.bean.CertCaBean;

import java.util.ArrayList;

public class CertSelectCaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CertSelectCaActivity substitute = (CertSelectCaActivity)target;
        // Keeps the field's current value when the intent carries no extras bundle or no certCode
        // key.
        substitute.certCode = substitute.getIntent().getExtras() == null ? substitute.certCode : substitute.getIntent().getExtras().getString("certCode", substitute.certCode);
    substitute.certList = (ArrayList<CertCaBean>)substitute.getIntent().getSerializableExtra("certList");
  }
}
