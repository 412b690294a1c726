/*
 * Registers group miniprogram: four activity routes and one provider route for
 * IMiniProgramServiceImpl under /miniprogram/service. Only the web and uni-app routes declare
 * parameters, and both include appData with code 9.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calreren.ztb.miniprogram.IMiniProgramServiceImpl;
import com.calreren.ztb.miniprogram.MiniProgramListActivity;
import com.calreren.ztb.miniprogram.MiniProgramUniActivity;
import com.calreren.ztb.miniprogram.MiniProgramWebActivity;
import com.calreren.ztb.miniprogram.UserInfoAppAuthActivity;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "miniprogram", in the form ARouter's route processor writes.
 */
public class ARouter$$Group$$miniprogram implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/miniprogram/MiniProgramListActivity", RouteMeta.build(RouteType.ACTIVITY, MiniProgramListActivity.class, "/miniprogram/miniprogramlistactivity", "miniprogram", null, -1, -2147483648));
    // url and title use code 8 and appData uses code 9; url and title carry the same codes on the
    // public web view and video routes.
    atlas.put("/miniprogram/MiniProgramWebActivity", RouteMeta.build(RouteType.ACTIVITY, MiniProgramWebActivity.class, "/miniprogram/miniprogramwebactivity", "miniprogram", new HashMap<String, Integer>() {{put("url", 8); put("title", 8); put("appData", 9); }}, -1, -2147483648));
    // The key names UniAppActivity while the target class is MiniProgramUniActivity, so the path
    // string to use is the key's, which differs from the class name.
    atlas.put("/miniprogram/UniAppActivity", RouteMeta.build(RouteType.ACTIVITY, MiniProgramUniActivity.class, "/miniprogram/uniappactivity", "miniprogram", new HashMap<String, Integer>() {{put("appData", 9); }}, -1, -2147483648));
    atlas.put("/miniprogram/UserInfoAppAuthActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoAppAuthActivity.class, "/miniprogram/userinfoappauthactivity", "miniprogram", null, -1, -2147483648));
    atlas.put("/miniprogram/service", RouteMeta.build(RouteType.PROVIDER, IMiniProgramServiceImpl.class, "/miniprogram/service", "miniprogram", null, -1, -2147483648));
  }
}
