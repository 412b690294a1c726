/*
 * Shows an organisation's bank-payment verification page. The user types the amount received in
 * the company account and submits it, and the result decides where the flow goes next. initData
 * asks the presenter for payment details for orgId, and onResume reloads the org info. The
 * presenter answers through showPaymentDetail, showOrgInfo and showPaymentList. These callbacks
 * fill paymentInfo and orgInfo, which the click handlers and result routing read later. A confirm
 * dialog sits between the submit button and the request: VerifyDialogListener calls submitVerify,
 * and showPaymentList then either navigates away and finishes or shows the server message.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.bean.OrgQueryPaymentBean;
import com.calreren.ztb.org.mvp.model.OrgVerifyPaymentModel;
import com.calreren.ztb.org.mvp.presenter.OrgVerifyPaymentPresenter;

import app.bank.binding.ActivityVerifyPaymentBinding;

import app.contract.OrgPaymentDetailView;

import router.RouteNavigator;

@Route(path = "/org/OrgVerifyPaymentActivity")
public class OrgVerifyPaymentActivity extends ZTBBaseLoadingPageActivity<OrgVerifyPaymentPresenter>
        implements OrgPaymentDetailView {

    @Autowired
    String orgId;

    private ActivityVerifyPaymentBinding binding;
    /**
     * Set by showPaymentDetail; onVerifyClick and navigateToApplyPayment read it, so they rely on
     * that callback having run first.
     */
    private OrgQueryPaymentBean paymentInfo;
    /**
     * Set by showOrgInfo and read by the legal-auth icon click and by showPaymentList's routing.
     */
    private OrgInfoBean orgInfo;

    @Override
    protected View getContentView() {
        binding = ActivityVerifyPaymentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgVerifyPaymentPresenter(new OrgVerifyPaymentModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.queryPayment(orgId);
    }

    @Override
    public void initListener() {
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Drops a leading zero before a digit; a leading "." becomes "0."
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips a leading zero that is not followed by a dot, e.g. "05" becomes "5" and
                // "00" becomes "0", while "0.5" is left alone. setText fires this callback again,
                // but the new text no longer matches, so it does not loop. Example: typing "5"
                // after "0" gives start=1 and count=1, so the cursor goes to max(0, 1)=1, the end
                // of "5".
                if (s.toString().length() > 1 && s.charAt(0) == '0' && s.charAt(1) != '.') {
                    String str = s.toString().substring(1);
                    binding.etAmount.setText(str);
                    binding.etAmount.setSelection(Math.max(0, start + count - 1));
                }
                // A lone leading dot becomes "0." with the cursor after the dot at index 2.
                if (s.toString().startsWith(".")) {
                    binding.etAmount.setText("0.");
                    binding.etAmount.setSelection(2);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        ClickUtils.applySingleDebouncing(binding.btnSubmit, this::onVerifyClick);
        binding.ivLegalAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A legal-auth status of "00" opens the license upload screen; any other status
                // opens the license review screen. Both routes pass the formBankCert flag.
                if ("00".equals(orgInfo.getLegalAuthStatus())) {
                    RouteNavigator.getInstance().build("/org/OrgUploadLicenseActivity")
                            .withString("orgId", orgInfo.getOrgId())
                            .withBoolean("formBankCert", true)
                            .navigation();
                } else {
                    RouteNavigator.getInstance().build("/org/OrgUploadLicenseReviewActivity")
                            .withString("orgId", orgInfo.getOrgId())
                            .withBoolean("formBankCert", true)
                            .withString("orgId", orgId)
                            .navigation();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads org info on every resume, so the legal-auth icon and orgInfo are refreshed after
        // returning from the license screens opened from here.
        mPresenter.loadOrgInfo(orgId);
    }

    private void onVerifyClick(View view) {
        // When there are no attempts left (empty or "0"), the button acts as "apply for payment
        // again". This is the same condition under which showPaymentDetail disables the amount
        // field and changes the button text.
        if (TextUtils.isEmpty(paymentInfo.getVerifySurplusNum()) || "0".equals(paymentInfo.getVerifySurplusNum())) {
            navigateToApplyPayment();
            return;
        }
        if (TextUtils.isEmpty(binding.etAmount.getText().toString().trim())) {
            showMessage("请填写金额");
            return;
        }
        // Only the positive button goes on to submitVerify, through VerifyDialogListener.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("提示")
                .setMessage("请查询公司银行账户，并输入正确的收款金额")
                .setPositiveButton("立即核验", new VerifyDialogListener(this))
                .setNegativeButton("尚未到账", null)
                .show();
    }

    /**
     * Package-private so VerifyDialogListener can call it. The presenter's answer comes back
     * through showPaymentList.
     */
    void submitVerify() {
        showLoading();
        mPresenter.verifyPayment(orgId, binding.etAmount.getText().toString().trim());
    }

    private void navigateToApplyPayment() {
        RouteNavigator.getInstance()
                .build("/org/OrgApplyPaymentActivity")
                .withString("orgId", orgId)
                .withString("orgCode", paymentInfo.getOrgCode())
                .withString("orgName", paymentInfo.getOrgName())
                .navigation();
        // Closes this page once the re-apply screen is launched, so going back does not land on a
        // page with no attempts left.
        finish();
    }

    @Override
    public void initView() {

    }

    @Override
    public void showOrgInfo(OrgInfoBean bean) {
        this.orgInfo = bean;
        // An org flagged "01" as legal returns before the icon is made visible or given an image.
        if ("01".equals(bean.getIsOrgLegal())) {
            return;
        }
        binding.ivLegalAuth.setVisibility(View.VISIBLE);
        // Each of "01", "02" and "03" picks its own icon; any other status, "00" included, falls
        // back to the default apply icon.
        switch (bean.getLegalAuthStatus()) {
            case "01":
                binding.ivLegalAuth.setImageResource(com.calreren.ztb.org.R.mipmap.org_icon_legal_success);
                break;
            case "02":
                binding.ivLegalAuth.setImageResource(com.calreren.ztb.org.R.mipmap.org_icon_legal_refuse);
                break;
            case "03":
                binding.ivLegalAuth.setImageResource(com.calreren.ztb.org.R.mipmap.org_icon_legal_audit);
                break;
            default:
                binding.ivLegalAuth.setImageResource(com.calreren.ztb.org.R.mipmap.org_icon_legal_apply);
                break;
        }
    }

    @Override
    public void showPaymentDetail(OrgQueryPaymentBean bean) {
        paymentInfo = bean;
        binding.tvOrgName.setText(bean.getOrgName());
        binding.tvBankCard.setText(bean.getBankCard());
        binding.tvBankName.setText(bean.getBankName());
        // When attempts remain, the guide text gets a clickable link that opens openVerifyGuide,
        // and the button reads as verify. Otherwise the amount field is disabled and the button
        // turns into re-apply.
        if (!TextUtils.isEmpty(paymentInfo.getVerifySurplusNum()) && !"0".equals(paymentInfo.getVerifySurplusNum())) {
            SpanUtils.with(binding.tvGuide)
                        .append(bean.getMessage())
                        .append("查看指引")
                        .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, view -> openVerifyGuide())
                        .create();
            binding.btnSubmit.setText("验证金额");
        } else {
            binding.etAmount.setEnabled(false);
            binding.btnSubmit.setText("重新申请打款");
        }
        bindPaymentTips(bean);
        showContentPage();
    }

    private void bindPaymentTips(OrgQueryPaymentBean info) {
        // Builds the attempts line with the "remaining/max" count highlighted, e.g. remaining "2"
        // and max "3" render as "(2/3)" in the common blue colour.
        SpanUtils.with(binding.tvVerifyTip)
                .append("2. 您有（")
                .append(String.format("%1$s/%2$s", info.getVerifySurplusNum(), info.getVerifyMaxNum()))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.blue_common))
                .append(String.format("）次验证机会，若%s次金额均验证失败，需重新发起打款申请；", info.getVerifyMaxNum()))
                .create();
        binding.tvApplyTip.setText(String.format("3. 24小时内仅可申请%s次打款，超过后当日将无法申请打款。", info.getPaymentMaxNum()));
    }

    /**
     * Static because it needs nothing from the activity; it opens the shared web view with a fixed
     * title and guide page.
     */
    private static void openVerifyGuide() {
        RouteNavigator.getInstance().build("/public/PublicWebViewActivity")
                .withString("title", "企业对公账户认证指引")
                .withString("url", "https://resource.example/static/announcement/enterprise-payment-process/enterprise-payment-process.html")
                .navigation();
    }

    @Override
    protected String getPageTitle() {
        return "对公账户打款认证";
    }

    @Override
    public void showPaymentList(OrgQueryPaymentBean bean) {
        // Status "03" routes onward and closes this page. It goes to registration success if legal
        // auth is "01" or the org is flagged legal "01", to license upload if legal auth is "00",
        // and to license review otherwise. This branch reads orgInfo, so loadOrgInfo must have
        // delivered it before the verify result arrives.
        if ("03".equals(bean.getStatus())) {
            if ("01".equals(orgInfo.getLegalAuthStatus())
                    || "01".equals(orgInfo.getIsOrgLegal())) {
                RouteNavigator.getInstance()
                        .build("/org/OrgRegisterSuccessActivity")
                        .withString("orgId", orgId)
                        .navigation();
            } else if ("00".equals(orgInfo.getLegalAuthStatus())) {
                RouteNavigator.getInstance()
                        .build("/org/OrgUploadLicenseActivity")
                        .withString("orgId", orgInfo.getOrgId())
                        .navigation();
            } else {
                RouteNavigator.getInstance()
                        .build("/org/OrgUploadLicenseReviewActivity")
                        .withString("orgId", orgId)
                        .navigation();
            }
            finish();
        } else {
            // For any other status, the typed amount is cleared and the server's message is shown
            // as the dialog title.
            binding.etAmount.setText("");
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle(bean.getMessage())
                    .setPositiveButton("确定", (dialog, which) -> onPaymentDialogConfirm(bean, dialog, which))
                    .show();
        }
    }

    private void onPaymentDialogConfirm(OrgQueryPaymentBean bean, DialogInterface dialog, int which) {
        // Status "00" closes the page; any other status shows loading and queries the payment
        // again, which refreshes the remaining attempts and tips.
        if ("00".equals(bean.getStatus())) {
            finish();
        } else {
            showLoading();
            initData();
        }
    }
}
