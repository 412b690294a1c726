/*
 * Fills a PublicWebViewActivity's url, title and popup fields from its launch intent when ARouter
 * injection runs, and each field keeps its existing value if its extra is missing. The string
 * extras go through getExtras with a null check, while popup uses getBooleanExtra, which falls
 * back to the current value by itself.
 */
package com.calreren.ztb.common.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublicWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublicWebViewActivity substitute = (PublicWebViewActivity)target;
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.popup = substitute.getIntent().getBooleanExtra("popup", substitute.popup);
  }
}
