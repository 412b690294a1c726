/*
 * Provides the mini-program service registered with ARouter: it fetches the application list and
 * opens a chosen application after checking its access level. getAppList requests the service
 * config page with onLine "1" and useStatus "01" and passes the result through the shared
 * scheduler and data transformers. startAppMiniProgram branches on authLevel. "02" needs a
 * successful login check, and "03" also needs an organisation join status other than "00"; any
 * other level opens directly. Every branch that gets through ends in startMiniProgram, which picks
 * a web page, the uni-app activity or a WeChat mini program from the landing page type.
 */
package com.calreren.ztb.miniprogram;

import android.content.Context;
import android.text.TextUtils;

import app.util.RxTransformers;
import app.util.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.calreren.ztb.common.base.BaseApplication;
import com.calreren.ztb.common.bean.ApplicationCenterBean;
import com.calreren.ztb.common.bean.orgJoinInfoBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.IMiniProgramService;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.widget.LoadingDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.core.Flowable;

@Route(path = "/miniprogram/service", name = "扫码信息服务")
public class IMiniProgramServiceImpl implements IMiniProgramService {

    @Override
    public void init(Context context) {

    }

    @Override
    public Flowable<ApplicationCenterBean> getAppList() {
        return ZTBHttpClient.getInstance()
                .getApiService(MiniProgramApiService.class)
                .getServiceConfigPage("1", "01")
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public void startAppMiniProgram(ApplicationCenterBean.Records app) {
        // Level "02" only requires the login check; when checkLogin returns false, nothing is
        // opened here.
        if ("02".equals(app.getAuthLevel())){
            if (ZTBServiceProvider.getInstance().getUserService().checkLogin(BaseApplication.getActivity())) {
                startMiniProgram(app);
            }
        } else if ("03".equals(app.getAuthLevel())){
            if (ZTBServiceProvider.getInstance().getUserService().checkLogin(BaseApplication.getActivity())) {
                LoadingDialog loadingDialog = null;
                // A loading dialog is shown only when a current activity exists, so the dialog
                // reference may stay null.
                if (BaseApplication.getActivity() != null) {
                    loadingDialog = new LoadingDialog(BaseApplication.getActivity());
                    loadingDialog.show();
                }
                // The anonymous subscriber below can only capture an effectively final variable,
                // which is why the dialog is copied into a final local.
                LoadingDialog finalLoadingDialog = loadingDialog;
                // The join-info request runs asynchronously. Both onNext and onError dismiss the
                // dialog before acting on the result.
                ZTBServiceProvider.getInstance().getUserService().getOrgJoinInfo().subscribe(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<orgJoinInfoBean>() {
                    @Override
                    public void onNext(orgJoinInfoBean orgJoinInfoBean) {
                        if (finalLoadingDialog != null) {
                            finalLoadingDialog.dismiss();
                        }
                        // Only the status "00" blocks opening and shows the join-an-organisation
                        // alert. Any other value, including null, goes on to startMiniProgram.
                        if ("00".equals(orgJoinInfoBean.getJoinStatus())) {
                            new ZTBAlertDialog.AlertBuilder(BaseApplication.getActivity())
                                    .setTitle("温馨提示")
                                    .setMessage("需要您加入企业后才可以使用")
                                    .setPositiveButton("确定", null)
                                    .show();
                        } else {
                            startMiniProgram(app);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (finalLoadingDialog != null) {
                            finalLoadingDialog.dismiss();
                        }
                        // The exception helper turns the failure into a user-facing message, which
                        // is shown as a long toast; nothing is opened.
                        ToastUtils.showLong(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        } else {
            // Any other authLevel, including null, opens without a login check.
            startMiniProgram(app);
        }
    }

    private void startMiniProgram(ApplicationCenterBean.Records app) {
        // A null or empty service URL stops every landing type, including the uni-app one, which
        // does not itself read the URL here.
        if (TextUtils.isEmpty(app.getServiceUrl())) {
            LogUtils.e("缺少服务路径");
            return;
        }
        //01	域名跳转
        //02	小程序跳转
        //03	应用内跳转（uniapp打开）;
        if ("01".equals(app.getLandingPageType())) {
            // The web activity receives the URL, the title and the whole record under "appData".
            ARouter.getInstance().build("/miniprogram/MiniProgramWebActivity")
                    .withString("url", app.getServiceUrl())
                    .withString("title", app.getServiceName())
                    .withSerializable("appData", app)
                    .navigation();
        } else if ("03".equals(app.getLandingPageType())) {
            // The uni-app activity gets only the record; it reads appId, serviceUrl and version
            // from it itself.
            ARouter.getInstance().build("/miniprogram/UniAppActivity")
                    .withSerializable("appData", app)
                    .navigation();
        } else if ("02".equals(app.getLandingPageType())) {
            // For WeChat launches the service URL is passed as the second argument to
            // launchMiniProgram, with an empty string as the third.
            WeChatShare.getInstance().launchMiniProgram(BaseApplication.getActivity(), app.getServiceUrl(), "");
        } else {
            // Unknown or null landing types only show a toast.
            ToastUtils.showLong("无法打开该类型应用");
        }
    }
}
