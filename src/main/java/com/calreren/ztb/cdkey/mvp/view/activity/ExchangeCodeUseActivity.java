/*
 * Confirmation screen for a redeemed code. It shows the ticket name, validity, platform and
 * certificate type from the injected exchangeInfo bean, and lets the user choose the identity to
 * redeem for. A personal certificate ("00") fixes that identity to the logged-in user under the id
 * "-1". Any other type needs an organisation chosen in SelectIdentityActivity, whose result
 * arrives as a "select_org" event. Confirming sends the organisation id and the code's id to the
 * presenter. The success dialog then posts "refresh" and closes the screen.
 */
package com.calreren.ztb.cdkey.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.calreren.ztb.cdkey.bean.ExchangeInfoBean;
import com.calreren.ztb.cdkey.mvp.model.ExchangeCodeUseModel;
import com.calreren.ztb.cdkey.mvp.presenter.ExchangeCodeUsePresenter;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;

import util.ClickUtils;

import cdkeybinding.ExchangeCodeUseBinding;

import contract.ExchangeCodeUseView;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import router.RouteNavigator;

/**
 * 输入兑换码后第一个页面 页面
 */
@Route(path = "/cdkey/ExchangeCodeUseActivity")
public class ExchangeCodeUseActivity extends ZTBBaseLoadingPageActivity<ExchangeCodeUsePresenter> implements ExchangeCodeUseView {

    ExchangeCodeUseBinding binding;
    /**
     * Filled from the intent by the autowired injector. initView dereferences it without a check,
     * so the screen must be opened with this extra.
     */
    @Autowired
    ExchangeInfoBean exchangeInfo;
    /**
     * Stays null until initView sets it for a personal code or a "select_org" event arrives. The
     * id "-1" stands for the user's personal account.
     */
    private OrgInfoBean selectedOrg;

    @Override
    protected View getContentView() {
        binding = ExchangeCodeUseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new ExchangeCodeUsePresenter(new ExchangeCodeUseModel(), this);
    }

    @Override
    protected String getPageTitle() {
        return "兑换信息";
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.layoutSelectOrg.setOnClickListener(v -> onSelectIdentityClick(v));
        binding.btnConfirm.setOnClickListener(v -> onConfirmExchangeClick(v));

    }

    @Override
    public void initView() {
        showContentPage();
        binding.tvTitle.setText(exchangeInfo.getTicketName());
        binding.tvValidityDate.setText("兑换有效期至：" + exchangeInfo.getValidityTermEndTime());
        binding.tvLimit.setText("仅限：" + exchangeInfo.getPlatformName() + "使用");
        // Only "00" counts as a personal certificate; every other value, including null, is
        // treated as enterprise.
        if ("00".equals(exchangeInfo.getCaType())) {
            binding.tvType.setBackgroundResource(R.drawable.bg_white_card_10dp);
            binding.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.blue_common));
            binding.tvType.setText("个人证书");
            //默认 个人账号 为选择后的身份
            UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
            // A personal code starts with the current user already selected, using "-1" in place
            // of an organisation id.
            selectedOrg = new OrgInfoBean("-1", userInfo.getRealName(), userInfo.getHeadPortrait());
            refreshOrgView();
        } else {
            binding.tvType.setBackgroundResource(R.drawable.bg_white_card_10dp);
            binding.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.tag_orange));
            binding.tvType.setText("企业证书");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMsg) {
        // The bundle is only read for "select_org"; other actions never touch it.
        Bundle bundle = eventMsg.getBundle();
        if ("select_org".equals(eventMsg.getAction())) {
            selectedOrg = (OrgInfoBean) bundle.getSerializable("org");
            refreshOrgView();
        }
    }

    private void onSelectIdentityClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        //选择
        if ("00".equals(exchangeInfo.getCaType())) {
            // A personal code cannot be reassigned, so the picker is not opened.
            showErrorConfirmDialog("个人证书兑换码仅限账号持有人使用");
        } else {
            // The current selection, possibly null, and the code's caType go to the picker. The
            // chosen organisation comes back through onEventBus.
            RouteNavigator.getRouter().build("/org/SelectIdentityActivity").withSerializable("orgInfo", selectedOrg).withString("caType", exchangeInfo.getCaType())
                    .withInt("fromType", 2)
                    .navigation();
        }
    }

    private void onConfirmExchangeClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // ObjectUtils.isEmpty covers a null selection. This is the case for an enterprise code
        // before anything is picked, and a selection with an empty id is rejected too.
        if (ObjectUtils.isEmpty(selectedOrg) || TextUtils.isEmpty(selectedOrg.getOrgId())) {
            showMessage("请选择兑换的企业");
            return;
        }
        showLoading();
        // The personal placeholder "-1" is sent as null, while an organisation id such as "123" is
        // passed unchanged.
        mPresenter.exchange("-1".equals(selectedOrg.getOrgId()) ? null : selectedOrg.getOrgId(), exchangeInfo.getId());
    }


    private void refreshOrgView() {
        // Switching to black marks the field as holding a real choice.
        binding.tvOrgName.setText(selectedOrg.getOrgName());
        binding.tvOrgName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
    }

    @Override
    public void showExchangeSuccessDialog() {
        new ZTBAlertDialog.AlertBuilder(this).setTitle("兑换成功").setMessage(" 您可前往兑换记录查看详细信息").setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
            // Posting "refresh" before finish() clears the code input on the entry screen the user
            // returns to.
            EventBus.getDefault().post(new EventMessage("refresh", null));
            finish();
        }).show();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

}
