/*
 * Holds the activity, its application context and the auth helper for login page classes. It also
 * computes the page's width and height in dp from the screen size and an orientation setting.
 * updateSize replaces the live display rotation with a fixed value when the orientation is a
 * landscape or portrait constant. It then swaps width and height for rotations 90 and 270.
 * OneClickLoginView calls updateSize before building its UI config.
 */
package sytarex;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Surface;

import com.blankj.utilcode.util.SizeUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import tools.DensityUtils;

/**
 * @Description: 一键登录UI基类，提供公共资源和方法
 */
public abstract class LoginViewBase {
    // Activity实例
    public Activity activity;
    // 应用Application上下文
    public Context appContext;
    // AuthHelper
    public PhoneNumberAuthHelper authHelper;
    // 界面宽
    public int width;
    // 界面高
    public int height;

    /**
     * 构造函数，初始化基础资源
     *
     * @param activity   调用 SDK 的 Activity
     * @param authHelper 一键登录核心对象（用于获取手机号、配置 UI 等）
     */
    public LoginViewBase(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        // 获取全局 Context
        this.appContext = activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    /**
     * 更新屏幕尺寸（根据屏幕方向调整布局尺寸）
     * @param mConfigBuilderScreenOrientation 屏幕方向常量
     */
    protected void updateSize(int mConfigBuilderScreenOrientation) {
        // 屏幕高
        int screenHeight = SizeUtils.px2dp(DensityUtils.getScreenHeight(appContext));
        // 屏幕宽
        int screenWidth = SizeUtils.px2dp(DensityUtils.getScreenWidth(appContext));

        // 获取当前设备屏幕旋转
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

        // 判断屏幕方向
        int screenOrientation = mConfigBuilderScreenOrientation;
        // SCREEN_ORIENTATION_BEHIND defers to whatever orientation the activity itself requested,
        // and that value then goes through the same checks below.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            screenOrientation = activity.getRequestedOrientation();
        }
        // Landscape constants force ROTATION_90 and portrait constants force ROTATION_180, so the
        // device's current rotation matters only for other orientation values.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            // 横屏
            rotation = Surface.ROTATION_90;
        } else if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            // 竖屏
            rotation = Surface.ROTATION_180;
        }

        // 根据屏幕旋转角度调整窗口尺寸（横屏时宽高互换）
        if (rotation == Surface.ROTATION_0) {
            this.width = screenWidth;
            this.height = screenHeight;
        } else if (rotation == Surface.ROTATION_90) {
            // 横屏，宽高互换
            this.width = screenHeight;
            // Example: a screen measuring 360 dp wide and 800 dp tall, with a landscape setting,
            // gives width 800 and height 360.
            this.height = screenWidth;
        } else if (rotation == Surface.ROTATION_180) {
            // ROTATION_180 keeps the sizes unswapped, which is why portrait settings map to it.
            this.width = screenWidth;
            this.height = screenHeight;
        } else if (rotation == Surface.ROTATION_270) {
            // 宽高互换
            this.width = screenHeight;
            this.height = screenWidth;
        }
    }
}
