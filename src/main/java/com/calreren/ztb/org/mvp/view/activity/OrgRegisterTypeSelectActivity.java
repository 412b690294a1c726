/*
 * Lets the user pick how the organisation is verified. initData asks
 * OrgRegisterTypeSelectPresenter for the org info of the injected orgId. showOrgInfo stores that
 * info, shows the content, and shows the legal-person face option only when isOrgLegal is "01".
 * Each of the three options routes on with data read from the stored OrgInfoBean, so the handlers
 * rely on showOrgInfo having run first. The certificate-file option may first ask for confirmation
 * in a dialog.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.mvp.model.OrgRegisterTypeSelectModel;
import com.calreren.ztb.org.mvp.presenter.OrgRegisterTypeSelectPresenter;

import app.bank.binding.RegisterTypeSelectBinding;

import app.contract.OrgInfoSimpleView;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/org/OrgRegisterTypeSelect")
public class OrgRegisterTypeSelectActivity extends ZTBBaseLoadingPageActivity<OrgRegisterTypeSelectPresenter> implements OrgInfoSimpleView {
    private RegisterTypeSelectBinding binding;

    @Autowired
    String orgId;

    /**
     * Set by showOrgInfo, and read by every click handler below.
     */
    private OrgInfoBean orgInfo;

    @Override
    protected String getPageTitle() {
        return "选择认证方式";
    }

    @Override
    protected View getContentView() {
        binding = RegisterTypeSelectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mPresenter.loadTypeSelectOrgInfo(orgId);
    }

    @Override
    public void initListener() {
        binding.legalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the whole OrgInfoBean on as one serializable extra.
                ARouter.getInstance().build("/org/OrgRegisterLegalVerifyFaceActivity")
                        .withSerializable("orgInfo", orgInfo)
                        .navigation();
            }
        });

        binding.bankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the face route, this route gets the id, code and name as separate
                // strings.
                ARouter.getInstance().build("/org/OrgApplyPaymentActivity")
                        .withString("orgId", orgInfo.getOrgId())
                        .withString("orgCode", orgInfo.getOrgCode())
                        .withString("orgName", orgInfo.getOrgName())
                        .navigation();
            }
        });

        // Goes straight to the account-auth route when isOrgLegal is "01", or certificationStatus
        // is "02", or legalAuthStatus is neither "01" nor "03". Example: isOrgLegal "00",
        // certificationStatus "01" and legalAuthStatus "01" fail all three tests, so the dialog
        // opens. With legalAuthStatus "02" instead, the third test passes and navigation is
        // direct.
        binding.certFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-legal-person user whose legal authorization is under way must confirm before switching methods
                if ("01".equals(orgInfo.getIsOrgLegal())
                        || "02".equals(orgInfo.getCertificationStatus())
                        || !("01".equals(orgInfo.getLegalAuthStatus()) || "03".equals(orgInfo.getLegalAuthStatus()))) {
                    ARouter.getInstance().build("/org/OrgAccountAuthActivity")
                            .withString("orgId", orgInfo.getOrgId())
                            .navigation();
                } else {
                    // The continue button does the same navigation as the direct branch. The other
                    // button has no listener, so nothing navigates from it.
                    new ZTBAlertDialog.AlertBuilder(mContext)
                            .setTitle("提示").setMessage("更换企业证件照认证方式，需要重新上传企业认证授权书，请知悉")
                            .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ARouter.getInstance().build("/org/OrgAccountAuthActivity")
                                            .withString("orgId", orgInfo.getOrgId())
                                            .navigation();
                                }
                            }).setNegativeButton("重选方式", null)
                            .show();
                }
            }
        });
    }

    @Override
    public void initContract() {
        mPresenter = new OrgRegisterTypeSelectPresenter(new OrgRegisterTypeSelectModel(), this);
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfo) {
        this.orgInfo = orgInfo;
        showContentPage();
        // Any other value, null included, hides the face option; equals is called on the literal,
        // so a null field is never dereferenced.
        binding.legalView.setVisibility("01".equals(orgInfo.getIsOrgLegal()) ? View.VISIBLE : View.GONE);
    }
}
