/*
 * Shows the change notice page in the inherited web view and makes the user wait through a
 * ten-second countdown before moving on. When the page loads, onPageLoaded shows the submit button
 * with a translucent background and starts a one-second interval. On each tick updateCountdown
 * rewrites the label, and on the last tick it makes the button solid and attaches
 * ImportantTipsClickListener. A click calls openSpecialTips, which routes to the important-tips
 * page and carries orgInfo along. If the page fails to load, a dialog closes the screen instead,
 * and onDestroy cancels any running countdown through the shared disposables.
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
 * 企业变更流程中的变更须知公告
 * 1.加载须知页面
 * 2.加载完成后展示10秒倒计时
 * 3.倒计时结束后点击进入重要提醒
 */
@Route(path = "/org/OrgUpdateNoticeActivity")
public class OrgUpdateNoticeActivity extends PublicWebViewActivity{

    /**
     * Holds the countdown subscription so that updateCountdown and onDestroy can both cancel it;
     * once disposed, it also disposes anything added to it later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    @Autowired
    OrgInfoBean orgInfo;
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }



    @Override
    public void onPageError() {
        super.onPageError();
        // The dialog's only button finishes the activity, so a page that fails to load never
        // reaches the countdown.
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
        binding.tvSubmit.setBackgroundResource(R.drawable.btn_blue_alpha);
        binding.tvSubmit.setText("已阅读并同意《企业变更须知》（10）");
        // The interval emits 0 to 9, one value per second on an IO thread, and observeOn moves
        // each tick to the main thread before any view changes.
        disposables.add(Observable.interval(1L,TimeUnit.SECONDS, Schedulers.io())
                .take(10L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCountdown, OrgUpdateNoticeActivity::logError));
    }


    private void updateCountdown(Long taskNumber) throws Throwable {
        // Tick 0 shows 9 after one second and tick 9 gives 0 after ten seconds, which continues
        // from the initial (10).
        int time = 9 - taskNumber.intValue();
        binding.tvSubmit.setText("已阅读并同意《企业变更须知》（" + time + "）");
        if (time == 0) {
            disposables.dispose();
            binding.tvSubmit.setText("已阅读并同意《企业变更须知》");
            binding.tvSubmit.setBackgroundResource(R.drawable.btn_blue);
            binding.tvSubmit.setOnClickListener(new ImportantTipsClickListener(this));
        }
    }

    private static void logError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
    }

    static class ImportantTipsClickListener implements View.OnClickListener{
        final OrgUpdateNoticeActivity activity;
        ImportantTipsClickListener(OrgUpdateNoticeActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.openSpecialTips();
        }
    }

    /**
     * The notice page stays in the back stack beneath the tips page.
     */
    protected void openSpecialTips() {
        RouteNavigator.getInstance()
                .build("/org/OrgUpdateSpecialTipsActivity")
                .withString("url", "https://resource.example/static/announcement/orgModifyImportant/orgModifyImportant.html")
                .withString("title", "重要提醒")
                .withSerializable("orgInfo",orgInfo)
                .navigation();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        disposables.dispose();
    }

}
