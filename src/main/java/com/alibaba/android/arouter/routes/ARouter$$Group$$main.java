/*
 * Registers group main: three fragment routes (HomeFragment, HomeOrgFragment and MessageFragment)
 * and one activity route, MainActivity, all without parameter maps. Fragment routes use
 * RouteType.FRAGMENT, so each of those entries records a fragment class rather than an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calreren.ztb.main.mvp.view.activity.MainActivity;
import com.calreren.ztb.main.mvp.view.fragment.HomeFragment;
import com.calreren.ztb.main.mvp.view.fragment.HomeOrgFragment;
import com.calreren.ztb.main.mvp.view.fragment.MessageFragment;
import java.util.Map;

/**
 * Routes of group "main", in the form ARouter's route processor writes.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/main/homefragment", "main", null, -1, -2147483648));
    atlas.put("/main/HomeOrgFragment", RouteMeta.build(RouteType.FRAGMENT, HomeOrgFragment.class, "/main/homeorgfragment", "main", null, -1, -2147483648));
    // Entries are put in alphabetical key order, mixing fragments and activities. Since every key
    // differs, the order does not change what the map holds afterwards.
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MessageFragment", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/main/messagefragment", "main", null, -1, -2147483648));
  }
}
