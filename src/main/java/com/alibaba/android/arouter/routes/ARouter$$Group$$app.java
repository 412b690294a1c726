/*
 * Registers the one route of group app: the key /app/SplashActivity maps to an activity route for
 * SplashActivity with no parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calreren.ztb.main.mvp.view.activity.SplashActivity;
import java.util.Map;

/**
 * Routes of group "app", in the form ARouter's route processor writes.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The third argument is the key in lowercase, and the group name matches the key's first path
    // segment.
    atlas.put("/app/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splashactivity", "app", null, -1, -2147483648));
  }
}
