/*
 * Fills PaySuccessActivity's routed fields from its Intent during ARouter injection. orgInfo is
 * read as a Serializable extra and cast, so it is null when the key is missing, while the two
 * booleans keep their current values as defaults.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class PaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaySuccessActivity substitute = (PaySuccessActivity)target;
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.isFromFast = substitute.getIntent().getBooleanExtra("isFromFast", substitute.isFromFast);
    substitute.isFree = substitute.getIntent().getBooleanExtra("isFree", substitute.isFree);
  }
}
