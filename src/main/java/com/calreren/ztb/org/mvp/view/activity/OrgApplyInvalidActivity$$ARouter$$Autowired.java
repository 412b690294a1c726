/*
 * Copies the "orgId" and "authSceneType" string extras into OrgApplyInvalidActivity's fields of
 * the same names. If the intent has no extras bundle, or a key is missing, the field keeps its
 * current value instead of becoming null.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrgApplyInvalidActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrgApplyInvalidActivity substitute = (OrgApplyInvalidActivity)target;
        substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
        substitute.authSceneType = substitute.getIntent().getExtras() == null ? substitute.authSceneType : substitute.getIntent().getExtras().getString("authSceneType", substitute.authSceneType);
    }
}
