/*
 * Copies the "modifyId" string extra from the launching intent into
 * RetrieveAccountActivity.modifyId. If the intent has no extras or lacks that key, the field keeps
 * its current value.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RetrieveAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
            serializationService = ARouter.getInstance().navigation(SerializationService.class);
                        RetrieveAccountActivity substitute = (RetrieveAccountActivity)target;
          substitute.modifyId = substitute.getIntent().getExtras() == null ? substitute.modifyId : 
      substitute.getIntent().getExtras().getString("modifyId",substitute.modifyId);
      }
}
