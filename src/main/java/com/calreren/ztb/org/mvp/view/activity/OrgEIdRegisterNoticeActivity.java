/*
 * Guides the user through authorizing an electronic business license. The register button calls
 * loadEIdRegisterStatus, and showOrgEIdDetail keeps the returned qrid and launches a WeChat mini
 * program. When the user comes back, through onResume with needRefresh or an EventBus message, the
 * page queries with that qrId. showOrgEId then branches on the status: 01 opens
 * OrgEIdRegisterActivity, 00 starts a timed poll, and anything else shows the message.
 * countdownDisposable is disposed on 01, on other errors and in onDestroy.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;

import databinding.OrgEIdRegisterNoticeBinding;
import app.contract.OrgEIdView;
import app.util.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.OrgEIdBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.mvp.model.OrgEIdRegisterNoticerModel;
import com.calreren.ztb.org.mvp.presenter.OrgEIdRegisterNoticePresenter;

import java.util.concurrent.TimeUnit;

import log.AppLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import event.EventMessage;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;

@Route(path = "/org/OrgEIdRegisterNoticeActivity")
public class OrgEIdRegisterNoticeActivity extends ZTBBaseLoadingPageActivity<OrgEIdRegisterNoticePresenter> implements OrgEIdView {

    private OrgEIdRegisterNoticeBinding binding;

    /**
     * Set only in showOrgEIdDetail, and every query sends it, so a query made before that callback
     * sends null.
     */
    private String qrId; //查询专用（点击获取二维码后）

    private DisposableObserver<Long> countdownDisposable;
    /**
     * Set after the mini program launch and cleared by whichever of onResume or onEventBus runs
     * first, so the return from the mini program triggers one query.
     */
    private boolean needRefresh = false;
    /**
     * True while a poll cycle is running, so further 00 replies are ignored. It is cleared before
     * each fresh query so a 00 answer to that query starts a new cycle.
     */
    private boolean requestStarted;

    @Override
    protected View getContentView() {
        binding = OrgEIdRegisterNoticeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "电子营业执照注册须知";
    }

    @Override
    public void initContract() {
        mPresenter = new OrgEIdRegisterNoticePresenter(new OrgEIdRegisterNoticerModel(), this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ClickUtils.applySingleDebouncing(new View[]{binding.checkButton, binding.registerButton}, this::onViewClicked);
    }

    @Override
    public void initView() {
        showContentPage();
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvCheck) {
            //电子营业执照授权流程示意视频
            ARouter.getInstance()
                    .build("/public/VideoPlayerActivity")
                    .withString("title", "电照授权流程视频")
                    .withString("url", "https://media.example/static/电子营业执照视频.mp4")
                    .navigation();
        } else if (id == R.id.tvRegister) {
            //获取二维码
            showLoading();
            mPresenter.loadEIdRegisterStatus();
        }
    }

    @Override
    public void showOrgEId(OrgEIdBean orgEIdBean) {
        if ("01".equals(orgEIdBean.getStatus())) {
            hideLoading();
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
            }
            //跳转至电子营业执照注册页面
            orgEIdBean.setQrid(qrId); //使用获取二维码时保存的qrId
            ARouter
                    .getInstance()
                    .build("/org/OrgEIdRegisterActivity")
                    .withSerializable("eIdResult", orgEIdBean)
                    .navigation();

        } else if ("00".equals(orgEIdBean.getStatus())) {
            //显示加载动画，每隔3秒请求一次，共请求4次，结束后弹窗提示，点击重试时再次请求
            if (!requestStarted) {
                // Later 00 replies to the poll's own queries find requestStarted true and are
                // ignored, so only one cycle runs at a time.
                showLoading();
                startCountdown();
                requestStarted = true;
            }
        } else {
            hideLoading();
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
            }
            showMessage(orgEIdBean.getMsg());
        }
    }

    /**
     * 每隔3秒请求一次，共请求4次
     */
    private void startCountdown() {
        // Disposing any earlier cycle first keeps two polls from querying at once.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // Timing: interval emits 0 to 4 at 0, 3, 6, 9 and 12 seconds, and take(5) then completes.
        // The map turns these into 4, 3, 2, 1, 0. Values 4 down to 1 each send a query, and 0 only
        // waits one more interval for the last reply before onComplete shows the retry dialog.
        countdownDisposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                .take(5)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 4 - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        if (aLong == 0) {
                            // 最后一次间隔只等待第4次请求的结果
                            return;
                        }
                        // The logged count runs from 4 down to 1, the reverse of the order in
                        // which the requests are sent.
                        AppLog.log("第" + aLong + "次请求");
                        //请求接口
                        mPresenter.loadEIdRegisterNotice(qrId);
                    }

                    // Reached only when no 01 or error reply disposed the observer within the 12
                    // seconds, since disposing stops both onNext and onComplete.
                    @Override
                    public void onComplete() {
                        //弹窗提示
                        hideLoading();
                        new ZTBAlertDialog.AlertBuilder(mContext)
                                .setTitle("提示")
                                .setMessage("电子营业执照请求超时，是否重试？")
                                .setPositiveButton("重试", OrgEIdRegisterNoticeActivity.this::retryRequest)
                                .setNegativeButton("取消", null)
                                .show();
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Sends one query directly, then clears requestStarted so a 00 answer starts a fresh
     * four-query cycle instead of being ignored.
     */
    private void retryRequest(DialogInterface dialog, int which) {
        showLoading();
        //请求接口
        mPresenter.loadEIdRegisterNotice(qrId);
        requestStarted = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the interval so no query or dialog fires for a destroyed page.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage msg) {
        //小程序回调
        AppLog.log("OrgEIdRegisterNoticeActivity - 微信小程序回调");
        LogUtils.i("OrgEIdRegisterNoticeActivity - 微信小程序回调");
        // Clearing needRefresh here keeps a later onResume from sending a second query for the
        // same return.
        needRefresh = false;
        requestStarted = false;
        //请求接口
        showLoading();
        mPresenter.loadEIdRegisterNotice(qrId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            //跳转到小程序后，onResume回调，请求接口
            requestStarted = false;
            showLoading();
            mPresenter.loadEIdRegisterNotice(qrId);
            AppLog.log("OrgEIdRegisterNoticeActivity - onResume");
            LogUtils.i("OrgEIdRegisterNoticeActivity - onResume");
            needRefresh = false;
        }
    }

    @Override
    public void showOrgEIdDetail(OrgEIdBean eidResult) {
        // needRefresh is set after the launch so the onResume that follows the return from the
        // mini program sends the query.
        qrId = eidResult.getQrid();
        //启动微信小程序
        WeChatShare.getInstance().launchMiniProgram(this, eidResult.getUserName(), eidResult.getQrinfo());
        needRefresh = true;
    }

}
