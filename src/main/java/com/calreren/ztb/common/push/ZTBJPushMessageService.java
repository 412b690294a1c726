/*
 * Handles taps on JPush notifications. The notification's extras JSON is parsed into a PushBean
 * and routed in one of three ways. If no MainActivity is in the activity stack, the app is started
 * at the splash route with the bean attached. If the logged-in user's id differs from the bean's
 * user id, the tap is dropped. Otherwise the public service's navigateTo performs the jump.
 */
package com.calreren.ztb.common.push;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.ActivityUtils;
import com.calreren.ztb.common.bean.PushBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import com.google.gson.Gson;
import router.RouteNavigator;

public class ZTBJPushMessageService extends JPushMessageReceiver {
    /**
     * Matches on the simple class name, so an activity with that name in any package counts as
     * present.
     */
    public static boolean isActivityExistsInStack(String className) {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity.getClass().getSimpleName().equals(className)) {
                    return true;
                }
        }
        return false;
    }

    // 通知被打开的事件
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        String notificationExtras = notificationMessage.notificationExtras;
        PushBean pushBean = new Gson().fromJson(notificationExtras, PushBean.class);

        //不存在，则启动欢迎页，再跳转相应页面
        if (!isActivityExistsInStack("MainActivity")) {
            // The parsed bean travels as a Serializable under the key pushExtras, and the method
            // returns without any user check.
            RouteNavigator.getInstance().build("/app/SplashActivity")
                    .withSerializable("pushExtras", pushBean).navigation();
            return;
        }

        //前后台 账号不一致
        if (!ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId().equals(pushBean.getUserId())) {
            return;
        }

        ZTBServiceProvider.getInstance().getPublicService()
                .navigateTo(context, pushBean.getPushType(), pushBean.getOrgId(), pushBean.getPushLink(), pushBean.getServiceInfo());

    }


}
