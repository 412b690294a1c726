/*
 * Copies the launching intent's extras into an OrgSealListActivity passed in as target: "fromType"
 * into its int field and "orgInfo" into its OrgInfoBean field, with the serialization service
 * looked up first.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import router.RouteNavigator;

public class OrgSealListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    OrgSealListActivity substitute = (OrgSealListActivity)target;
    // When the intent has no "fromType", the field keeps its current value, which is 0 on a new
    // activity and selects the stored-organization mode.
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
// Yields null when the intent carries no "orgInfo".
substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
