/*
 * Copies the "orgInfo" serializable extra of the launching Intent into
 * OrgUpdateNoticeActivity.orgInfo when inject is called with that activity.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import router.RouteNavigator;

public class OrgUpdateNoticeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().getService(SerializationService.class);
    OrgUpdateNoticeActivity substitute = (OrgUpdateNoticeActivity)target;
    // An absent extra leaves orgInfo null, and an extra of another type throws ClassCastException
    // at this cast.
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
