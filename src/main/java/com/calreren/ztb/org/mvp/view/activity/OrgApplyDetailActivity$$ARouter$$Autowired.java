/*
 * Fills OrgApplyDetailActivity's authRecord field from the launching intent by reading the
 * Serializable extra stored under "recordBean", the key named in that field's @Autowired
 * annotation.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.org.bean.OrgApplyAuthRecordBean;

public class OrgApplyDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrgApplyDetailActivity substitute = (OrgApplyDetailActivity)target;
        // When the intent has no "recordBean" extra, getSerializableExtra yields null, so
        // authRecord becomes null rather than keeping an earlier value.
        substitute.authRecord = (OrgApplyAuthRecordBean)substitute.getIntent().getSerializableExtra("recordBean");
    }
}
