/*
 * Copies the launching intent's extras into ScanOperationSearchActivity's injected fields. A
 * missing "dataType" or "isOrg" key leaves the field's current value in place, while "orgInfo" is
 * always overwritten, with null when that extra is absent.
 */
package com.calreren.ztb.scan.mvp.view.activity.record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import router.RouteNavigator;

public class ScanOperationSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The looked-up serialization service is stored but never read by inject.
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    ScanOperationSearchActivity substitute = (ScanOperationSearchActivity)target;
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
    // Extras are null-checked first because getString needs a bundle to call on.
    substitute.dataType = substitute.getIntent().getExtras() == null ? substitute.dataType : substitute.getIntent().getExtras().getString("dataType", substitute.dataType);
    substitute.isOrg = substitute.getIntent().getBooleanExtra("isOrg", substitute.isOrg);
  }
}
