/*
 * Populates PreviewImageActivity's autowired fields from its launch intent when ARouter injects
 * it. The ints and booleans keep their current values when their key is missing. tag is read
 * through getExtras() after a null check. imageList has no fallback, so a missing extra leaves it
 * null.
 */
package com.calreren.ztb.common.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewImageActivity substitute = (PreviewImageActivity) target;
    // PreviewImageActivity.initView calls imageList.size() right away, so callers must supply this
    // list.
    substitute.imageList = (java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia>) substitute.getIntent().getSerializableExtra("imageList");
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.isUrl = substitute.getIntent().getBooleanExtra("isUrl", substitute.isUrl);
    substitute.hideDelete = substitute.getIntent().getBooleanExtra("hideDelete", substitute.hideDelete);
    substitute.tag = substitute.getIntent().getExtras() == null ? substitute.tag : substitute.getIntent().getExtras().getString("tag", substitute.tag);
  }
}
