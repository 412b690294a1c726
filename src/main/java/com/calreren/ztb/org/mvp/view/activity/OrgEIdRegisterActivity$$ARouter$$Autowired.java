/*
 * Copies the starting intent's extras into the eIdResult, fromType and orgId fields of
 * OrgEIdRegisterActivity.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.bean.OrgEIdBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgEIdRegisterActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrgEIdRegisterActivity substitute = (OrgEIdRegisterActivity)target;
        // Null when the extra is missing. initData calls getOrgInfo on it without a check, so
        // callers must pass it.
        substitute.eIdResult = (OrgEIdBean)substitute.getIntent().getSerializableExtra("eIdResult");
        // When the extra is absent the current value is kept, and for fromType that is 0 unless
        // set earlier.
        substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
        substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    }
}
