/*
 * Confirms a scanned action in a bottom sheet by a six-digit password or a fingerprint, or sends
 * the user elsewhere when certificate, authorisation or seal state blocks it. Builder collects
 * beans and callback into PasswordParams; build() creates the dialog and runs bindInfo to fill in
 * platform, name and certificate text. initDialog adds six dots, wires the buttons and picks a
 * layout from status codes in confirmBean and actionBean. A full password or a fingerprint success
 * shows the loading panel and reports mode plus an MD5 digest through VerifyCallback.
 */
package com.calreren.ztb.scan.mvp.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.codersun.fingerprintcompat.FingerManager;
import com.codersun.fingerprintcompat.AonFingerChangeCallback;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.BaseApplication;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.scan.bean.QrCodeActionBean;
import com.calreren.ztb.scan.bean.ScanConfirmBean;
import com.calreren.ztb.scan.bean.ScanIdentityListBean;
import com.calreren.ztb.widget.ZTBNumberKeyboard;
import com.calreren.ztb.widget.dialog.BaseBottomDialog;

import com.calreren.ztb.utils.PhoneMaskUtils;

import com.codersun.fingerprintcompat.SimpleFingerCheckCallback;

import util.ClickUtils;
import utils.SpUtils;

import scan.binding.ScanPasswordDialogBinding;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.util.AppUtils;
import app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import router.RouteNavigator;

public class ZTBPasswordDialog extends BaseBottomDialog {
    /**
     * Set only by bindInfo; every later step reads the beans, the callback and the context from
     * here.
     */
    private PasswordParams params;

    ScanPasswordDialogBinding binding;
    private final int maxLength = 6;
    /**
     * The dot view of each password cell, in cell order, so index i is lit when the password has
     * more than i digits.
     */
    private final List<View> pointViews = new ArrayList<>();

    /**
     * Digits typed so far, from zero to six characters; the callback receives its MD5 digest
     * rather than the digits.
     */
    private String password = "";
    /**
     * 0 shows the password keypad, 1 shows the fingerprint confirm button; btnSwitch flips between
     * them.
     */
    private int verifyMode = 0;

    /**
     * Holds everything the builder gathers so the dialog can be constructed first and bound
     * afterwards in one call.
     */
    private static class PasswordParams {
        public ScanConfirmBean confirmBean;
        public ZTBPasswordDialog.VerifyCallback callback;
        public QrCodeActionBean actionBean;
        public ScanIdentityListBean identityList;
        public boolean fingerprintEnabled = false;
        Context context;

        public PasswordParams(Context context) {
            this.context = context;
        }
    }

    public interface VerifyCallback {
        void onVerified(String mode, String password);

        void onError(String msg);
    }

    public static class Builder {
        private final PasswordParams params;

        public Builder(Context context) {
            params = new PasswordParams(context);
        }

        /**
         * Binds params right after construction, because bindInfo and initDialog both read params
         * and nothing else sets it.
         */
        public ZTBPasswordDialog build() {
            ZTBPasswordDialog dialog = new ZTBPasswordDialog(params.context);
            dialog.bindInfo(params);
            return dialog;
        }

        public Builder confirmBean(ScanConfirmBean confirmBean) {
            params.confirmBean = confirmBean;
            return this;
        }

        public Builder callback(ZTBPasswordDialog.VerifyCallback callback) {
            params.callback = callback;
            return this;
        }

        public Builder actionBean(QrCodeActionBean actionBean) {
            params.actionBean = actionBean;
            return this;
        }

        public Builder identityList(ScanIdentityListBean identityList) {
            params.identityList = identityList;
            return this;
        }

        public Builder fingerprintEnabled(boolean enabled) {
            params.fingerprintEnabled = enabled;
            return this;
        }

        /**
         * Builds and shows in one call and returns the dialog so the caller can still dismiss it.
         */
        public ZTBPasswordDialog show() {
            ZTBPasswordDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    public ZTBPasswordDialog(Context context) {
        super(context);
    }

    @Override
    protected void initWindow(int width, int height) {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.widget_dialog_bottom);
        // The layout set above asks for full width, but these attributes overwrite the width with
        // getWindowWidth's value, so that value is the final width.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getWindowWidth(getContext());
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected View getDialogView() {
        binding = ScanPasswordDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        // Builds exactly six cells, matching the six-digit limit in the keyboard listener;
        // pointViews keeps their dots in the same order.
        for (int i = 0; i < 6; i++) {
            View view = View.inflate(getContext(), R.layout.widget_item_password, null);
            binding.input.addView(view);
            pointViews.add(view.findViewById(R.id.point));
        }
        // Listeners are bound before a layout is chosen because showVerifyModeView may call
        // performClick on btnSwitch, which only toggles the mode once its listener is in place.
        bindListeners();

        // With no confirmBean there is no certificate state to show, so only the verification
        // panel appears.
        if (params.confirmBean != null) {
            // When needProduce is "01", certStatus picks the layout: "01" shows the usable
            // account, except that action type "03" without an available seal shows the make-seal
            // layout; "00" offers buying a certificate, and any other value asks for
            // authorisation. Example: certStatus "01", action "03", isSealAvailable "00" gives
            // showSealView.
            if ("01".equals(params.actionBean.getNeedProduce())) {
                if ("01".equals(params.confirmBean.getCertStatus())) {
                    if ("03".equals(params.actionBean.getActionType()) && !"01".equals(params.confirmBean.getIsSealAvailable())) {
                        showSealView();
                    } else {
                        showAvailableCert();
                    }
                } else if ("00".equals(params.confirmBean.getCertStatus())) {
                    showProduceCertView();
                } else {
                    showNoCertView();
                }
            } else {
                // Without production, only certStatus "02" blocks the user with the authorisation
                // layout; any other status goes straight to verification.
                if ("02".equals(params.confirmBean.getCertStatus())) {
                    showNoCertView();
                } else {
                    hideCertInfo();
                }
            }
        } else {
            hideCertInfo();
        }
        // Loads the image shown in the loading panel that showPasswordPanel later reveals.
        ImageLoader.getInstance().loadResource(getContext(), com.calreren.ztb.scan.R.drawable.scan_password_dialog_loading, binding.ivLoading);
    }

    private void bindListeners() {
        binding.keyboard.setOnTextChangedListener(new ZTBNumberKeyboard.OnTextChangedListener() {
            @Override
            public void onInput(String text) {
                // Accepts input only if the result still fits in six digits; otherwise the whole
                // chunk is dropped, e.g. five digits plus a two-character chunk is ignored.
                if (password.length() + text.length() <= 6) {

                    // When this input completes the sixth digit, submission is posted 100 ms
                    // later; password is appended below before that delay ends, so
                    // saveVerifyDefault hashes all six digits.
                    if (password.length() + text.length() == 6) {
                        binding.keyboard.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showPasswordPanel();
                                saveVerifyDefault();
                            }
                        }, 100);
                    }

                    password += text;
                    updateDots();
                }
            }

            @Override
            public void onDelete() {
                // Delete on an empty password does nothing, so substring is never given a negative
                // end.
                if (password.length() != 0) {
                    password = password.substring(0, password.length() - 1);
                    updateDots();
                }
            }
        });

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.btnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between the keypad (mode 0) and the fingerprint confirm button (mode 1);
                // the label always offers the mode that is not active.
                if (verifyMode == 1) {
                    binding.llPassword.setVisibility(View.VISIBLE);
                    binding.btnConfirm.setVisibility(View.GONE);
                    verifyMode = 0;
                    binding.btnSwitch.setText("使用指纹");
                } else {
                    binding.llPassword.setVisibility(View.GONE);
                    binding.btnConfirm.setVisibility(View.VISIBLE);
                    verifyMode = 1;
                    binding.btnSwitch.setText("使用密码");
                }
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fingerprint starts only when the device supports it and has enrolled data; the
                // other two results show a toast and keep the dialog open.
                switch (FingerManager.checkSupport(getContext())) {
                    case DEVICE_UNSUPPORTED:
                        ToastUtils.showLong("您的设备不支持指纹");
                        break;
                    case SUPPORT_WITHOUT_DATA:
                        ToastUtils.showLong("您还没有在系统录入指纹");
                        break;
                    case SUPPORT:
                        startFingerprint();
                        break;
                    default:
                        break;
                }
            }
        });

        binding.btnRenewAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickUtils reports as fast are ignored, so quick repeated taps do not
                // open the payment screen more than once.
                if (!ClickUtils.isFastClick()) {
                    startCertPay();
                }
            }
        });
        binding.btnNoCertBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastClick()) {
                    startCertPay();
                }
            }
        });
        binding.btnApplyAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastClick()) {
                    // For user type "01", the organisation id and name come from the identity
                    // list; otherwise id "-1" is paired with the person's real name. This org and
                    // the platform go to the authorisation list in apply mode, then the dialog
                    // closes.
                    String orgId = "01".equals(params.identityList.getCurrentUserType()) ? params.identityList.getOrgId() : "-1";
                    String orgName = "01".equals(params.identityList.getCurrentUserType()) ? params.identityList.getOrgName() : params.identityList.getRealName();
                    OrgInfoBean org = new OrgInfoBean(orgId, orgName, null);
                    PlatformInfoBean platform = new PlatformInfoBean(params.actionBean.getPlatformCode(), params.actionBean.getPlatformName());

                    RouteNavigator.getInstance().build("/org/OrgAuthorizationListActivity")
                            .withSerializable("orgInfo", org)
                            .withSerializable("platform", platform)
                            .withBoolean("isApply", true)
                            .navigation();
                    dismiss();
                }
            }
        });
        binding.btnMakeSeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastClick()) {
                    // For user type "01", the full organisation bean is fetched first; only on
                    // success does the organisation seal list open and the dialog close, while a
                    // failure shows a toast and leaves the dialog open. Other types go straight to
                    // the personal seal list.
                    if ("01".equals(params.identityList.getCurrentUserType())) {
                        ZTBServiceProvider.getInstance().getOrgService().getOrgInfo(
                                params.identityList.getOrgId())
                                .subscribe(new DisposableSubscriber<OrgInfoBean>() {
                                    @Override
                                    public void onNext(OrgInfoBean bean) {
                                        RouteNavigator.getInstance().build("/seal/OrgSealListActivity")
                                                .withInt("fromType", 1)
                                                .withSerializable("orgInfo", bean)
                                                .navigation();
                                        dismiss();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.showLong("获取机构信息失败，请重试");
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    } else {
                        RouteNavigator.getInstance().build("/seal/UserSealListActivity").navigation();
                        dismiss();
                    }
                }
            }
        });
        binding.btnMorePackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastClick()) {
                    // Opens the package list without dismissing, leaving the dialog open behind
                    // it.
                    RouteNavigator.getInstance().build("/cert/CertAllPackageActivity")
                            .withString("orgId", params.identityList.getOrgId())
                            .withString("platformCode", params.actionBean.getPlatformCode())
                            .navigation();
                }
            }
        });
    }

    /**
     * 前往办理证书/续费证书
     */
    private void startCertPay() {
        // Same derivation as the apply-authorisation button: type "01" uses the org id and name,
        // other types use "-1" and the real name.
        String orgId = "01".equals(params.identityList.getCurrentUserType()) ? params.identityList.getOrgId() : "-1";
        String orgName = "01".equals(params.identityList.getCurrentUserType()) ? params.identityList.getOrgName() : params.identityList.getRealName();
        OrgInfoBean org = new OrgInfoBean(orgId, orgName, null);
        PlatformInfoBean platform = new PlatformInfoBean(params.actionBean.getPlatformCode(), params.actionBean.getPlatformName());

        RouteNavigator.getInstance().build("/cert/CertPayActivity")
                .withSerializable("orgInfo", org)
                .withSerializable("platform", platform)
                .navigation();
        dismiss();
    }

    /**
     * 保存验证方式，并回调通知
     */
    private void saveVerifyDefault() {
        // With no callback nothing is stored or reported. Otherwise password (1) is stored as the
        // default, so showVerifyModeView keeps the keypad next time, and mode "01" is reported
        // with the MD5 hex digest of the six digits.
        if (params.callback != null) {
            SpUtils.putInt(params.context, "sp_verification_default", 1);

            params.callback.onVerified("01", EncryptUtils.encryptMD5ToString(password));
        }
    }

    /**
     * 开始指纹验证
     */
    private void startFingerprint() {
        // Builds the FingerManager prompt with the application context and starts listening on
        // BaseApplication's activity; success, cancel, errors and changed fingerprint data are
        // each reported through params.callback.
        FingerManager.build().setApplication(BaseApplication.getContext())
                .setTitle("指纹验证")
                .setDes("请验证已有指纹")
                .setNegativeText("取消")
                .setFingerCheckCallback(new SimpleFingerCheckCallback() {
                    @Override
                    public void onSucceed() {
                        // On success the loading panel appears and fingerprint (2) becomes the
                        // stored default, so the next dialog opens in fingerprint mode. Mode "02"
                        // is reported with the MD5 digest of the token from PhoneMaskUtils in
                        // place of a password.
                        showPasswordPanel();
                        SpUtils.putInt(params.context, "sp_verification_default", 2);

                        params.callback.onVerified("02", EncryptUtils.encryptMD5ToString(PhoneMaskUtils.getFingerprintToken()));
                    }

                    @Override
                    public void onCancel() {
                        params.callback.onError("用户已取消");
                    }

                    @Override
                    public void onError(String s) {
                        params.callback.onError(s);
                    }
                })
                .setFingerChangeCallback(new AonFingerChangeCallback() {
                    @Override
                    protected void onFingerDataChange() {
                        // The enrolled fingerprints changed: the attempt is reported as an error,
                        // then FingerManager.updateFingerData is called with the context before
                        // the user retries.
                        params.callback.onError("指纹数据发生了变化，请重试");
                        FingerManager.updateFingerData(params.context);
                    }
                })
                .create()
                .startListener(BaseApplication.getActivity());
    }

    /**
     * 绑定数据到UI上
     */
    private void bindInfo(PasswordParams params) {
        // Stored first, since every other step of the dialog reads from params.
        this.params = params;

        binding.tvPlatform.setText(params.actionBean.getPlatformName());
        binding.tvContent.setText(
                "01".equals(params.identityList.getCurrentUserType()) ? params.identityList.getOrgName() : params.identityList.getRealName());

        // The certificate line appears only when needCert is "01" and confirmBean exists. Action
        // types "04" and "06" get fixed notices; any other type gets a sentence built from the
        // action's short name, the certificate name and the algorithm name.
        if ("01".equals(params.actionBean.getNeedCert())) {
            if (params.confirmBean != null) {
                if ("04".equals(params.actionBean.getActionType())) {
                    binding.tvCert.setText("请前往交易平台查看撤章最终结果");
                } else if ("06".equals(params.actionBean.getActionType())) {
                    binding.tvCert.setText("请务必前往交易平台查看解密最终结果");
                } else {
                    binding.tvCert.setText(String.format("本次%s由%s(%s)提供证书支持",
                            params.actionBean.getActionNameShort(),
                            params.confirmBean.getCertName(),
                            params.confirmBean.getAlgorithmName()));
                }
                binding.tvCert.setVisibility(View.VISIBLE);
            } else {
                binding.tvCert.setVisibility(View.GONE);
            }
        } else {
            binding.tvCert.setVisibility(View.GONE);
        }
    }

    /**
     * 显示可用证书样式
     */
    private void showAvailableCert() {
        binding.llAccount.setVisibility(View.VISIBLE);
        binding.llNoCert.setVisibility(View.GONE);
        binding.llNoAuth.setVisibility(View.GONE);
        binding.llNoSeal.setVisibility(View.GONE);
        binding.btnNoCertBuy.setVisibility(View.GONE);
        binding.btnApplyAuth.setVisibility(View.GONE);
        binding.btnMakeSeal.setVisibility(View.GONE);

        binding.tvProductName.setText(
                params.confirmBean.getAccountAvailableCert().getProductName());

        // A balance of -1 hides the remaining-uses text; any other value is shown, e.g. 5 gives
        // "（剩余可用5次）".
        if (params.confirmBean.getAccountAvailableCert().getAccountBalance().intValue() == -1) {
            binding.tvProductDesc.setVisibility(View.GONE);
        } else {
            binding.tvProductDesc.setVisibility(View.VISIBLE);
            binding.tvProductDesc.setText("（剩余可用" + params.confirmBean.getAccountAvailableCert().getAccountBalance() + "次）");
        }

        // The renew button is visible only when isReFee is "01".
        binding.btnRenewAccount.setVisibility("01".equals(params.confirmBean.getAccountAvailableCert().getIsReFee()) ? View.VISIBLE : View.GONE);
        binding.tvEndTime.setText("有效期至：" + params.confirmBean.getAccountAvailableCert().getEndTime());

        // The verification panel is shown only after the account info is filled in.
        showVerifyModeView();
    }

    /**
     * 隐藏确认信息，显示加载中
     */
    private void showPasswordPanel() {
        // Runs after the sixth digit or a fingerprint success; nothing in this dialog switches the
        // confirmation content back on afterwards.
        binding.llConfirmInfo.setVisibility(View.GONE);
        binding.llLoading.setVisibility(View.VISIBLE);
    }

    /**
     * 显示需申请授权的样式
     */
    private void showNoCertView() {
        // Also hides the password panel and the certificate line, so the user can only request
        // authorisation or close.
        binding.llAccount.setVisibility(View.GONE);
        binding.llNoCert.setVisibility(View.GONE);
        binding.llNoAuth.setVisibility(View.VISIBLE);
        binding.llNoSeal.setVisibility(View.GONE);
        binding.btnNoCertBuy.setVisibility(View.GONE);
        binding.btnApplyAuth.setVisibility(View.VISIBLE);
        binding.btnMakeSeal.setVisibility(View.GONE);
        binding.llPassword.setVisibility(View.GONE);
        binding.tvCert.setVisibility(View.GONE);
    }

    /**
     * 显示无证书的样式
     */
    private void showProduceCertView() {
        binding.llAccount.setVisibility(View.GONE);
        binding.llNoCert.setVisibility(View.VISIBLE);
        binding.llNoAuth.setVisibility(View.GONE);
        binding.llNoSeal.setVisibility(View.GONE);
        binding.btnNoCertBuy.setVisibility(View.VISIBLE);
        binding.btnApplyAuth.setVisibility(View.GONE);
        binding.btnMakeSeal.setVisibility(View.GONE);
        binding.llPassword.setVisibility(View.GONE);
        binding.tvCert.setVisibility(View.GONE);
    }

    /**
     * 显示无电子印章
     */
    private void showSealView() {
        binding.llAccount.setVisibility(View.GONE);
        binding.llNoCert.setVisibility(View.GONE);
        binding.btnNoCertBuy.setVisibility(View.GONE);
        binding.llNoAuth.setVisibility(View.GONE);
        binding.btnApplyAuth.setVisibility(View.GONE);
        binding.llNoSeal.setVisibility(View.VISIBLE);
        binding.btnMakeSeal.setVisibility(View.VISIBLE);
        // Unlike the other blocked layouts, this one also hides the fingerprint confirm button.
        binding.btnConfirm.setVisibility(View.GONE);
        binding.llPassword.setVisibility(View.GONE);
        binding.tvCert.setVisibility(View.GONE);
    }

    /**
     * 隐藏证书信息，直接显示验证方式
     */
    private void hideCertInfo() {
        // Hides the whole certificate content block, leaving only the verification panel.
        binding.llContent.setVisibility(View.GONE);

        showVerifyModeView();
    }

    /**
     * 显示验证方式面板
     */
    private void showVerifyModeView() {
        binding.llPassword.setVisibility(View.VISIBLE);

        // Switches to fingerprint when AppUtils reports it enabled and the stored default is 2; a
        // missing value reads as 1 (password). The click runs the btnSwitch listener, so
        // verifyMode goes from 0 to 1.
        if (AppUtils.isFingerprintVerificationEnabled(params.context)
                && 2 == SpUtils.getInt(params.context, "sp_verification_default", 1)) {
            binding.btnSwitch.performClick();
        }

        // This visibility is applied after the possible switch above and is based only on the
        // builder's flag, so it does not change which mode is active.
        binding.btnSwitch.setVisibility(params.fingerprintEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * 根据当前密码长度更新UI
     */
    private void updateDots() {
        // Dot i is visible while i is below the password length; with three digits, dots 0–2 show
        // and dots 3–5 are hidden.
        for (int i = 0; i < pointViews.size(); i++) {
            pointViews.get(i).setVisibility(i < password.length() ? View.VISIBLE : View.GONE);
        }
    }
}
