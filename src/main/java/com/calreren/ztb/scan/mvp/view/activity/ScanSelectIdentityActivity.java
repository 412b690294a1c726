/*
 * Lists the identities a scanned QR action can be performed under and runs the confirmation flow
 * for the chosen one. initData asks the presenter for the list, and showIdentityList splits it:
 * entries with current user type "01" go into the adapter, and the last other entry becomes a
 * separate personal row. It also picks a default selection. The confirm button goes through
 * confirmSelection to confirmScan, and onScanConfirmed then opens either the PIN dialog or a
 * prompt to set a certificate password. selectedIdentity is the shared state: while it is null,
 * confirming is blocked and resuming reloads the list. Almost every method reads qrCodeAction,
 * which the router injector fills from the intent.
 */
package com.calreren.ztb.scan.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.common.widget.dialog.ZTBScanConfirmDialog;
import com.calreren.ztb.scan.bean.QrCodeActionBean;
import com.calreren.ztb.scan.bean.ScanConfirmBean;
import com.calreren.ztb.scan.bean.ScanIdentityListBean;
import com.calreren.ztb.scan.mvp.presenter.ScanSelectIdentityPresenter;
import com.calreren.ztb.scan.mvp.view.adapter.ScanIdentityAdapter;
import com.calreren.ztb.scan.mvp.view.widget.ZTBPasswordDialog;

import utils.SpUtils;

import scancontract.IScanSelectIdentityView;

import router.RouteNavigator;

import scan.binding.ScanSelectIdentityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择身份页面
 */
public abstract class ScanSelectIdentityActivity<P extends ScanSelectIdentityPresenter> extends ZTBBaseLoadingPageActivity<P>
        implements IScanSelectIdentityView, ZTBPasswordDialog.VerifyCallback {

    ScanSelectIdentityBinding binding;
    private ScanIdentityAdapter identityAdapter;
    /**
     * Holds at most one bean, taken from either the adapter list or otherIdentity; null means
     * nothing is chosen.
     */
    public ScanIdentityListBean selectedIdentity;
    /**
     * Backs the separate personal row; while it is null, showIdentityList hides that row.
     */
    private ScanIdentityListBean otherIdentity;
    @Autowired
    public QrCodeActionBean qrCodeAction;
    private ZTBPasswordDialog passwordDialog;
    /**
     * Stored by onScanConfirmed and handed to the password dialog.
     */
    public ScanConfirmBean scanConfirm;

    // 根据当前用户类型及允许的用户类型判断
    private boolean isPersonalAllowed() {
        // A non-empty current user type decides alone, and only "01" passes; otherwise an empty,
        // "01" or "02" allowed type passes, e.g. current "" with allowed "03" gives false.
        String currentUserType = qrCodeAction.getCurrentUserType();
        if (!TextUtils.isEmpty(currentUserType)) {
            return "01".equals(currentUserType);
        }
        String allowUserType = qrCodeAction.getAllowUserType();
        return TextUtils.isEmpty(allowUserType) ||
                "02".equals(allowUserType) ||
                "01".equals(allowUserType);
    }

    // 限制列表高度
    private void limitListHeight() {
        // Cap is screen height minus 300dp, e.g. a 2000px screen at density 3 gives 2000 - 900 =
        // 1100px; it only ever shrinks the list, never restores it.
        int listHeight = ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(300.0F);
        if (binding.identityListView.getHeight() > listHeight) {
            binding.identityListView.getLayoutParams().height = listHeight;
            binding.identityListView.requestLayout();
        }
    }

    // 选择身份
    private void selectIdentity(ScanIdentityListBean newSelected) {
        // Clearing the old flag first keeps a single bean marked selected across both the list and
        // the personal row.
        if (selectedIdentity != null){
            selectedIdentity.setSelected(false);
        }
        selectedIdentity = newSelected;
        selectedIdentity.setSelected(true);
        identityAdapter.notifyDataSetChanged();
        if (otherIdentity != null){
            // The personal row isn't in the adapter, so its check mark is synced by hand from the
            // bean's flag.
            binding.ivPersonalSelect.setSelected(otherIdentity.isSelected());
        }
    }

    // 展示密码输入框
    private void showPasswordDialog(){
        // This activity is the VerifyCallback, so the entered PIN arrives in onVerified;
        // fingerprint is offered only when AppUtils reports it enabled.
        passwordDialog = new ZTBPasswordDialog.Builder(mContext)
                .identityList(selectedIdentity)
                .fingerprintEnabled(AppUtils.isFingerprintVerificationEnabled(mContext))
                .actionBean(qrCodeAction)
                .callback(this)
                .confirmBean(scanConfirm)
                .show();
    }

    // 展示设置证书密码弹框
    @Override
    public void showSetPasswordDialog() {
        // The positive button opens the password change screen with fromType 1 and status 1;
        // cancel only closes the dialog.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("您未设置证书密码")
                .setMessage("未设置证书密码将无法使用扫码功能")
                .setPositiveButton("马上设置", (dialog, which) -> RouteNavigator.getInstance()
                        .build("/cert/ModifyPasswordActivity")
                        .withInt("fromType",1)
                        .withInt("status",1)
                        .navigation())
                .setNegativeButton("取消", null)
                .show();
    }

    // 选择身份确认
    protected void confirmSelection(){
        // The extra confirmation appears only for a selected type of "00", an action type other
        // than "04" and "06", and a false "sp_check_scan_confirm" flag. Its cancel button just
        // closes it so another identity can be picked. Requires a non-null selectedIdentity.
        if ("00".equals(selectedIdentity.getCurrentUserType())
                && !"04".equals(qrCodeAction.getActionType())
                && !"06".equals(qrCodeAction.getActionType())
                && !SpUtils.getBoolean(mContext,"sp_check_scan_confirm")) {
            new ZTBScanConfirmDialog.ScanBuilder(mContext)
                    .setTitle("您已选择个人身份")
                    .setContent("个人身份与企业身份具有不同的定义；个人身份仅可代表账号本人（自然人）意愿")
                    .setTip("如企业员工为企业办理签章、加解密等业务，请务必选择企业身份。")
                    .setCountdown(3)
                    .setSureButton("确认无误", (dialog, which) -> mPresenter.confirmScan(qrCodeAction, selectedIdentity))
                    .setCancelButton("更换身份", null)
                    .show();
        }else {
            mPresenter.confirmScan(qrCodeAction,selectedIdentity);
        }
    }

    // 检查是否设置了证书密码，并弹出对应提示框
    public void checkPinCodeSet() {
        UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        // Any other value, null included, leads to the set-password prompt instead of the PIN
        // dialog.
        if (!"01".equals(userInfo.getIsHavePinCode())){
            showSetPasswordDialog();
        } else{
            showPasswordDialog();
        }
    }

    @Override
    public void onScanConfirmed(ScanConfirmBean scanConfirm) {
        // Must be stored before checkPinCodeSet, because showPasswordDialog passes it to the
        // dialog.
        this.scanConfirm = scanConfirm;
        checkPinCodeSet();
    }

    @Override
    public void onVerified(String pin, String certSn) {
        mPresenter.verifyIdentity(pin,certSn);
    }

    @Override
    public void onSmsInfoLoaded(SmsBean smsBean) {
        UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        RouteNavigator.getInstance()
                .build("/user/VerifyCodeActivity")
                .withString("phoneNum",userInfo.getPhone())
                .withString("areaCode",userInfo.getAreaCode())
                .withString("smsId",smsBean.getId())
                .withInt("fromType",1)
                .navigation();
    }

    @Override
    protected View getContentView() {
        binding = ScanSelectIdentityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        // The title comes from the scanned action, so qrCodeAction must be injected before the
        // base class asks for it.
        return qrCodeAction.getActionName();
    }

    @Override
    public void onIdentityListFailed(String msg) {
        // The dialog's only button leaves through onBackPressed, which also reports the
        // cancellation through submitIdentity.
        mLoadingPage.showEmpty(R.mipmap.widget_img_page_empty, msg);
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(msg)
                .setPositiveButton("确定", (dialog, which) -> onBackPressed())
                .show();
    }

    @Override
    public void initData() {
        mPresenter.loadIdentityList(qrCodeAction.getAllowUserType(),qrCodeAction.getCurrentUserType(), qrCodeAction.getOrgCode(),qrCodeAction.getIdNumberMD5());
    }

    @Override
    public void initListener() {
        // 确定
        binding.btnConfirm.setOnClickListener(v -> {
            // Guards confirmSelection, which dereferences selectedIdentity.
            if (selectedIdentity == null){
                showMessage("请选择身份");
                return;
            }
            confirmSelection();
        });

        // 选择机构
        identityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // This local shadows the field; selectIdentity is what assigns the field.
            ScanIdentityListBean selectedIdentity = identityAdapter.getItem(position);
            selectIdentity(selectedIdentity);
        });

        // 选择个人身份
        binding.layoutPersonalItem.setOnClickListener(v->selectIdentity(otherIdentity));

        // 限制列表高度
        binding.identityListView.getViewTreeObserver().addOnGlobalLayoutListener(this::limitListHeight);
    }

    @Override
    public void initView() {
        binding.btnConfirm.setText(getString(R.string.confirm));
        binding.identityListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        identityAdapter = new ScanIdentityAdapter();
        binding.identityListView.getRecyclerView().setAdapter(identityAdapter);
        View emptyView = View.inflate(mContext, com.calreren.ztb.scan.R.layout.scan_org_empty_view, null);
        binding.identityListView.setEmptyView(emptyView);
        // Removes any click handler from the empty view itself; only its buy button navigates, to
        // the org registration guide.
        binding.identityListView.getEmptyView().setOnClickListener(null);
        emptyView.findViewById(com.calreren.ztb.scan.R.id.btn_no_cert_buy).setOnClickListener(v -> RouteNavigator.getInstance().build("/org/OrgRegisterGuideActivity").navigation());
    }

    @Override
    public void showIdentityList(List<ScanIdentityListBean> identityListBeans) {
        // 展示身份列表
        showContentPage();
        // Reset so that a reload keeps no selection or personal row from an earlier list.
        selectedIdentity = null;
        otherIdentity = null;

        // 04、06 类型默认选中第一个身份
        if ("04".equals(qrCodeAction.getActionType()) || "06".equals(qrCodeAction.getActionType())) {
            if (!identityListBeans.isEmpty()){
                    identityListBeans.get(0).setSelected(true);
                    selectedIdentity = identityListBeans.get(0);
            }else {
                new ZTBAlertDialog.AlertBuilder(mContext)
                        .setTitle("提示")
                        .setMessage("用户信息不一致")
                        .setPositiveButton("确定", (DialogInterface.OnClickListener) (dialog, which) -> finish())
                        .show();
            }
        }

        List<ScanIdentityListBean> newIdentityList = new ArrayList<>();

        // 处理身份数据，机构身份及其他身份
        for (ScanIdentityListBean item : identityListBeans) {
            // Each non-"01" entry overwrites otherIdentity, so with two such entries the later one
            // becomes the personal row.
            if ("01".equals(item.getCurrentUserType())) {
                newIdentityList.add(item);
            } else {
                otherIdentity = item;
            }
        }

        // 处理默认选择
        if (!newIdentityList.isEmpty() &&
                !"04".equals(qrCodeAction.getActionType()) &&
                !"06".equals(qrCodeAction.getActionType())) {
            newIdentityList.get(0).setSelected(true);
            selectedIdentity = newIdentityList.get(0);
        }
        identityAdapter.setNewData(newIdentityList);
        // Confirm is hidden only for an empty raw list; an empty org section stays visible while
        // isPersonalAllowed is true and shows the empty view.
        binding.btnConfirm.setVisibility(identityListBeans.isEmpty() ? View.GONE : View.VISIBLE);
        binding.layoutPersonal.setVisibility(otherIdentity == null ? View.GONE : View.VISIBLE);
        binding.layoutOrg.setVisibility(newIdentityList.isEmpty() && !isPersonalAllowed() ? View.GONE : View.VISIBLE);
        if (!newIdentityList.isEmpty()) {
            binding.identityListView.hideEmptyView();
        } else {
            binding.identityListView.showEmptyView();
        }
        if (otherIdentity != null) {
            binding.tvPersonalName.setText(otherIdentity.getRealName());
            // Reflects a "04"/"06" default that landed on the personal entry.
            binding.ivPersonalSelect.setSelected(otherIdentity.isSelected());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the base back handling and sends "用户取消" as the reason.
        mPresenter.submitIdentity(qrCodeAction.getPlatformCode(),qrCodeAction.getActionId(),qrCodeAction.getActionType(),"用户取消",qrCodeAction.getContinueId());
    }

    @Override
    public void onError(String msg) {
        showMessage(msg);
    }

    @Override
    protected void onResumeRefresh() {
        // Reloads only while nothing is selected, e.g. after returning from password setup or org
        // registration without a choice; an existing selection keeps the current list.
        if (selectedIdentity == null){
            initData();
        }
    }

    @Override
    public void onVerifyRejected(String msg) {
        // Retry builds a fresh password dialog; forget password shows loading and requests an SMS
        // code for the reset path.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("证书密码错误")
                .setMessage(msg)
                .setPositiveButton("重试", (DialogInterface.OnClickListener) (dialog, which) -> showPasswordDialog())
                .setNegativeButton("忘记密码", (dialog, which) -> {
                    showLoading();
                    mPresenter.requestSmsCode();
                }).show();
    }

    @Override
    public void onVerifyFailed() {
        showMessage("验证失败，请重试");
    }

    @Override
    public void onVerifyFinished() {
        // Relies on showPasswordDialog having run; passwordDialog refers to the most recently
        // built dialog.
        passwordDialog.dismiss();
    }

    @Override
    public void onVerifyNotice(String msg) {
        // Offers the same forget-password path as onVerifyRejected but no retry; cancel just
        // closes the dialog.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton("取消",null)
                .setPositiveButton("忘记密码", (DialogInterface.OnClickListener) (dialog, which) -> {
            showLoading();
            mPresenter.requestSmsCode();
        }).show();
    }
}
