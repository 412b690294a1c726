/*
 * Fills OrgUpdateInfoActivity.orgInfo from its launching intent when ARouter calls this ISyringe's
 * inject.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import router.RouteNavigator;

public class OrgUpdateInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    OrgUpdateInfoActivity substitute = (OrgUpdateInfoActivity)target;
    // orgInfo is null when the "orgInfo" extra is absent; initView reads its name, code and type.
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
