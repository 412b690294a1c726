/*
 * Base screen for confirming a scanned QR action. initContract creates the presenter and initData
 * asks it to confirm the scan with the two injected beans; the presenter answers through
 * showScanResult or showScanError. The result picks one panel: certificate info with a confirm
 * button, a seal list, a purchase, or an authorisation request. Confirming runs a PIN check and
 * then fingerprint or password verification, and either one ends in presenter.verifyIdentity with
 * an MD5 hash. The preference "sp_verification_default" stores the last method that succeeded
 * locally and chooses the next default.
 */
package com.calreren.ztb.scan.mvp.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.EncryptUtils;
import com.codersun.fingerprintcompat.FingerManager;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.common.widget.dialog.ZTBPasswordDialog;
import com.calreren.ztb.scan.bean.QrCodeActionBean;
import com.calreren.ztb.scan.bean.ScanConfirmBean;
import com.calreren.ztb.scan.bean.ScanIdentityListBean;
import com.calreren.ztb.scan.mvp.presenter.ScanConfirmPresenter;

import util.ClickUtils;
import com.calreren.ztb.utils.PhoneMaskUtils;
import utils.SpUtils;
import tools.ToastUtils2;

import com.alibaba.android.arouter.launcher.ARouter;

import databinding.ScanConfirmBinding;

import com.codersun.fingerprintcompat.SimpleFingerCheckCallback;

import scanconfirm.ScanConfirmView;

import app.util.ImageLoader;
import app.util.AppUtils;
import com.codersun.fingerprintcompat.AonFingerChangeCallback;

/**
 * T is bound to ScanConfirmPresenter so that confirmScan, verifyIdentity, requestSmsCode and
 * loadOrgInfo can be called on the presenter field.
 */
public abstract class ScanConfirmActivity<T extends ScanConfirmPresenter> extends ZTBBaseLoadingPageActivity<T> implements ScanConfirmView {

    /**
     * Assigned only in getContentView(); every method that touches a view assumes it has already
     * run.
     */
    protected ScanConfirmBinding binding;
    /**
     * Filled from the "qrCodeInfo" extra by the generated injector; getPageTitle, updateHeader and
     * most handlers dereference it directly, so it must be non-null.
     */
    @Autowired
    public QrCodeActionBean qrCodeInfo;
    /**
     * Filled from the extra named "identity"; the "01" value of getCurrentUserType() selects its
     * organisation fields throughout this class.
     */
    @Autowired
    public ScanIdentityListBean identityInfo;
    /**
     * The confirm pages' names for mPresenter (set by each page's createPresenter) and mContext.
     */
    protected T presenter;
    /**
     * Same object as this; used by the dialogs and anonymous callbacks.
     */
    protected Context context;

    @Override
    public void initContract() {
        // Order matters: context is set first, then createPresenter() is expected to fill
        // presenter, and only then is it copied into mPresenter. Swapping the last two steps would
        // leave mPresenter null.
        context = this;
        createPresenter();
        mPresenter = presenter;
    }

    @Override
    public void initView() {
        updateHeader();
    }

    @Override
    public void initListener() {
        bindClickListeners();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initData() {
        // The answer comes back through showScanResult, showScanError and hideConfirmLoading.
        presenter.confirmScan(qrCodeInfo, identityInfo);
    }

    @Override
    public void updateHeader() {
        // Before the scan result arrives, a non-"01" identity gets a fixed label; showScanResult
        // later replaces it with the real name. The button reads "确认" followed by
        // getActionNameShort().
        binding.tvIdentityName.setText("01".equals(identityInfo.getCurrentUserType()) ? identityInfo.getOrgName() : "个人");
        binding.btnConfirm.setText(String.format("确认%s", qrCodeInfo.getActionNameShort()));
    }

    @Override
    public void showScanResult(ScanConfirmBean confirmBean) {
        binding.tvIdentityName.setText("01".equals(identityInfo.getCurrentUserType()) ? identityInfo.getOrgName() : identityInfo.getRealName());
        // For "01" the avatar is hidden, but it is still loaded, with R.mipmap.icon_default_header
        // as the default.
        binding.ivAvatar.setVisibility("01".equals(identityInfo.getCurrentUserType()) ? View.GONE : View.VISIBLE);
        ImageLoader.getInstance().loadImage(context,
                ZTBServiceProvider.getInstance().getUserService().getUserInfo().getHeadPortrait(),
                binding.ivAvatar, R.mipmap.icon_default_header);
        // Four outcomes. Status "01" with action type "03" and a seal flag other than "01" gives
        // the seal panel. Any other "01" case gives certificate info and the confirm button. "00"
        // gives the buy button. Every other status, null included since "01".equals(null) is
        // false, gives the authorisation panel. Each branch sets the same nine shared panels and
        // buttons, so a repeated result leaves none from an earlier one visible.
        if ("01".equals(confirmBean.getCertStatus())) {
            if ("03".equals(qrCodeInfo.getActionType()) && !"01".equals(confirmBean.getIsSealAvailable())) {
                binding.layoutCertInfo.setVisibility(View.GONE);
                binding.layoutNoCert.setVisibility(View.GONE);
                binding.btnBuyCert.setVisibility(View.GONE);
                binding.layoutNoAuth.setVisibility(View.GONE);
                binding.btnApplyAuth.setVisibility(View.GONE);
                binding.layoutNoSeal.setVisibility(View.VISIBLE);
                binding.btnSealList.setVisibility(View.VISIBLE);
                binding.btnConfirm.setVisibility(View.GONE);
                binding.tvCertSupport.setVisibility(View.GONE);
            } else {
                binding.layoutCertInfo.setVisibility(View.VISIBLE);
                binding.layoutNoCert.setVisibility(View.GONE);
                binding.layoutNoAuth.setVisibility(View.GONE);
                binding.layoutNoSeal.setVisibility(View.GONE);
                binding.btnBuyCert.setVisibility(View.GONE);
                binding.btnApplyAuth.setVisibility(View.GONE);
                binding.btnSealList.setVisibility(View.GONE);
                // getAccountAvailableCert() is dereferenced four times here, so it must be
                // non-null whenever the status is "01" and this branch runs.
                binding.tvProductDesc.setText(confirmBean.getAccountAvailableCert().getProductDesc());
                binding.tvProductName.setText(confirmBean.getAccountAvailableCert().getProductName());
                // The renew button appears only when getIsReFee() is "01"; other branches leave it
                // as it was.
                binding.btnRenew.setVisibility("01".equals(confirmBean.getAccountAvailableCert().getIsReFee()) ? View.VISIBLE : View.GONE);
                binding.tvValidity.setText("有效期至：" + confirmBean.getAccountAvailableCert().getEndTime());
                // The three placeholders are filled with the short action name, the certificate
                // name and the QR code's platform code, in that order.
                binding.tvCertSupport.setText(String.format("本次%s由%s提供证书支持（%s）",
                        qrCodeInfo.getActionNameShort(),
                        confirmBean.getCertName(),
                        qrCodeInfo.getPlatformCode()));
                binding.btnConfirm.setVisibility(View.VISIBLE);
                binding.tvCertSupport.setVisibility(View.VISIBLE);
            }

        } else if ("00".equals(confirmBean.getCertStatus())) {
            binding.layoutCertInfo.setVisibility(View.GONE);
            binding.layoutNoCert.setVisibility(View.VISIBLE);
            binding.layoutNoAuth.setVisibility(View.GONE);
            binding.layoutNoSeal.setVisibility(View.GONE);
            binding.btnConfirm.setVisibility(View.GONE);
            binding.tvCertSupport.setVisibility(View.GONE);
            binding.btnBuyCert.setVisibility(View.VISIBLE);
            binding.btnApplyAuth.setVisibility(View.GONE);
            binding.btnSealList.setVisibility(View.GONE);
        } else {
            binding.layoutCertInfo.setVisibility(View.GONE);
            binding.layoutNoCert.setVisibility(View.GONE);
            binding.layoutNoAuth.setVisibility(View.VISIBLE);
            binding.layoutNoSeal.setVisibility(View.GONE);
            binding.tvCertSupport.setVisibility(View.GONE);
            // The tip text is set in code each time this branch runs rather than left to the
            // layout.
            binding.tvNoAuthTip.setText("您还没有申请授权");
            binding.btnConfirm.setVisibility(View.GONE);
            binding.btnBuyCert.setVisibility(View.GONE);
            binding.btnApplyAuth.setVisibility(View.VISIBLE);
            binding.btnSealList.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideConfirmLoading() {
        showContentPage();
    }

    @Override
    public void showScanError(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void showError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onVerifyFailed() {
        // Shown when identity verification fails; the user can start again from the confirm
        // button.
        showMessage("验证失败，请重试");
    }

    /**
     * Closes the loading dialog before the next request.
     */
    protected void dismissDialog() {
        hideLoading();
    }

    /**
     * A "01" identity uses its organisation id and name. Any other identity uses id "-1" with the
     * person's real name. The third argument is always null. The platform pair comes from the QR
     * code.
     */
    private void openCertPay() {
        OrgInfoBean orgInfoBean = new OrgInfoBean(
                "01".equals(identityInfo.getCurrentUserType()) ? identityInfo.getOrgId() : "-1",
                "01".equals(identityInfo.getCurrentUserType()) ? identityInfo.getOrgName() : identityInfo.getRealName(), null);
        PlatformInfoBean platform = new PlatformInfoBean(
                qrCodeInfo.getPlatformCode(), qrCodeInfo.getPlatformName());
        ARouter.getInstance().build("/cert/CertPayActivity")
                .withSerializable("orgInfo", orgInfoBean)
                .withSerializable("platform", platform)
                .navigation();
    }

    @Override
    public void showSmsCode(SmsBean smsBean) {
        // The phone number and area code come from the logged-in user and the SMS id from the
        // presenter's reply; fromType 1 goes to the verify-code page unchanged.
        UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        ARouter.getInstance().build("/user/VerifyCodeActivity")
                .withString("phoneNum", userInfo.getPhone())
                .withString("areaCode", userInfo.getAreaCode())
                .withString("smsId", smsBean.getId())
                .withInt("fromType", 1)
                .navigation();
    }

    @Override
    public void showCertPasswordError(String msg) {
        // Retry reopens a fresh password dialog. Forgot password hides the loading state first and
        // then asks the presenter for an SMS code.
        new ZTBAlertDialog.AlertBuilder(context)
                .setTitle("证书密码错误")
                .setMessage(msg)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showPasswordDialog();
                    }
                })
                .setNegativeButton("忘记密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog();
                        presenter.requestSmsCode();
                    }
                })
                .show();
    }

    @Override
    public void showSetPasswordPrompt() {
        // Only the positive button acts: it opens the password-setting page with fromType 1 and
        // status 1. The negative button has no listener.
        new ZTBAlertDialog.AlertBuilder(context)
                .setTitle("您未设置证书密码")
                .setMessage("未设置证书密码将无法使用扫码功能")
                .setPositiveButton("马上设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ARouter.getInstance().build("/cert/ModifyPasswordActivity")
                                .withInt("fromType", 1)
                                .withInt("status", 1)
                                .navigation();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void showWarning(String msg) {
        // Offers the same forgot-password path as showCertPasswordError, but without a retry
        // button.
        new ZTBAlertDialog.AlertBuilder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("忘记密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog();
                        presenter.requestSmsCode();
                    }
                })
                .show();
    }

    /**
     * A null or non-"01" PIN flag stops the flow at the setup prompt. Fingerprint is used only
     * when AppUtils reports it enabled and the stored default is 2. The preference defaults to 1
     * when absent, so a first run always opens the password dialog.
     */
    private void startVerification() {
        if (!"01".equals(ZTBServiceProvider.getInstance()
                .getUserService().getUserInfo().getIsHavePinCode())) {
            showSetPasswordPrompt();
            return;
        }
        if (AppUtils.isFingerprintVerificationEnabled(context)
                && SpUtils.getInt(context, "sp_verification_default", 1) == 2) {
            showFingerprintVerify();
        } else {
            showPasswordDialog();
        }
    }

    /**
     * Every failure path falls back to the password dialog: cancel, an error (after a toast), and
     * a change in enrolled fingerprint data (after FingerManager refreshes its stored data). The
     * listener is bound to this activity.
     */
    private void showFingerprintVerify() {
        FingerManager.build()
                .setApplication(getApplication())
                .setTitle("指纹验证")
                .setDes("请验证已有指纹")
                .setNegativeText("取消")
                .setFingerCheckCallback(new SimpleFingerCheckCallback() {
                    @Override
                    public void onSucceed() {
                        // The default is switched to fingerprint before the server answers, so it
                        // stays 2 even if verifyIdentity then fails.
                        SpUtils.putInt(context, "sp_verification_default", 2);
                        // Mode "02" marks fingerprint; the presenter gets only the MD5 hex of the
                        // token from PhoneMaskUtils.getFingerprintToken().
                        presenter.verifyIdentity("02", EncryptUtils.encryptMD5ToString(PhoneMaskUtils.getFingerprintToken()));
                    }

                    @Override
                    public void onCancel() {
                        showPasswordDialog();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils2.show(context, msg);
                        showPasswordDialog();
                    }
                })
                .setFingerChangeCallback(new AonFingerChangeCallback() {
                    @Override
                    protected void onFingerDataChange() {
                        showMessage("指纹数据发生了变化，请重试");
                        FingerManager.updateFingerData(context);
                        showPasswordDialog();
                    }
                })
                .create()
                .startListener(ScanConfirmActivity.this);
    }

    /**
     * A new dialog is built on every call. Its confirm control switches to fingerprint and is
     * shown only when fingerprint verification is enabled.
     */
    private void showPasswordDialog() {
        ZTBPasswordDialog passwordDialog = new ZTBPasswordDialog(context);
        passwordDialog.setConfirmVisible(AppUtils.isFingerprintVerificationEnabled(context));
        passwordDialog.setListener(new ZTBPasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                // Debounced so that a fast repeat submission sends no second request.
                if (!ClickUtils.isFastClick()) {
                    SpUtils.putInt(context, "sp_verification_default", 1);
                    // Mode "01" marks password, and only the MD5 hex of the entered password
                    // reaches the presenter. The default is reset to 1 first, so the next
                    // confirmation opens the password dialog.
                    presenter.verifyIdentity("01", EncryptUtils.encryptMD5ToString(password));
                }
            }

            @Override
            public void onConfirm() {
                showFingerprintVerify();
            }
        });
        passwordDialog.show();
    }

    /**
     * The launchers below are package-private static entry points that run the private flows on
     * the given instance; the click listeners reach verification and certificate purchase through
     * them.
     */
    static void launchCertPay(ScanConfirmActivity activity) {
        activity.openCertPay();
    }

    static void launchVerification(ScanConfirmActivity activity) {
        activity.startVerification();
    }

    static void launchFingerprintVerify(ScanConfirmActivity activity) {
        activity.showFingerprintVerify();
    }

    static void launchPasswordDialog(ScanConfirmActivity activity) {
        activity.showPasswordDialog();
    }

    @Override
    protected View getContentView() {
        // The only place binding is assigned.
        binding = ScanConfirmBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        // The title uses the full action name, while the confirm button uses the short one;
        // qrCodeInfo must already be injected when the base class asks.
        return qrCodeInfo.getActionName();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfoBean) {
        // Opens the organisation seal list with the bean it is given. The seal-list button
        // requests that bean through presenter.loadOrgInfo for "01" identities.
        ARouter.getInstance().build("/seal/OrgSealListActivity")
                .withSerializable("orgInfo", orgInfoBean)
                .navigation();
    }

    @Override
    public void bindClickListeners() {
        // Every listener here is guarded by ClickUtils.isFastClick(), so a double tap starts only
        // one flow. Renew and buy share openCertPay.
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    ScanConfirmActivity.launchVerification(ScanConfirmActivity.this);
                }
            }
        });
        binding.btnRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    ScanConfirmActivity.launchCertPay(ScanConfirmActivity.this);
                }
            }
        });
        binding.btnBuyCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    ScanConfirmActivity.launchCertPay(ScanConfirmActivity.this);
                }
            }
        });
        binding.btnApplyAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    // Builds the same organisation and platform pair as openCertPay, but opens the
                    // seal application page with fromScan set to true.
                    OrgInfoBean orgInfoBean = new OrgInfoBean(
                            "01".equals(identityInfo.getCurrentUserType()) ? identityInfo.getOrgId() : "-1",
                            "01".equals(identityInfo.getCurrentUserType()) ? identityInfo.getOrgName() : identityInfo.getRealName(), null);
                    PlatformInfoBean platform = new PlatformInfoBean(
                            qrCodeInfo.getPlatformCode(), qrCodeInfo.getPlatformName());
                    ARouter.getInstance().build("/org/OrgApplySealActivity")
                            .withSerializable("orgInfo", orgInfoBean)
                            .withSerializable("platform", platform)
                            .withBoolean("fromScan", true)
                            .navigation();
                }
            }
        });
        binding.btnSealList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    // "01" identities get a round trip through the presenter before showOrgInfo
                    // opens the page; others go straight to the personal seal list.
                    if ("01".equals(identityInfo.getCurrentUserType())) {
                        presenter.loadOrgInfo(identityInfo.getOrgId());
                    } else {
                        ARouter.getInstance().build("/seal/UserSealListActivity").navigation();
                    }
                }
            }
        });
        binding.btnAllPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    // Unlike the purchase and apply routes, which substitute "-1", this passes
                    // getOrgId() for every user type.
                    ARouter.getInstance().build("/cert/CertAllPackageActivity")
                            .withString("orgId", identityInfo.getOrgId())
                            .withString("platformCode", qrCodeInfo.getPlatformCode())
                            .navigation();
                }
            }
        });
    }

}
