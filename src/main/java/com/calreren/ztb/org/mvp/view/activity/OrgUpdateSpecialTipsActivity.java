/*
 * Shows the certificate-change risk page in the inherited web view and lets the user move on after
 * a ten-second countdown. onPageLoaded shows the submit button as translucent with (10) and adds a
 * one-second interval subscription to the shared disposables. updateCountdown counts the label
 * down, and on the last tick it makes the button solid and attaches UpdateInfoClickListener. A
 * click runs openUpdateInfo, which routes to the change-info page with orgInfo. If the page fails
 * to load, a dialog whose button closes the screen is shown instead.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.mvp.view.PublicWebViewActivity;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import router.RouteNavigator;

/**
 * 企业变更流程中的重要提醒。界面展示了基本信息变更后可能带来的风险说明，
 * 倒计时结束后点击进入企业信息变更页面
 */
@Route(path = "/org/OrgUpdateSpecialTipsActivity")
public class OrgUpdateSpecialTipsActivity extends PublicWebViewActivity {
    /**
     * Filled from the "orgInfo" extra and passed unchanged to the change-info page.
     */
    @Autowired
    OrgInfoBean orgInfo;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so that no later tick updates the views of this destroyed
        // screen.
        disposables.dispose();
        super.onDestroy();
    }



    @Override
    public void onPageError() {
        super.onPageError();
        new ZTBAlertDialog.AlertBuilder(this)
                .setTitle("提示")
                .setMessage("协议加载失败,请稍后再试，您也可联系客服咨询企业变更细节")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .show();
    }


    @Override
    public void onPageLoaded() {
        super.onPageLoaded();
        binding.tvSubmit.setVisibility(View.VISIBLE);
        binding.tvSubmit.setText("已阅读并知悉证书变更风险（10）");
        binding.tvSubmit.setBackgroundResource(R.drawable.btn_blue_alpha);
        // Ticks 0 to 9 arrive one per second on an IO thread and are moved to the main thread for
        // view updates.
        disposables.add(Observable.interval(1L,TimeUnit.SECONDS, Schedulers.io())
                .take(10L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCountdown, OrgUpdateSpecialTipsActivity::logError));
    }

    private void updateCountdown(Long taskNumber) throws Throwable {
        // Tick 4 shows (5), and tick 9 gives 0, which is the only case that disposes the countdown
        // and enables the button.
        int time = 9 - taskNumber.intValue();
        binding.tvSubmit.setText("已阅读并知悉证书变更风险（" + time + "）");
        if (time == 0) {
            disposables.dispose();
            binding.tvSubmit.setText("已阅读并知悉证书变更风险");
            binding.tvSubmit.setBackgroundResource(R.drawable.btn_blue);
            binding.tvSubmit.setOnClickListener(new UpdateInfoClickListener(this));
        }
    }

    private static void logError(Throwable throwable) throws Throwable {
        // An error only prints a stack trace; the stream ends and leaves the label and button as
        // they were.
        throwable.printStackTrace();
    }

    static class UpdateInfoClickListener implements View.OnClickListener{
        final OrgUpdateSpecialTipsActivity activity;
        UpdateInfoClickListener(OrgUpdateSpecialTipsActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.openUpdateInfo();
        }
    }

    protected void openUpdateInfo() {
        RouteNavigator.getInstance()
                .build("/org/OrgUpdateInfoActivity")
                .withSerializable("orgInfo",orgInfo)
                .navigation();
    }
}
