/*
 * Guides an organization through electronic business license authorization and tracks the result.
 * The register button asks the presenter for the auth status. showOrgEIdUpdate stores the returned
 * qrId and opens a WeChat mini program, and after that either onResume or an EventBus callback
 * requests the notice for qrId and orgId. Each answer reaches showOrgEId. There, "00" starts a
 * single polling run that asks again every 3 seconds, and any other status stops polling and shows
 * a success, view or error dialog. requestStarted, needRefresh and countdownObserver keep these
 * paths from starting duplicate polls or reloads.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.OrgEIdBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.mvp.model.OrgEIdAuthNoticerModel;
import com.calreren.ztb.org.mvp.presenter.OrgEIdAuthNoticePresenter;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import log.AppLog;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.observers.DisposableObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

import binding.OrgEIdAuthNoticeBinding;

import app.contract.OrgEIdView2;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.WeChatShare;

@Route(path = "/org/OrgEIdAuthNoticeActivity")
public class OrgEIdAuthNoticeActivity extends ZTBBaseLoadingPageActivity<OrgEIdAuthNoticePresenter> implements OrgEIdView2 {

    private OrgEIdAuthNoticeBinding binding;
    /**
     * Injected. On a confirmed success, 2 posts "orgInfo" and any other value posts
     * "scan_eid_auth". The value is also forwarded to the register screen.
     */
    @Autowired
    int fromType;
    @Autowired
    String orgId;

    /**
     * Set by showOrgEIdUpdate and sent with every notice request. It is null before that.
     */
    private String qrId;
    /**
     * True while a polling run started by a "00" answer is active, so later "00" answers don't
     * restart it. Each new manual request clears it.
     */
    private boolean requestStarted;
    private DisposableObserver<Long> countdownObserver;
    /**
     * Set after the mini program launches so the next onResume reloads once. The EventBus callback
     * clears it so the reload does not happen twice.
     */
    private boolean needRefresh = false;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = OrgEIdAuthNoticeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgEIdAuthNoticePresenter(new OrgEIdAuthNoticerModel(), this);
    }

    @Override
    public void initListener() {
        // Both buttons share one debounced handler, which branches on the view id.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.checkButton, binding.registerButton
        }, this::onVerifyClick);
    }

    @Override
    public void initView() {
        showContentPage();
    }

    @Override
    public void initData() {

    }

    @Override
    protected String getPageTitle() {
        return "电子营业执照认证须知";
    }

    private void onVerifyClick(View view) {
        // The check button plays a video, and the register button starts the status request.
        if (view.getId() == R.id.tvCheck) {
            ARouter.getInstance()
                    .build("/public/VideoPlayerActivity")
                    .withString("title", "电子营业执照授权视频流程")
                    .withString("url", "https://media.example/static/电子营业执照视频.mp4")
                    .navigation();
        } else if (view.getId() == R.id.tvRegister) {
            showLoading();
            mPresenter.loadEIdAuthStatus();
        }
    }

    @Override
    public void showOrgEId(OrgEIdBean registerResult) {
        // For "01", any polling stops before the success dialog, so no further requests reach this
        // method.
        if ("01".equals(registerResult.getStatus())) {
            hideLoading();
            if (countdownObserver != null) {
                countdownObserver.dispose();
            }
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle("提示")
                    .setMessage("认证成功")
                    .setPositiveButton("确定", this::onSuccessConfirm).show();
            return;
        }
        if ("00".equals(registerResult.getStatus())) {
            // While a run is active, repeated "00" answers change nothing, and the loading view
            // stays up until the run ends.
            if (!requestStarted) {
                showLoading();
                startPolling();
                requestStarted = true;
            }
            return;
        }

        // "03" stops polling and offers to open the register screen with this result.
        if ("03".equals(registerResult.getStatus())) {
            hideLoading();
            if (countdownObserver != null) {
                countdownObserver.dispose();
            }
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle("提示")
                    .setMessage(registerResult.getMsg())
                    .setPositiveButton("查看", (dialog, which) -> onViewRegister(registerResult, dialog, which))
                    .setNegativeButton("取消", null)
                    .show();
            return;
        }

        // Any other status, null included, ends polling and shows the message as an error.
        hideLoading();
        if (countdownObserver != null) {
            countdownObserver.dispose();
        }
        showErrorConfirmDialog(registerResult.getMsg());
    }

    // Queries the auth status every 3 seconds, at most 4 times, then offers a retry
    private void startPolling() {
        // Disposing the previous run first keeps only one interval alive, so requests never double
        // up.
        if (countdownObserver != null) {
            countdownObserver.dispose();
        }
        // Ticks arrive at 0, 3, 6, 9 and 12 s. The fifth tick sends nothing: it only waits for the
        // fourth answer, so the timeout dialog appears about 12 s in unless a final status disposed
        // the observer first.
        countdownObserver = Observable.interval(0L, 3L, TimeUnit.SECONDS)
                .take(5)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Turns the tick index into a remaining count: 0→4, 1→3, 2→2, 3→1, 4→0. The
                        // log therefore counts down from 4.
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
                        // The last tick only marks the end of the wait, and onComplete follows it.
                        if (aLong == 0) {
                            return;
                        }
                        AppLog.log("第" + aLong + "次请求");
                        // Each answer goes back through showOrgEId. A final status there disposes
                        // this observer, which cancels the remaining ticks and the timeout dialog.
                        mPresenter.loadEIdNotice(qrId, orgId);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                        new ZTBAlertDialog.AlertBuilder(mContext)
                                .setTitle("提示")
                                .setMessage("电子营业执照请求超时，是否重试？")
                                .setPositiveButton("重试", (dialog, which) -> {
                                    // Retry sends one request and clears requestStarted, so a
                                    // later "00" answer starts a new polling run.
                                    showLoading();
                                    mPresenter.loadEIdNotice(qrId, orgId);
                                    requestStarted = false;
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                });

    }

    private void onViewRegister(OrgEIdBean result, DialogInterface dialog, int which) {
        // The register screen receives qrId inside the result, together with fromType and orgId.
        result.setQrid(qrId);
        ARouter.getInstance()
                .build("/org/OrgEIdRegisterActivity")
                .withSerializable("eIdResult", result)
                .withInt("fromType", fromType)
                .withString("orgId", orgId)
                .navigation();
    }

    private void onSuccessConfirm(DialogInterface i, int v) {
        if (fromType == 2) {
            EventBus.getDefault().post(new EventMessage("orgInfo", null));
        } else {
            EventBus.getDefault().post(new EventMessage("scan_eid_auth", null));
        }
        finish();
    }

    @Override
    public void showOrgEIdUpdate(OrgEIdBean registerResult) {
        qrId = registerResult.getQrid();
        // Opens the mini program with the user name and QR info from this answer. The status check
        // waits until onResume or the EventBus callback.
        WeChatShare.getInstance().launchMiniProgram(this, registerResult.getUserName(), registerResult.getQrinfo());
        needRefresh = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so no request or timeout dialog fires after the screen is destroyed.
        if (countdownObserver != null) {
            countdownObserver.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // The success post this screen sends as it closes is no callback.
        if ("orgInfo".equals(event.getAction()) || "scan_eid_auth".equals(event.getAction())) {
            return;
        }
        AppLog.log("OrgEIdRegisterNoticeActivity - 微信小程序回调");
        LogUtils.i("OrgEIdRegisterNoticeActivity - 微信小程序回调");
        // Any other event is treated as the mini program's answer and reloads at once. It clears
        // needRefresh so onResume sends no second request, and clears requestStarted so a "00"
        // answer starts polling.
        needRefresh = false;
        requestStarted = false;
        showLoading();
        mPresenter.loadEIdNotice(qrId, orgId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs once after the mini program launch, unless the EventBus callback got there first.
        if (needRefresh) {
            requestStarted = false;
            showLoading();
            mPresenter.loadEIdNotice(qrId, orgId);
            AppLog.log("OrgActivityEidRegisterNoticeBinding - onResume");
            LogUtils.i("OrgActivityEidRegisterNoticeBinding - onResume");
            needRefresh = false;
        }
    }
}
