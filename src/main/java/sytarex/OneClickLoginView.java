/*
 * Configures the one-click phone login page through the auth helper. configureAuthPage first
 * registers the click listener and an extra layout with WeChat and phone login buttons. It then
 * clears the registered view config, picks an orientation and fills width and height through
 * updateSize. Last, it builds the visual UI config with that same orientation. The agreement
 * checkbox state is shared through the preference key sp_login_agreement_one_key. The page's
 * checkbox event writes it, the WeChat button reads it before logging in, and the UI config reads
 * it as the checkbox's initial state.
 */
package sytarex;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.util.WeChatShare;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.calreren.ztb.user.R;

import util.ClickUtils;
import utils.SpUtils;
import tools.ToastUtils2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 一键登录授权页UI配置类
 *
 */
public class OneClickLoginView extends LoginViewBase {
    // 样式名称
    private final String styleName = "全屏竖屏样式";

    /**
     * 构造函数
     *
     * @param activity   调用SDK的Activity
     * @param authHelper SDK核心对象
     */
    public OneClickLoginView(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }


    /**
     * 自定义授权页UI样式
     */
    public void configureAuthPage() {
        // 设置授权页点击监听（处理返回、切换登录方式、隐私协议等交互）
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                JSONObject jsonObj = null;
                try {
                    //通过json格式的jsonString字符串创建JSONObject对象
                    if (!TextUtils.isEmpty(jsonString)) {
                        jsonObj = new JSONObject(jsonString);
                    }
                } catch (JSONException e) {
                    // A malformed payload falls back to an empty object, on which optBoolean
                    // returns false and optString returns an empty string.
                    jsonObj = new JSONObject();
                }

                // Events are told apart by the code string; any code not listed falls to default
                // and is ignored.
                switch (code) {
                    case "700001":
                        // 点击切换其他登录方式
                        Log.e(styleName, "点击了授权页默认切换其他登录方式");
                        break;
                    case "700002":
                        // 未勾选隐私协议时提示
                        if (!jsonObj.optBoolean("isChecked")) {
                            Toast.makeText(appContext, "请阅读并同意服务条款", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "700003":
                        //获取JSONObject对象中的isChecked的值，判断是否勾选了隐私协议，并保存
                        SpUtils.putBoolean(appContext, "sp_login_agreement_one_key", jsonObj.optBoolean("isChecked"));
                        break;
                    case "700004":
                        // 获取协议的name和点击url
                        Log.e(styleName, "点击协议，name: " + jsonObj.optString("name") + ", url: " + jsonObj.optString("url"));
                        break;
                    // Besides closing the auth page, this branch finishes the host activity too,
                    // so going back leaves this screen as well.
                    case "700000":
                        // 点击授权页默认的返回按钮
                        Log.e(styleName, "点击了授权页默认返回按钮");
                        // 关闭授权页面
                        authHelper.quitLoginPage();
                        // 结束当前页面
                        activity.finish();
                        break;
                    default:
                        break;
                }
            }
        });

        // 定制其他登录方式
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.user_onekey_login_other, new AbstractPnsViewDelegate() {
                    // 其他登录方式布局加载完成回调
                    @Override
                    public void onViewCreated(View view) {
                        // 微信登录按钮点击事件
                        ((ImageView) view.findViewById(R.id.iv_wx_login)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // WeChat login stays blocked until the saved agreement flag is
                                // true; the default of false means a user who never ticked the box
                                // only gets the toast.
                                if (!SpUtils.getBoolean(appContext, "sp_login_agreement_one_key", false)) {
                                    ToastUtils2.show(appContext, "请阅读并同意服务条款");
                                } else {
                                    // Login starts only when ClickUtils.isFastClick() returns
                                    // false.
                                    if (!ClickUtils.isFastClick()) {
                                        WeChatShare.getInstance().loginWithWeChat(appContext);
                                    }
                                }
                            }

                        });
                        // The phone button only closes the auth page; unlike the back event, it
                        // does not finish the activity.
                        view.findViewById(R.id.btn_phone).setOnClickListener(view1 -> authHelper.quitLoginPage());
                    }
                }).build());

        // 清理之前的UI配置
        authHelper.removeAuthRegisterViewConfig();
        // Android 8.0 跟随前一个页面的方向，其余为竖屏
        int mConfigBuilderScreenOrientation;
        // Only API level 26 exactly gets SCREEN_ORIENTATION_BEHIND, which makes updateSize read
        // the activity's requested orientation; every other level is forced to sensor portrait.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
            mConfigBuilderScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            mConfigBuilderScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // 适配屏幕方向
        this.updateSize(mConfigBuilderScreenOrientation);

        // 配置全局UI样式（状态栏、导航栏、背景、按钮等）
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                // 协议1设置
                .setAppPrivacyOne("《用户协议》", "https://resource.example/static/announcement/user-agreement.html")
                // 协议2设置
                .setAppPrivacyTwo("《隐私政策》", "https://resource.example/static/announcement/privacy-policy.html")
                // 协议文本颜色、运营商协议颜色
                .setAppPrivacyColor(Color.GRAY, ContextCompat.getColor(appContext, com.calreren.ztb.common.R.color.blue_common))

                // 隐藏切换账号按钮
                .setSwitchAccHidden(true)
                // 隐藏登录按钮默认Toast
                .setLogBtnToastHidden(true)
                // 协议页导航栏颜色
                .setWebNavColor(Color.WHITE)
                // 底部导航栏颜色
                .setBottomNavColor(Color.WHITE)
                // 设置授权页导航栏，状态栏的文字是否设置为亮色模式
                .setLightColor(true)
                // 协议页导航栏的文字颜色
                .setWebNavTextColor(Color.BLACK)
                .setNavHidden(true)
                .setWebViewStatusBarColor(Color.parseColor("#026ED2"))
                .setWebNavReturnImgDrawable(ContextCompat.getDrawable(appContext, com.calreren.ztb.common.R.mipmap.icon_black_back))
                .setWebNavTextSizeDp(20)
                // 授权页导航栏的返回按钮图片
                .setNavReturnImgDrawable(ContextCompat.getDrawable(appContext, com.calreren.ztb.common.R.mipmap.icon_black_back))
                // 设置拉起授权页的入场动画（进入动画和当前Activity退出的一个动画）
                .setAuthPageActIn("in_activity", "out_activity")
                // 设置关闭授权页的退场动画
                .setAuthPageActOut("in_activity", "out_activity")
                // 设置协议抖动动画
                .setProtocolShakePath("protocol_shake")
                // 运营商协议文字前缀
                .setVendorPrivacyPrefix("《")
                // 运营商协议文字后缀
                .setVendorPrivacySuffix("》")
                // 登录按钮文字
                .setLogBtnText("本机号码一键登录")
                // 隐私协议默认勾选状态
                .setPrivacyState(SpUtils.getBoolean(appContext, "sp_login_agreement_one_key", false))
                // 登录按钮文字大小（单位dp）
                .setLogBtnTextSizeDp(16)
                // 设置登录按钮的背景图
                .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(appContext, com.calreren.ztb.common.R.drawable.btn_blue))
                // 登录按钮高度（单位dp）
                .setLogBtnHeight(44)
                // 登录按钮左右边距
                .setLogBtnMarginLeftAndRight(30)
                // 设置号码栏相对于屏幕底部的偏移
                .setNumFieldOffsetY_B(375)
                // 设置登录按钮相对于屏幕底部的偏移
                .setLogBtnOffsetY_B(275)
                // 设置协议部分相对于屏幕底部的偏移
                .setPrivacyOffsetY_B(20)
                // 页面背景
                .setPageBackgroundPath("page_background_color")
                // 设置slogan文字
                .setSloganText("未注册的手机号验证后将自动创建新账号")
                // 设置slogan文字大小（单位dp）
                .setSloganTextSizeDp(13)
                // 设置Slogan相对于屏幕底部的偏移
                .setSloganOffsetY_B(350)
                // 设置屏幕方向属性
                .setScreenOrientation(mConfigBuilderScreenOrientation)
                .create());

        // This is the last step of configuration, after the UI config has been set.
        authHelper.closeAuthPageReturnBack(true);
    }
}
