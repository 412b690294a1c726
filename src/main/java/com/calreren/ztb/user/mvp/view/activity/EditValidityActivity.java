/*
 * Edits the expiry date of the user's ID document: it starts from the stored date, lets the user
 * pick a date or the long-term value, and on confirm sends validDate to the presenter. The
 * presenter reports back through onValidityUpdated, which shows the message, posts a "refresh"
 * event and closes the page.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import contract.EditValidityView;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.user.mvp.model.EditValidityModel;
import com.calreren.ztb.user.mvp.presenter.EditValidityPresenter;

import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import binding.ActivityEditValidityBinding;

import util.CalendarUtil;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

/**
 * 修改有效期
 */
@Route(path = "/my/EditValidityActivity")
public class EditValidityActivity extends ZTBBaseLoadingPageActivity<EditValidityPresenter> implements EditValidityView {
    private ActivityEditValidityBinding binding;
    /**
     * Holds a yyyy-MM-dd date from the picker, the long-term literal set by onLongTermClick, or
     * the value from stored user info; empty means nothing is chosen yet.
     */
    private String validDate;

    @Override
    public void initView() {
        showContentPage();
        validDate = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getIdCardExpireDate();
        binding.tvValidDate.setText(validDate);
    }

    @Override
    protected View getContentView() {
        binding = ActivityEditValidityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected String getPageTitle() {
        return "设置证件有效期";
    }

    @Override
    public void initContract() {
        mPresenter = new EditValidityPresenter(new EditValidityModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ClickUtils.applySingleDebouncing(binding.btnConfirm, this::onConfirmClick);
        binding.tvLongTerm.setOnClickListener(this::onLongTermClick);
        binding.llDate.setOnClickListener(this::onDateClick);
    }

    private void onConfirmClick(View view) {
        // TextUtils.isEmpty covers both null and an empty string, so neither is ever sent.
        if (TextUtils.isEmpty(validDate)) {
            showMessage("请选择证件有效期");
            return;
        }
        showLoading();
        mPresenter.updateValidity(validDate);

    }

    private void onLongTermClick(View view) {
        // The long-term choice is sent to the server as this literal text instead of a date.
        validDate = "长期";
        binding.tvValidDate.setText("长期");
    }

    private void onDateClick(View view) {
        showDatePicker();
    }

    private void showDatePicker() {
        // The picker opens on today unless a date is already set; for example validDate
        // "2030-05-01" opens it at 1 May 2030.
        Calendar selectedDate = CalendarUtil.now();
        if (!TextUtils.isEmpty(validDate)) {
            selectedDate.setTime(CalendarUtil.parseDate("yyyy-MM-dd", validDate));
        }
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is stored in the same yyyy-MM-dd format that showDatePicker
                // parses, so reopening the picker starts at the previous choice.
                validDate = TimeUtils.date2String(date, "yyyy-MM-dd");
                binding.tvValidDate.setText(validDate);
            }
        });
        timePickerBuilder
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(18)
                .setTitleText("选择有效期")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(0xFF000000)
                .setDate(selectedDate)
                .setRangDate(CalendarUtil.now(), CalendarUtil.of(2100, 11, 31))//起始日期和终止日期
                .isCenterLabel(false)
                .build()
                .show();
    }

    @Override
    public void onValidityUpdated(String msg) {
        showMessage(msg);
        // Listeners for "refresh" messages can reload the user info that initView reads.
        EventBus.getDefault().post(new EventMessage("refresh", null));
        finish();
    }
}
