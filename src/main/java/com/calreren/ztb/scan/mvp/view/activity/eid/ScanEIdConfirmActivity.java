/*
 * Confirms a scanned QR action against an organisation's electronic business licence. After
 * loading, it asks the presenter whether the chosen organisation has an electronic licence. The
 * answer arrives in showOrgInfo or onLicenseNotElectronic, which set currentOrgInfo and so decide
 * what the confirm button does. With a licence, the button runs certificate verification by
 * fingerprint or PIN dialog, and onVerifySuccess hands the returned txnId to confirmEIdInfo.
 * Without one, the button routes to licence authentication, and a scan_eid_auth event repeats the
 * check; password or risk failures can start the SMS reset path.
 */
package com.calreren.ztb.scan.mvp.view.activity.eid;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EncryptUtils;
import com.codersun.fingerprintcompat.FingerManager;
import com.codersun.fingerprintcompat.AonFingerChangeCallback;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.OrgEIdBean;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.scan.bean.QrCodeActionBean;
import com.calreren.ztb.scan.bean.ScanIdentityListBean;
import com.calreren.ztb.scan.mvp.model.eid.ScanEIdConfirmModel;
import com.calreren.ztb.scan.mvp.presenter.eid.ScanEIdConfirmPresenter;
import com.calreren.ztb.scan.mvp.view.widget.ZTBPasswordDialog;
import com.calreren.ztb.utils.PhoneMaskUtils;

import binding.ScanEIdConfirmBinding;
import eidcontract.EIdConfirmView;
import com.codersun.fingerprintcompat.SimpleFingerCheckCallback;
import utils.SpUtils;
import app.util.AppUtils;
import app.util.ImageLoader;

/**
 * 功能描述：电子营业执照核验确认
 */
@Route(path = "/scan/ScanEIdConfirmActivity")
public class ScanEIdConfirmActivity extends ZTBBaseLoadingPageActivity<ScanEIdConfirmPresenter> implements EIdConfirmView {

    /**
     * Created in getContentView; every view update and listener here dereferences it, so the
     * content view must be inflated before initView and the presenter callbacks run.
     */
    ScanEIdConfirmBinding binding;

    /**
     * Filled from the launching Intent's qrCodeInfo extra; the title, initView and the confirm
     * call use it without a null check.
     */
    @Autowired
    public QrCodeActionBean qrCodeInfo;

    @Autowired
    public ScanIdentityListBean identity;

    /**
     * Null means no electronic licence, or that the check has not answered yet; the confirm button
     * branches on this.
     */
    private OrgEIdBean.OrgInfo currentOrgInfo;

    @Override
    protected String getPageTitle() {
        return qrCodeInfo.getActionName();
    }

    @Override
    protected View getContentView() {
        binding = ScanEIdConfirmBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean useEventBus() {
        // Returning true lets onEventBusDispose receive the scan_eid_auth refresh event.
        return true;
    }

    @Override
    public void initContract() {
        mPresenter = new ScanEIdConfirmPresenter(new ScanEIdConfirmModel(), this);
    }

    @Override
    public void initView() {
        binding.btnConfirm.setText("立即核验");
        // The QR action's platform code fills the %s in the data-source notice.
        binding.tvDataSource.setText(String.format("本次认证由电子营业执照提供数据服务（%s）",  qrCodeInfo.getPlatformCode()));
    }

    @Override
    public void initData() {
        // The presenter answers through showOrgInfo or onLicenseNotElectronic; the same call is
        // repeated on the refresh event.
        mPresenter.checkOrgLicense(identity.getOrgId());
    }

    @Override
    public void initListener() {
        binding.btnConfirm.setOnClickListener(view -> {
            // Only showOrgInfo sets currentOrgInfo, so a click before the check answers takes the
            // authentication route.
            if (currentOrgInfo != null) {
                //重新验证密码
                verifyCertPassword();
            } else {
                //前往认证营业执照
                ARouter.getInstance().build("/org/OrgEIdAuthNoticeActivity")
                        .withString("orgId", identity.getOrgId())
                        .withInt("fromType", 3)
                        .navigation();
            }
        });

        binding.tvBackHome.setOnClickListener(view -> {
            ARouter.getInstance().build("/main/MainActivity").navigation();
        });

        binding.layoutLicenseInfo.setOnClickListener(view -> {
            //查看营业执照详情
            currentOrgInfo.setRegorg_cn(currentOrgInfo.getRegorgCn());
            // orgId is passed as a serializable extra together with scan set to true.
            ARouter.getInstance().build("/org/OrgEIdInfoActivity")
                    .withSerializable("orgId", identity.getOrgId())
                    .withBoolean("scan", true)
                    .navigation();
        });
    }

    /**
     * 重新验证密码
     */
    private void verifyCertPassword() {
        UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        // Only the exact value "01" counts as having a certificate PIN; any other value, null
        // included, shows the set-PIN prompt instead of verifying.
        boolean isSetPinCode = "01".equals(userInfo.getIsHavePinCode());
        if (!isSetPinCode) { //未设置证书密码 提示
            showNoPinCodeDialog();
            return;
        }
        // The stored preference defaults to 1; only the value 2 puts fingerprint first, and only
        // when fingerprint verification is enabled on the device.
        boolean isFingerprint = AppUtils.isFingerprintVerificationEnabled(mContext);
        //指纹可用且配置为指纹优先
        if (isFingerprint && 2 == SpUtils.getInt(mContext, "sp_verification_default", 1)) {
            //1.调起指纹密码输入框
            showFingerprintVerify();
            return;
        }
        //2.指纹未开启或密码输入优先的，跳转密码输入框校验
        showPasswordDialog();
    }

    /**
     * 指纹校验
     */
    private void showFingerprintVerify() {
        // On success it stores 2 so fingerprint stays first next time, then verifies with type
        // "02" and the MD5 hex of the fingerprint token. Error and cancel both fall back to the
        // PIN dialog.
        FingerManager.build().setApplication(getApplication()).setTitle("指纹验证").setDes("请验证已有指纹").setNegativeText("取消").setFingerCheckCallback(new SimpleFingerCheckCallback() {
            @Override
            public void onSucceed() {
                SpUtils.putInt(mContext, "sp_verification_default", 2);
                mPresenter.verifyIdentity("02", EncryptUtils.encryptMD5ToString(PhoneMaskUtils.getFingerprintToken()));
            }

            @Override
            public void onError(String message) {
                showMessage(message);
                showPasswordDialog();
            }

            @Override
            public void onCancel() {
                showPasswordDialog();
            }
        }).setFingerChangeCallback(new AonFingerChangeCallback() {
            @Override
            protected void onFingerDataChange() {
                // Runs when fingerprint data has changed. FingerManager.updateFingerData is called
                // before falling back to the password dialog.
                showMessage("指纹数据发生了变化，请重试");
                FingerManager.updateFingerData(mContext);
                showPasswordDialog();
            }
        }).create().startListener(this);
    }

    /**
     * 验证密码
     */
    private void showPasswordDialog() {
        // Fingerprint availability is read again on every opening, so the dialog follows the
        // current device setting.
        new ZTBPasswordDialog.Builder(mContext).fingerprintEnabled(AppUtils.isFingerprintVerificationEnabled(mContext))
                .actionBean(qrCodeInfo)
                .identityList(identity)
                .callback(new ZTBPasswordDialog.VerifyCallback() {
                    @Override
                    public void onVerified(String verifyType, String encryptValue) {
                        // The dialog hands over "01" with the PIN's MD5 (or "02" with the
                        // fingerprint secret's); the plain PIN is not sent.
                        mPresenter.verifyIdentity(verifyType, encryptValue);
                    }

                    @Override
                    public void onError(String message) {
                    }
                }).show();
    }

    @Override
    public void onLicenseNotElectronic() {
        // Leaves the loading page and clears currentOrgInfo, which switches the button to the
        // authentication route; the back-home link is shown only in this state.
        showContentPage();
        binding.layoutNoAuth.setVisibility(View.VISIBLE);
        binding.layoutOrgInfo.setVisibility(View.GONE);
        currentOrgInfo = null;
        binding.tvOrgName.setText(identity.getOrgName());
        binding.tvBackHome.setVisibility(View.VISIBLE);
        binding.btnConfirm.setText("立即认证");
    }

    @Override
    public void showOrgInfo(OrgEIdBean.OrgInfo orgInfo) {
        binding.layoutOrgInfo.setVisibility(View.VISIBLE);
        binding.layoutNoAuth.setVisibility(View.GONE);
        // Storing orgInfo makes the next confirm click run certificate verification instead of
        // licence authentication.
        currentOrgInfo = orgInfo;
        binding.tvCompanyName.setText(orgInfo.getCompanyName());
        binding.tvUnisid.setText(orgInfo.getUnisid());
        binding.tvName.setText(orgInfo.getName());
        binding.tvBackHome.setVisibility(View.GONE);
        binding.btnConfirm.setText("立即核验");
        ImageLoader.getInstance().loadImage(this, orgInfo.getFileUrl(), binding.ivLicense, R.mipmap.org_icon_license_placeholder);
    }

    @Override
    public void onSmsInfoLoaded(SmsBean smsBean) {
        // The forget-password buttons lead here through requestSmsCode; the code page receives the
        // user's phone, area code, the SMS id and fromType 1.
        UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        //跳转验证码页面
        ARouter.getInstance().build("/user/VerifyCodeActivity")
                .withString("phoneNum", userInfo.getPhone())
                .withString("areaCode", userInfo.getAreaCode())
                .withString("smsId", smsBean.getId())
                .withInt("fromType", 1)
                .navigation();
    }

    @Override
    public void onVerifyUnknown() {
        showMessage("验证失败，请重试");
    }

    /**
     * The positive button opens the password page with fromType 1 and status 1; the negative
     * button only closes the dialog.
     */
    @Override
    public void showNoPinCodeDialog() {
        //未设置证书密码提示框
        new ZTBAlertDialog.AlertBuilder(mContext).setTitle("您未设置证书密码")
                .setMessage("未设置证书密码将无法使用扫码功能")
                .setPositiveButton("马上设置", (dialog, which) -> ARouter.getInstance()
                        .build("/cert/ModifyPasswordActivity")
                        .withInt("fromType", 1)
                        .withInt("status", 1)
                        .navigation()).setNegativeButton("取消", null).show();
    }

    @Override
    public void onPasswordError(String message) {
        // Retry reopens the PIN dialog. Forget password shows loading and requests an SMS code,
        // whose answer arrives in onSmsInfoLoaded.
        new ZTBAlertDialog.AlertBuilder(mContext).setTitle("证书密码错误")
                .setMessage(message)
                .setPositiveButton("重试", (dialog, which) -> showPasswordDialog())
                .setNegativeButton("忘记密码", (dialog, which) -> {
                    showLoading();
                    mPresenter.requestSmsCode();
                })
                .show();
    }

    @Override
    public void onVerifyRisk(String message) {
        // Offers the same SMS reset path as a wrong password, but without a retry button.
        new ZTBAlertDialog.AlertBuilder(mContext).setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("忘记密码", (dialog, which) -> {
                    showLoading();
                    mPresenter.requestSmsCode();
                })
                .show();
    }

    @Override
    public void onVerifySuccess(String txnId) {
        // Second step after a successful verification: the txnId goes with the action and identity
        // fields to confirmEIdInfo.
        mPresenter.confirmEIdInfo(qrCodeInfo.getActionId(), qrCodeInfo.getActionType(), qrCodeInfo.getPlatformCode(), identity.getCurrentUserType(), identity.getOrgId(), txnId);
    }

    @Override
    protected void onEventBusDispose(String eventTag, Bundle data) {
        // Any other tag is ignored. On scan_eid_auth the loading page is shown and the licence
        // check runs again, so a newly authenticated licence replaces the no-authorisation panel.
        if ("scan_eid_auth".equals(eventTag)) {
            // 刷新当前页面
            showLoadingPage();
            initData();
        }
    }
}
