package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calreren.ztb.common.mvp.view.PublicWebViewActivity;
import com.calreren.ztb.common.service.IPublicServiceImpl;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "public", in the form ARouter's route processor writes.
 */
public class ARouter$$Group$$public implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/public/PublicWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, PublicWebViewActivity.class, "/public/publicwebviewactivity", "public", new HashMap<String, Integer>() {{put("url", 8); put("title", 8); put("popup", 0); }}, -1, -2147483648));
    atlas.put("/public/service", RouteMeta.build(RouteType.PROVIDER, IPublicServiceImpl.class, "/public/service", "public", null, -1, -2147483648));
  }
}
