/*
 * Handles a tapped push notification by parsing its JSON extras into a PushBean with Gson and
 * picking a route from the live activity stack. If no activity with the simple class name
 * "MainActivity" is alive, the bean goes to the splash screen through ARouter under the key
 * "pushExtras". Otherwise it goes straight to the public service's navigateTo.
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

import java.util.List;

public class ZTBJPushMessageReceiver extends JPushMessageReceiver {

  /**
   * Compares fully qualified class names, so a bare "MainActivity" never matches here; an empty
   * stack gives false, and the loop stops at the first match.
   */
  public static boolean isActivityExistsInStack(String activityName) {
    boolean isExist = false;
    List<Activity> activityList = ActivityUtils.getActivityList();
    for (Activity activity : activityList) {
      isExist = activity.getClass().getName().equals(activityName);
      if (isExist) {
        break;
      }
    }
    return isExist;
  }

  /**
   * Matches on simple name only, so an activity with that name in any package counts.
   */
  private static boolean isActivitySimpleNameInStack(String simpleName) {
    for (Activity activity : ActivityUtils.getActivityList()) {
      if (activity.getClass().getSimpleName().equals(simpleName)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    super.onNotifyMessageOpened(context, message);
    String extras = message.notificationExtras;
    PushBean pushBean = new Gson().fromJson(extras, PushBean.class);

    // The splash route carries the whole bean so the screen it opens can read the extras; the
    // direct route passes only four of its fields.
    if (!isActivitySimpleNameInStack("MainActivity")) {
      com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/SplashActivity")
          .withSerializable("pushExtras", pushBean)
          .navigation();
    } else {
      ZTBServiceProvider.getInstance().getPublicService().navigateTo(context, pushBean.getPushType(), pushBean.getOrgId(), pushBean.getPushLink(), pushBean.getServiceInfo());
    }
  }
}
