/*
 * Injector that fills the @Autowired fields of a ZTBServiceProvider. inject casts the target,
 * looks up each of the six service interfaces through RouteNavigator by type and assigns the
 * results directly to its package-private fields.
 */
package com.calreren.ztb.common.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouteNavigator;

public class ZTBServiceProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    // A target that is not a ZTBServiceProvider fails this cast with ClassCastException.
    ZTBServiceProvider substitute = (ZTBServiceProvider)target;
    // Lookup is by interface type, so IPublicService resolves to the @Route-annotated
    // IPublicServiceImpl.
    substitute.userService = RouteNavigator.getInstance().navigation(IUserService.class);
    substitute.publicService = RouteNavigator.getInstance().navigation(IPublicService.class);
    substitute.orgService = RouteNavigator.getInstance().navigation(IOrgService.class);
    substitute.scanService = RouteNavigator.getInstance().navigation(IScanService.class);
    substitute.certService = RouteNavigator.getInstance().navigation(ICertService.class);
    substitute.miniProgramService = RouteNavigator.getInstance().navigation(IMiniProgramService.class);
  }
}
