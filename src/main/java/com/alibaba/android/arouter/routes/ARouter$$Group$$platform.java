/*
 * Registers group platform: two activity routes, PayPlatformSelectActivity and
 * PlatformSelectActivity, both declaring selectedPlatform with code 9.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calreren.ztb.platform.mvp.view.activity.PayPlatformSelectActivity;
import com.calreren.ztb.platform.mvp.view.activity.PlatformSelectActivity;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "platform", in the form ARouter's route processor writes.
 */
public class ARouter$$Group$$platform implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the pay variant adds orgId, with code 8 as on the cert web routes and
    // CertAllPackageActivity. The double-brace maps are rebuilt each time loadInto runs.
    atlas.put("/platform/PayPlatformSelectActivity", RouteMeta.build(RouteType.ACTIVITY, PayPlatformSelectActivity.class, "/platform/payplatformselectactivity", "platform", new HashMap<String, Integer>() {{put("orgId", 8); put("selectedPlatform", 9); }}, -1, -2147483648));
    atlas.put("/platform/PlatformSelectActivity", RouteMeta.build(RouteType.ACTIVITY, PlatformSelectActivity.class, "/platform/platformselectactivity", "platform", new HashMap<String, Integer>() {{put("selectedPlatform", 9); }}, -1, -2147483648));
  }
}
