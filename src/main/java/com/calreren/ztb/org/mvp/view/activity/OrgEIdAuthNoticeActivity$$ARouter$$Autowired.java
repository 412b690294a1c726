/*
 * Copies two intent extras into OrgEIdAuthNoticeActivity during inject: fromType through
 * getIntExtra and orgId through the extras bundle. A missing extra keeps the field's current
 * value. A missing bundle skips the orgId read instead of calling getString on null.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgEIdAuthNoticeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgEIdAuthNoticeActivity substitute = (OrgEIdAuthNoticeActivity)target;
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
  }
}
