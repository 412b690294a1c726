/*
 * Maps each route-group name to the class that loads that group's routes, so ARouter loads a group
 * only when one of its paths is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups; RouteNavigator.init names this table to ARouter.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  /**
   * Each key must equal the group string in that group's RouteMeta entries and the first path
   * segment, for example "seal" for "/seal/SealDetailActivity". A group missing here cannot be
   * resolved, and put keeps only the last class for a repeated key.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("cdkey", ARouter$$Group$$cdkey.class);
    routes.put("cert", ARouter$$Group$$cert.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("miniprogram", ARouter$$Group$$miniprogram.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("org", ARouter$$Group$$org.class);
    routes.put("platform", ARouter$$Group$$platform.class);
    routes.put("public", ARouter$$Group$$public.class);
    routes.put("scan", ARouter$$Group$$scan.class);
    routes.put("seal", ARouter$$Group$$seal.class);
    routes.put("user", ARouter$$Group$$user.class);
  }
}
