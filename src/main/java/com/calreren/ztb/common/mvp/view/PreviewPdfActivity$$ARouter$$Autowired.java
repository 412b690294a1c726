/*
 * Copies PreviewPdfActivity's launch extras into its autowired fields when ARouter injects it.
 * Each String field is read from getExtras(), which is null-checked first, so an intent with no
 * extras leaves them all at their current values. A bundle that lacks a key does the same.
 * previewType uses getIntExtra and keeps its current value when absent, which is 0 for a new
 * activity.
 */
package com.calreren.ztb.common.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewPdfActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewPdfActivity substitute = (PreviewPdfActivity) target;
    substitute.previewUrl = substitute.getIntent().getExtras() == null ? substitute.previewUrl : substitute.getIntent().getExtras().getString("previewUrl", substitute.previewUrl);
    substitute.shareUrl = substitute.getIntent().getExtras() == null ? substitute.shareUrl : substitute.getIntent().getExtras().getString("shareUrl", substitute.shareUrl);
    // Only the value 1 is acted on downstream, where it shows the invoice and email bar.
    substitute.previewType = substitute.getIntent().getIntExtra("previewType", substitute.previewType);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    substitute.money = substitute.getIntent().getExtras() == null ? substitute.money : substitute.getIntent().getExtras().getString("money", substitute.money);
  }
}
