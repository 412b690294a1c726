/*
 * Fills the confirm screen's qrCodeInfo and identity fields from the serializable extras of the
 * Intent that started it, under the keys qrCodeInfo and identity.
 */
package com.calreren.ztb.scan.mvp.view.activity.eid;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.scan.bean.QrCodeActionBean;
import com.calreren.ztb.scan.bean.ScanIdentityListBean;

public class ScanEIdConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ScanEIdConfirmActivity, otherwise this cast throws ClassCastException.
    ScanEIdConfirmActivity substitute = (ScanEIdConfirmActivity)target;
    // getSerializableExtra returns null for an absent key, and casting null succeeds, so a missing
    // extra leaves the field null.
    substitute.qrCodeInfo = (QrCodeActionBean)substitute.getIntent().getSerializableExtra("qrCodeInfo");
    substitute.identity = (ScanIdentityListBean)substitute.getIntent().getSerializableExtra("identity");
  }
}
