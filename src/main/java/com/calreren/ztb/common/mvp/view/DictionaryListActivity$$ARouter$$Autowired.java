/*
 * Copies the launch intent's extras into DictionaryListActivity's autowired fields when ARouter
 * injects it. The two int fields keep their current values when their key is absent.
 */
package com.calreren.ztb.common.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class DictionaryListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DictionaryListActivity substitute = (DictionaryListActivity) target;
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    substitute.dicType = substitute.getIntent().getIntExtra("dicType", substitute.dicType);
    // This read has no default, so a missing idTypeList extra leaves the field null. loadListData
    // hands that value to addData when fromType and dicType are both not 1.
    substitute.idTypeList = (java.util.ArrayList<com.calreren.ztb.common.bean.DictionaryBean>) substitute.getIntent().getSerializableExtra("idTypeList");
  }
}
