/*
 * Wraps the push SDK's static calls: one-time setup, registration ID lookup, binding and removing
 * a user alias, and switching push delivery off or on with a success callback.
 */
package push;

import android.app.Application;
import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;

public class PushHelper {

    /**
     * 初始化极光推送服务
     * @param application 全局应用上下文
     */
    public static void initPush(Application application) {
        // 关闭调试模式
        JPushInterface.setDebugMode(false);
        // 初始化基础SDK（必须）
        JPushInterface.init(application);
        // 开启 SDK 数据采集授权
        JCollectionAuth.setAuth(application, true);
    }

    public static String getRegistrationId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    public static void setAlias(Context context, String userId) {
        // Uses the same sequence number, 1, that deleteAlias passes.
        JPushInterface.setAlias(context, 1, userId);
    }

    public static void deleteAlias(Context context) {
        JPushInterface.deleteAlias(context, 1);
    }

    public static void turnOffPush(Context context, PushCallback callback) {
        // The lambda forwards the asynchronous result, together with the caller's callback, to
        // onTurnOffResult.
        JPushUPSManager.turnOffPush(context, result -> onTurnOffResult(callback, result));
    }

    private static void onTurnOffResult(PushCallback callback, TokenResult result) {
        // The callback runs only when the return code is 0; any other code ends here without
        // calling the caller.
        if (result.getReturnCode() == 0) {
            callback.onSuccess();
        }
    }

    public static void turnOnPush(Context context, PushCallback callback) {
        JPushUPSManager.turnOnPush(context, result -> onTurnOnResult(callback, result));
    }

    private static void onTurnOnResult(PushCallback callback, TokenResult result) {
        if (result.getReturnCode() == 0) {
            callback.onSuccess();
        }
    }
}
