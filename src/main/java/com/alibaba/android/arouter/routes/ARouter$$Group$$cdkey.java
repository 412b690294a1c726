/*
 * Fills the given route map with the three activity routes of group cdkey, each keyed by its path
 * and built with RouteMeta.build. A put under a key already in the map replaces the earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calreren.ztb.cdkey.mvp.view.activity.ExchangeCodeActivity;
import com.calreren.ztb.cdkey.mvp.view.activity.ExchangeCodeUseActivity;
import com.calreren.ztb.cdkey.mvp.view.activity.ExchangeRecordActivity;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "cdkey", in the form ARouter's route processor writes.
 */
public class ARouter$$Group$$cdkey implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cdkey/ExchangeCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeCodeActivity.class, "/cdkey/exchangecodeactivity", "cdkey", null, -1, -2147483648));
    // ExchangeCodeUseActivity is the only route here with a parameter map, holding exchangeInfo
    // with code 9. The double-brace initializer builds a new anonymous HashMap subclass on each
    // loadInto call.
    atlas.put("/cdkey/ExchangeCodeUseActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeCodeUseActivity.class, "/cdkey/exchangecodeuseactivity", "cdkey", new HashMap<String, Integer>() {{put("exchangeInfo", 9); }}, -1, -2147483648));
    atlas.put("/cdkey/ExchangeRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeRecordActivity.class, "/cdkey/exchangerecordactivity", "cdkey", null, -1, -2147483648));
  }
}
