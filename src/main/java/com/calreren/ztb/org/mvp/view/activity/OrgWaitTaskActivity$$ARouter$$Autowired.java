/*
 * Fills OrgWaitTaskActivity.orgInfo from the "orgInfo" serializable intent extra. Unlike the
 * string injector, a missing extra sets the field to null rather than keeping its previous value.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import router.RouteNavigator;

public class OrgWaitTaskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    OrgWaitTaskActivity substitute = (OrgWaitTaskActivity)target;
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
