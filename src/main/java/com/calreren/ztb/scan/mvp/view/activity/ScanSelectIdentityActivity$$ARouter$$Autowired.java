/*
 * Injects the routing argument into a ScanSelectIdentityActivity: inject casts the target to that
 * activity and copies the intent's serializable "qrCodeInfo" extra into its qrCodeAction field.
 */
package com.calreren.ztb.scan.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.scan.bean.QrCodeActionBean;

import router.RouteNavigator;

public class ScanSelectIdentityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject gets any other object.
    ScanSelectIdentityActivity substitute = (ScanSelectIdentityActivity)target;
    substitute.qrCodeAction = (QrCodeActionBean) substitute.getIntent().getSerializableExtra("qrCodeInfo");
  }
}
