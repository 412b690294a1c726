/*
 * Fills three fields of SelectIdentityActivity from the launching intent. orgInfo comes from the
 * "orgInfo" serializable extra and becomes null when it is absent. caType keeps its current value
 * if there are no extras or no such key. fromType reads the "fromType" int extra, with the field's
 * current value as the default.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import router.RouteNavigator;

public class SelectIdentityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    SelectIdentityActivity substitute = (SelectIdentityActivity)target;
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.caType = substitute.getIntent().getExtras() == null ? substitute.caType : substitute.getIntent().getExtras().getString("caType", substitute.caType);
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
