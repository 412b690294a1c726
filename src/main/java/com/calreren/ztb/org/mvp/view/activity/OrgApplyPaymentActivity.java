/*
 * Runs the corporate bank transfer verification form. The user picks the bank, enters an account
 * number and accepts an agreement, and the app then requests a transfer. The bank choice arrives
 * through an EventBus "bank" event after the user opens the select-bank screen, and it is kept in
 * bankId and bankName. The apply button validates the fields and calls
 * OrgApplyPaymentPresenter.loadPaymentInfo. The reply arrives in showPayment, which either moves
 * on to payment verification and closes the register-type screen and this one, or shows the error
 * message. initView also opens the transfer guide as a popup shortly after the screen is set up.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.bank.binding.ApplyPaymentBinding;
import app.contract.OrgPaymentView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgGroupOrBankBean;
import com.calreren.ztb.org.bean.OrgQueryPaymentBean;
import com.calreren.ztb.org.mvp.model.OrgApplyPaymentModel;
import com.calreren.ztb.org.mvp.presenter.OrgApplyPaymentPresenter;

import utils.SpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;
import router.RouteNavigator;

/**
 * 对公付款
 */
@Route(path = "/org/OrgApplyPaymentActivity")
public class OrgApplyPaymentActivity extends ZTBBaseLoadingPageActivity<OrgApplyPaymentPresenter> implements OrgPaymentView {
    private ApplyPaymentBinding binding;
    @Autowired
    String orgId;
    @Autowired
    String orgName;
    @Autowired
    String orgCode;

    @Override
    protected String getPageTitle() {
        return "对公账户打款认证";
    }

    @Override
    protected View getContentView() {
        binding = ApplyPaymentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Returning true opts this screen into EventBus delivery, which is how the selected bank
     * reaches onEventBus.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // EventBus delivers every posted EventMessage here. Only the "bank" event, whose data
        // bundle carries an OrgGroupOrBankBean under "bank", is handled. Delivery runs on the main
        // thread, so the view can be updated directly.
        if (!"bank".equals(event.getAction())) {
            return;
        }
        // The payload is cast without checks, so a "bank" event must carry an OrgGroupOrBankBean
        // under "bank".
        OrgGroupOrBankBean bank = (OrgGroupOrBankBean) event.getData().getSerializable("bank");
        bankId = bank.getBankId();
        bankName = bank.getBankName();

        binding.selectBankLabel.setText(bankName);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initContract() {
        mPresenter = new OrgApplyPaymentPresenter(new OrgApplyPaymentModel(), this);
    }

    @Override
    public void initListener() {
        // Toggles the agreement checkbox's selected state. The apply check reads that state.
        binding.payment.setOnClickListener(this::onAgreementCheckClick);
        binding.agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.getInstance().build("/public/PublicWebViewActivity")
                        .withString("url", "https://docs.example/static/announcement/agreement.html")
                        .withString("title", "企业对公打款服务协议")
                        .navigation();
            }
        });
        // One debounced handler serves both views and branches on the view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.selectBank, binding.apply}, this::onActionClick);
    }

    private void onAgreementCheckClick(View view) {
        binding.paymentIcon.setSelected(!binding.paymentIcon.isSelected());
        // Persists the toggled state under "sp_check_payment". The apply path reads the view's state.
        SpUtils.put(mContext, "sp_check_payment", binding.paymentIcon.isSelected());
    }

    /**
     * Empty until a "bank" event arrives. The apply check rejects an empty value.
     */
    private String bankId;
    private String bankName;

    private void onActionClick(View view) {
        if (view.getId() == R.id.llSelectBank) {
            // Takes focus away from the account input before leaving the screen.
            getFocus(view);

            // The choice made on the select-bank screen comes back as the "bank" event, not as an
            // activity result.
            RouteNavigator.getInstance().build("/org/OrgSelectBankActivity")
                    .withString("orgId", orgId)
                    .navigation();
        } else if (view.getId() == R.id.tvApply) {
            // Checks run in order, bank, account, then agreement. Only the first one missing is reported.
            if (TextUtils.isEmpty(bankId)) {
                showMessage("请选择银行开户行");
                return;
            }

            if (TextUtils.isEmpty(binding.bankAccount.getText().toString().trim())) {
                showMessage("请输入银行账号");
                return;
            }

            if (!binding.paymentIcon.isSelected()) {
                showMessage("请阅读并同意《企业对公打款服务协议》");
                return;
            }

            showLoading();
            // The account number is trimmed and uppercased, so " 6222ab " is sent as "6222AB". The
            // reply comes back through showPayment.
            mPresenter.loadPaymentInfo(orgId, binding.bankAccount.getText().toString().trim().toUpperCase(), bankId, bankName);
        }
    }

    @Override
    public void initView() {
        showContentPage();

        // orgName comes from the route extra and is shown as the account holder name.
        binding.accountName.setText(orgName);

        // Opens the transfer guide as a popup 300 ms after initView, posted on the accountName
        // view.
        binding.accountName.postDelayed(new Runnable() {
            @Override
            public void run() {
                RouteNavigator.getInstance().build("/public/PublicWebViewActivity")
                        .withString("title", "企业对公账户认证指引")
                        .withString("url", "https://docs.example/static/announcement/enterprise-payment-process/enterprise-payment-process.html")
                        .withBoolean("popup", true)
                        .navigation();
            }
        }, 300);

        // The click span on "查看指引" opens the same guide popup again whenever the user taps it.
        SpanUtils.with(binding.desc)
                .append("一招易投APP将向您的对公账户汇入随机金额，收到汇款后，返回APP回填金额，即可完成验证。")
                .append("查看指引")
                .setClickSpan(ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.blue_common), false,
                        view -> RouteNavigator.getInstance().build("/public/PublicWebViewActivity")
                                .withString("title", "企业对公账户认证指引")
                                .withString("url", "https://docs.example/static/announcement/enterprise-payment-process/enterprise-payment-process.html")
                                .withBoolean("popup", true)
                                .navigation())
                .create();
    }

    @Override
    public void showPayment(OrgQueryPaymentBean orgPayment) {
        // Status "01" moves on to OrgVerifyPaymentActivity for the same orgId and closes both
        // OrgRegisterTypeSelectActivity and this screen. Any other status shows the returned
        // message in an error dialog and keeps the form open.
        if ("01".equals(orgPayment.getStatus())) {
            RouteNavigator.getInstance().build("/org/OrgVerifyPaymentActivity")
                    .withString("orgId", orgId)
                    .navigation();

            ActivityUtils.finishActivity(OrgRegisterTypeSelectActivity.class);
            finish();
        } else {
            showErrorConfirmDialog(orgPayment.getMessage());
        }
    }
}
