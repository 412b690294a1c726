/*
 * Process-wide application that sets up MultiDex, routing, service injection, logging and updates
 * at start. It keeps static handles to itself and to the most recently started opaque activity.
 * Third-party SDKs start only once the stored user-protocol flag is true; otherwise
 * JCollectionAuth collection is switched off and initPrivacySDK is left for a later call. On
 * Android 9 and above, processes other than the main one get their own WebView data directory
 * suffix.
 */
package com.calreren.ztb.common.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import callback.SimpleActivityLifecycleCallbacks;

import cn.jiguang.api.utils.JCollectionAuth;

import com.alipay.face.api.ZIMFacade;
import com.calreren.ztb.common.http.update.ZTBUpdateManager;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.umeng.commonsdk.UMConfigure;

import logging.LogManager;

import push.PushHelper;

import router.RouteNavigator;

import sdk.SdkInitializer;

import app.common.AppDirectories;

import app.util.AppUtils;
import app.util.LogFormatter;

import utils.SpUtils;

public class BaseApplication extends Application {

    private static BaseApplication instance;
    private static Activity currentActivity;
    /**
     * Records an activity as current on each start, unless the window background in its theme has
     * alpha below 255. A theme with no window background yields the default 0x00FF00FF, whose
     * alpha is 0, so such an activity is skipped too. If reading the attribute throws, the
     * activity is still recorded.
     */
    private final Application.ActivityLifecycleCallbacks activityCallbacks = new SimpleActivityLifecycleCallbacks() {

        @Override
        public void onActivityStarted(Activity activity) {
            // 获取系统主题中的窗口背景颜色
            try {
                TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
                int color = a.getColor(0, 0x00FF00FF);
                a.recycle();
                int alpha = Color.alpha(color);
                // 判断透明度
                if (alpha < 255) return;
            } catch (Exception e) {
                e.printStackTrace();
            }
            setCurrentActivity(activity);
        }
    };

    public static Activity getActivity() {
        return currentActivity;
    }

    static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static BaseApplication getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before onCreate so classes in secondary dex files can be loaded on devices
        // without native multidex support.
        MultiDex.install(this);
    }

    public void initPrivacySDK() {
        PushHelper.initPush(this);
        ZIMFacade.install(this);
        initCrashReport();
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", ChannelReaderUtil.getChannel(getApplicationContext()), UMConfigure.DEVICE_TYPE_PHONE, "");
        SdkInitializer.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getContext() already returns this instance when LogManager is set up below.
        instance = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(this);
            // Only non-main processes get a suffix, because WebView on Android 9 and above does
            // not let several processes share one data directory.
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        RouteNavigator.init(this);
        ZTBServiceProvider.getInstance().inject();
        registerActivityLifecycleCallbacks(activityCallbacks);
        LogManager.init(AppDirectories.getInstance().getLogDirectory(getContext()), new LogFormatter());
        ZTBUpdateManager.init(this);
        setWebViewDataSuffix();

        // Until the protocol flag is stored as true, data collection stays off and the SDKs in
        // initPrivacySDK are not started. preInit below runs either way.
        if (!SpUtils.getBoolean(this, "sp_user_protocol")) {
            JCollectionAuth.setAuth(this, false);
        } else {
            initPrivacySDK();
        }
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", ChannelReaderUtil.getChannel(getApplicationContext()));
    }

    /**
     * 获取当前app进程名
     */
    private String getCurrentProcessName(Context pContext) {
        // Returns null for a null context or when no running process matches this pid.
        if (pContext == null) {
            return null;
        }
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) pContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    private void initCrashReport() {
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
    }

    private void setWebViewDataSuffix() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = AppUtils.getCurrentProcessName(this);
                if (!getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
