package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * The app's services, looked up by interface name (navigation(Class)).
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.calreren.ztb.common.service.IPublicService", RouteMeta.build(RouteType.PROVIDER, com.calreren.ztb.common.service.IPublicServiceImpl.class, "/public/service", "public", null, -1, -2147483648));
  }
}
