/*
 * Maps fully qualified service interface names to their implementations, so ARouter can resolve a
 * service from its interface class. Each key is an interface in com.calreren.ztb.common.service,
 * while the implementation may live in another module's package. For example, ICertService
 * resolves to cert.service.ICertServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * The app's services, looked up by interface name (navigation(Class)).
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  /**
   * Each entry repeats the path and group the implementation has as a path route, for example
   * "/org/service" in group "org". Every group named here is also a key in ARouter$$Root$$app. A
   * key must equal Class.getName() of the interface, because interface lookup matches on that
   * name.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.calreren.ztb.common.service.ICertService", RouteMeta.build(RouteType.PROVIDER, com.calreren.ztb.cert.service.ICertServiceImpl.class, "/cert/service", "cert", null, -1, -2147483648));
    providers.put("com.calreren.ztb.common.service.IPublicService", RouteMeta.build(RouteType.PROVIDER, com.calreren.ztb.common.service.IPublicServiceImpl.class, "/public/service", "public", null, -1, -2147483648));
    providers.put("com.calreren.ztb.common.service.IMiniProgramService", RouteMeta.build(RouteType.PROVIDER, com.calreren.ztb.miniprogram.IMiniProgramServiceImpl.class, "/miniprogram/service", "miniprogram", null, -1, -2147483648));
    providers.put("com.calreren.ztb.common.service.IScanService", RouteMeta.build(RouteType.PROVIDER, com.calreren.ztb.scan.service.IScanServiceImpl.class, "/scan/service", "scan", null, -1, -2147483648));
    providers.put("com.calreren.ztb.common.service.IUserService", RouteMeta.build(RouteType.PROVIDER, com.calreren.ztb.user.service.IUserServiceImpl.class, "/user/service", "user", null, -1, -2147483648));
    providers.put("com.calreren.ztb.common.service.IOrgService", RouteMeta.build(RouteType.PROVIDER, com.calreren.ztb.org.service.IOrgServiceImpl.class, "/org/service", "org", null, -1, -2147483648));
  }
}
