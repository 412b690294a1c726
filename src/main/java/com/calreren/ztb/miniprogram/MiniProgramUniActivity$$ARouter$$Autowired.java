package com.calreren.ztb.miniprogram;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.bean.ApplicationCenterBean;

import r0.a_2;

public class MiniProgramUniActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.c().g(SerializationService.class);
    MiniProgramUniActivity substitute = (MiniProgramUniActivity)target;
    substitute.appData = (ApplicationCenterBean.Records) substitute.getIntent().getSerializableExtra("appData");
  }
}
