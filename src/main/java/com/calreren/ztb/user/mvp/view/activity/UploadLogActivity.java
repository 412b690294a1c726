/*
 * Lets the user pick a day from a recent range and asks the presenter to upload the logs for that
 * day, if it has any. initData loads the days that have logs, and showDates stores them in
 * availableDates. Submit looks up the picked day there and calls uploadLogsForDate with the
 * matching Date, or shows "暂无日志" when none matches. showResult shows the server message in a
 * dialog whose confirm button closes the page.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import contract.DateSelectView;

import android.graphics.Color;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.widget.dialog.ZTBIconDialog;
import com.calreren.ztb.user.mvp.model.UploadLogModel;
import com.calreren.ztb.user.mvp.presenter.UploadLogPresenter;

import util.CalendarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.view.TimePickerView;

import databinding.UserUploadLogBinding;

/**
 * 上传日志
 */
@Route(path = "/my/UploadLogActivity")
public class UploadLogActivity extends ZTBBaseLoadingPageActivity<UploadLogPresenter> implements DateSelectView {

    private UserUploadLogBinding binding;

    /**
     * Filled only by showDates; while it is empty, every submit ends in the no-logs message.
     */
    private List<Date> availableDates = new ArrayList<>();
    private TimePickerView datePicker;
    /**
     * Null until a date is confirmed in the picker, then a yyyy-MM-dd string.
     */
    private String selectedDate;

    @Override
    protected String getPageTitle() {
        return "上传日志";
    }

    @Override
    protected View getContentView() {
        binding = UserUploadLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new UploadLogPresenter(new UploadLogModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadLogDates();
    }

    @Override
    public void initListener() {
        // 点击选择日期
        binding.layoutDate.setOnClickListener(v -> {
            showDatePicker();
        });
        // 点击查询上传
        ClickUtils.applySingleDebouncing(binding.btnSubmit, v -> {
            // Debouncing keeps repeated taps from starting more than one upload.
            if (selectedDate == null) {
                showMessage("请选择日期");
                return;
            }
            // An entry matches only when its millisecond value equals that of the picked day
            // parsed with the yyyy-MM-dd pattern, which is that day at 00:00 in the default time
            // zone. The first match is uploaded and the loop ends.
            for (int i = 0; i < availableDates.size(); i++) {
                long t1 = TimeUtils.string2Millis(selectedDate, "yyyy-MM-dd");
                long t2 = TimeUtils.date2Millis(availableDates.get(i));
                if (t1 == t2) {
                    showLoading();
                    mPresenter.uploadLogsForDate(availableDates.get(i));
                    return;
                }
            }
            showMessage("暂无日志");
        });
    }

    @Override
    public void initView() {
        showContentPage();
    }

    /**
     * 显示日期选择器
     */
    private void showDatePicker() {
        // Built on the first tap and reused afterwards; its range is fixed at build time, from
        // CalendarUtil.fromNow(-6) to CalendarUtil.now().
        if (datePicker == null) {
            datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    selectedDate = TimeUtils.date2String(date, "yyyy-MM-dd");
                    binding.tvDate.setText(selectedDate);
                }
            })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(18)
                .setTitleText("选择日期")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setDate(CalendarUtil.now())
                .setRangDate(CalendarUtil.fromNow(-6), CalendarUtil.now())
                .isCenterLabel(false)
                .build();
        }
        datePicker.show();
    }

    @Override
    public void showDates(List<Date> list) {
        // Appends to the existing list; duplicates do no harm because the lookup stops at the
        // first match.
        availableDates.addAll(list);
    }

    @Override
    public void showResult(ZTBHttpResult result) {
        // The icon is set but hidden by setShowIcon(false); confirming closes the page.
        new ZTBIconDialog.IconBuilder(this)
            .setIcon(R.mipmap.icon_review_success).setTitle("提交成功").setMessage(result.getMessage()).setShowIcon(false)
            .setPositiveButton("确定", (dialog, which) -> {
                finish();
            }).show();
    }
}
