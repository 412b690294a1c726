/*
 * Copies the previewUrl, shareUrl, orderId and type extras from a PreviewPdfDialogActivity's
 * launch intent into its fields when ARouter injection runs. A field keeps its current value when
 * its extra is absent or the intent has no extras bundle.
 */
package com.calreren.ztb.common.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewPdfDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewPdfDialogActivity substitute = (PreviewPdfDialogActivity)target;
    substitute.previewUrl = substitute.getIntent().getExtras() == null ? substitute.previewUrl : substitute.getIntent().getExtras().getString("previewUrl", substitute.previewUrl);
    substitute.shareUrl = substitute.getIntent().getExtras() == null ? substitute.shareUrl : substitute.getIntent().getExtras().getString("shareUrl", substitute.shareUrl);
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    // type is read through getIntExtra, which falls back to the field's current value by itself
    // when extras are missing, so it needs no null check on the bundle.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
