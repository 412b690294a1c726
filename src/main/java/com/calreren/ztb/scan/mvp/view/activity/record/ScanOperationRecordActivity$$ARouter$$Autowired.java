/*
 * Injects ScanOperationRecordActivity's orgInfo field from the launching intent when ARouter runs
 * its autowiring for that activity.
 */
package com.calreren.ztb.scan.mvp.view.activity.record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.common.contract.OrgInfoBean;

public class ScanOperationRecordActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up ARouter's registered SerializationService on each inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanOperationRecordActivity substitute = (ScanOperationRecordActivity)target;
    // Reads the "orgInfo" extra as Serializable; the field is null when the extra is absent.
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
