/*
 * Launches an application record as a uni-app mini program through DCUniMPSDK, then closes itself.
 * ARouter injects the record. initView shows its name and icon, and initData calls openUniApp with
 * the app id, service URL and version. If the app is installed and its version info can be read, a
 * strictly newer server version triggers a download; otherwise the installed copy opens. If the
 * app is not installed, it is always downloaded. A download is saved as "<appId>.wgt", unpacked
 * into the SDK run path and then opened. Opening registers close and event callbacks and finishes
 * the activity.
 */
package com.calreren.ztb.miniprogram;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.util.ImageLoader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.ApplicationCenterBean;
import com.calreren.ztb.common.mvp.model.CommonModel;
import com.calreren.ztb.common.mvp.presenter.CommonPresenter;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.miniprogram.databinding.MiniprogramActivityUniappBinding;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IDCUniMPOnCapsuleCloseButtontCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import tools.BitmapSaver;

import commonview.AboutUsView;
import okhttp3.Call;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;

/**
 * 描述:跳转到Uni App
 */

@Route(path = "/miniprogram/UniAppActivity")
public class MiniProgramUniActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {
    /**
     * Injected from the "appData" extra. getPageTitle, initView and initData dereference it, so
     * the route must supply it.
     */
    @Autowired
    ApplicationCenterBean.Records appData;
    private MiniprogramActivityUniappBinding mBinding;
    /**
     * Replaced with a new bridge each time an app is opened. It is registered as the SDK event
     * callback and destroyed when the mini program closes.
     */
    private MiniProgramUniBridge mBridge;

    /**
     * Compares dotted numeric versions and returns 1, -1 or 0. For "1.2.10" against "1.2.9", the
     * segments match until index 2, where 10 - 9 = 1, so the result is 1.
     */
    public static int compareVersion(String version1, String version2) {
        try {
            if (version1.equals(version2)) {
                return 0;
            }
            String[] version1Array = version1.split("\\.");
            String[] version2Array = version2.split("\\.");
            int index = 0;
            int minLen = Math.min(version1Array.length, version2Array.length);
            int diff = 0;

            // The loop stops at the first segment pair that differs, and diff keeps that pair's
            // difference.
            while (index < minLen
                    && (diff = Integer.parseInt(version1Array[index])
                    - Integer.parseInt(version2Array[index])) == 0) {
                index++;
            }
            if (diff == 0) {
                for (int i = index; i < version1Array.length; i++) {
                    if (Integer.parseInt(version1Array[i]) > 0) {
                        return 1;
                    }
                }

                for (int i = index; i < version2Array.length; i++) {
                    if (Integer.parseInt(version2Array[i]) > 0) {
                        return -1;
                    }
                }
                return 0;
            } else {
                return diff > 0 ? 1 : -1;
            }
        } catch (Exception e) {
            // Any exception gives 0, treated as "not newer". This covers a null version1 or a
            // non-numeric segment such as "1.2a", so the installed copy is opened.
            return 0;
        }

    }

    @Override
    protected View getContentView() {
        mBinding = MiniprogramActivityUniappBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    protected String getPageTitle() {
        // The title depends on appData being injected before the base class asks for it.
        return appData.getServiceName();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        openUniApp(mContext, appData.getAppId(), appData.getServiceUrl(), appData.getVersion());
    }

    @Override
    public void initView() {
        mBinding.tvAppName.setText(appData.getServiceName());
        ImageLoader
                .getInstance()
                .loadWithPlaceholder(mContext, appData.getOutServiceIcon().getFileUrl(), mBinding.ivLogo);
        // The content page is shown right away; the mini program opens from initData.
        showContentPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void downLoadUniWgt(final Context context, final String appId, String uniUrl, final boolean isExit) {
        // Only URLs starting with "http" (which covers "https") are downloaded. Anything else
        // shows a retry alert that finishes the activity when confirmed.
        if (!TextUtils.isEmpty(uniUrl) && uniUrl.startsWith("http")) {
            // The request is tagged with the app id, and the file is written to the BitmapSaver
            // save directory as appId + ".wgt".
            OkHttpUtils.get(uniUrl).tag(appId).execute(new FileCallback(BitmapSaver.getSaveDir(context), appId + ".wgt") {
                @Override
                public void downloadProgress(long total, long current, float progress, long speed) {
                    String mPercentText = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US)).format(progress);
                    double friendly_progress = Double.parseDouble(mPercentText);
                }

                @Override
                public void onResponse(boolean isFromCache, File response, Request request, Response okHttpResponse) {
                    // Download callbacks can arrive after the activity is gone; returning early
                    // avoids showing dialogs or opening the app from a destroyed activity.
                    if (MiniProgramUniActivity.this.isDestroyed()) {
                        return;
                    }
                    // A null file is handled like a failed load: an alert is shown and the
                    // activity closes on confirm.
                    if (response == null) {
                        new ZTBAlertDialog.AlertBuilder(context).setTitle("加载失败，请重试").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MiniProgramUniActivity.this.finish();
                            }
                        }).show();
                    } else {
                        // The downloaded package is released into the SDK run path. Callback code
                        // 1 means success and opens the app; any other code shows a tip and
                        // finishes.
                        DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath(appId, response.getAbsolutePath(), new ICallBack() {
                            @Override
                            public Object onCallBack(int code, Object pArgs) {
                                if (code == 1) {
                                    MiniProgramUniActivity.this.openUniApp(context, appId);
                                } else {
                                    MiniProgramUniActivity.this.showTips("加载失败");
                                    MiniProgramUniActivity.this.finish();
                                }
                                return null;
                            }
                        });
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, Response response, Exception exception) {
                    // The base callback's error handling runs first, before the destroyed check.
                    super.onError(isFromCache, call, response, exception);
                    if (MiniProgramUniActivity.this.isDestroyed()) {
                        return;
                    }
                    // isExit is true only on the update path, where an older copy is installed, so
                    // a failed update falls back to opening that copy. On a first install there is
                    // nothing to open, so the activity finishes.
                    if (isExit) {
                        MiniProgramUniActivity.this.openUniApp(context, appId);
                    } else {
                        MiniProgramUniActivity.this.showTips("加载失败");
                        MiniProgramUniActivity.this.finish();
                    }
                }
            });
        } else {
            new ZTBAlertDialog.AlertBuilder(context).setTitle("加载失败，请重试").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MiniProgramUniActivity.this.finish();
                }
            }).show();
        }
    }

    private void openUniApp(Context context, String appId, String uniUrl, String newVersion) {
        if (DCUniMPSDK.getInstance().isExistsApp(appId)) { // 判断否已经启动过
            JSONObject json = DCUniMPSDK.getInstance().getAppVersionInfo(appId);
            if (json != null) {
                // The installed version is read from the "name" key. If it is missing, optString
                // gives "". compareVersion("1.0", "") then fails to parse "" and returns 0, so the
                // installed copy opens.
                String oldVersion = json.optString("name");
                int result = compareVersion(newVersion, oldVersion);
                // Only a strictly newer server version is downloaded; an equal or older one opens
                // the installed copy.
                if (result > 0) {
                    // 版本改变，去更新
                    downLoadUniWgt(context, appId, uniUrl, true);
                } else {
                    // 无改变，直接启动小程序/快应用
                    openUniApp(context, appId);
                }
            } else { // 获取版本信息出错，尝试强制启动
                openUniApp(context, appId);
            }
        } else {
            // The app is not installed, so it is downloaded with isExit false, and a failed
            // download closes the activity.
            downLoadUniWgt(context, appId, uniUrl, false);
        }
    }

    /**
     * 打开UniApp
     */
    private void openUniApp(Context context, String appId) {
        try {
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            // The returned handle is captured so that the close-button callback below can close
            // this same instance.
            final IUniMP uniMP = DCUniMPSDK.getInstance().openUniMP(context, appId);

            //自定义按钮回调
            DCUniMPSDK.getInstance().setCapsuleCloseButtonClickCallBack(new IDCUniMPOnCapsuleCloseButtontCallBack() {
                @Override
                public void closeButtonClicked(String appId) {
                    uniMP.closeUniMP();//访问IUni API方法，自定义按钮需要做关闭小程序处理。如需复写关闭逻辑，可在IDCUniMPOnCloseCallBack中处理
                }
            });

            //App关闭后回调
            DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(new IUniMPOnCloseCallBack() {
                @Override
                public void onClose(String appid) {
                    // The bridge is null-checked because the close callback is registered before
                    // mBridge is assigned.
                    if (mBridge != null) {
                        mBridge.onDestroy();
                    }
                }
            });
            // A new bridge is created for the current record and registered as the SDK event
            // callback.
            mBridge = new MiniProgramUniBridge(appData);
            DCUniMPSDK.getInstance().setOnUniMPEventCallBack(mBridge);//设置通讯回调

            // This activity is finished as soon as the mini program has been opened and the
            // callbacks are set.
            finish();
        } catch (Exception e) {
            // Any exception from the SDK calls above is printed, shown as a "load failed" tip, and
            // the activity is finished.
            e.printStackTrace();
            showTips("加载失败");
            finish();
        }
    }
}
