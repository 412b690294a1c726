/*
 * Lets the user enter an email address for one of two purposes, chosen by fromType. With fromType
 * 2 the address receives an electronic invoice: initView maps invoiceType to a file-type code, and
 * confirming calls updateEmail with orderId. Otherwise the saved email is prefilled, and
 * confirming requests a verification code for the entered address. Every presenter result closes
 * the page.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.ResultView;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import usersession.UserSessionManager;
import user.binding.ActivityEditEmailBinding;
import com.calreren.ztb.user.mvp.model.EditEmailModel;
import com.calreren.ztb.user.mvp.presenter.EditEmailPresenter;

/**
 * 修改邮箱
 */
@Route(path = "/my/EditEmailActivity")
public class EditEmailActivity extends ZTBBaseLoadingPageActivity<EditEmailPresenter> implements ResultView {
    /**
     * 2 switches to invoice sending, and 1 requires an address different from the saved one. Any
     * other value behaves like 1, except that an unchanged address is accepted.
     */
    @Autowired
    int fromType;
    @Autowired
    String orderId;
    @Autowired
    int invoiceType;

    private ActivityEditEmailBinding binding;
    private String currentEmail;
    /**
     * Set only when fromType is 2: invoiceType 1 gives "invoice_ofd", 2 gives "invoice_xml", and
     * anything else gives "invoice".
     */
    private String invoiceTypeCode;

    private void onConfirmClick(View view) {
        // The input is trimmed before every check and request, so an entry of only spaces counts
        // as empty.
        if (TextUtils.isEmpty(binding.etEmail.getText().toString().trim())) {
            showMessage("请输入电子邮箱");
            return;
        }
        if (fromType == 1) {
            // currentEmail is loaded in initView only when fromType is not 2, so this compares
            // against the saved address.
            if (TextUtils.equals(currentEmail, binding.etEmail.getText().toString().trim())) {
                showMessage("请输入新电子邮箱");
                return;
            }
        }
        showLoading();
        if (fromType == 2) {
            mPresenter.updateEmail(binding.etEmail.getText().toString().trim(), orderId, invoiceTypeCode);
        } else {
            mPresenter.sendEmailVerificationCode(binding.etEmail.getText().toString().trim());
        }
    }

    @Override
    public void showResult(ZTBHttpResult baseZTBHttpResult) {
        showMessage(baseZTBHttpResult.getMessage());
        finish();
    }

    @Override
    public void showError(String message) {
        showMessage(message);

        // Unlike showResult, an error also posts a "refresh" event with no data before the page
        // closes.
        EventBus.getDefault().post(
                new EventMessage("refresh", null));
        finish();
    }

    @Override
    protected View getContentView() {
        binding = ActivityEditEmailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        // The title depends on fromType, so the field must already be injected when this is read.
        if (fromType == 2) {
            return "发送邮箱";
        } else {
            return "设置电子邮箱";
        }
    }

    @Override
    public void initContract() {
        mPresenter = new EditEmailPresenter(new EditEmailModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ClickUtils.applySingleDebouncing(binding.tvSubmit, this::onConfirmClick);
    }

    @Override
    public void initView() {
        if (fromType == 2) {
            binding.tvSubmit.setText("确认发送");
            binding.etEmail.setHint("请输入用来接收电子发票的邮箱");
            if (invoiceType == 1) {
                invoiceTypeCode = "invoice_ofd";
            } else if (invoiceType == 2) {
                invoiceTypeCode = "invoice_xml";
            } else {
                invoiceTypeCode = "invoice";
            }
        } else {
            // Prefills the field with the saved address for editing; an empty saved address leaves
            // the field blank.
            currentEmail = UserSessionManager.getInstance().getUserInfo(this).getEmail();
            if (!TextUtils.isEmpty(currentEmail)) {
                binding.etEmail.setText(currentEmail);
            }
        }
        showContentPage();
    }
}
