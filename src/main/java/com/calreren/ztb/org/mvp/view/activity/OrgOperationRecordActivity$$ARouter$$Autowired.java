package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgOperationRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgOperationRecordActivity substitute = (OrgOperationRecordActivity)target;
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }
}
