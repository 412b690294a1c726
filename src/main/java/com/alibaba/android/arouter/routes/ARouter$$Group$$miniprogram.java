package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calreren.ztb.miniprogram.IMiniProgramServiceImpl;
import java.util.Map;

/**
 * Routes of group "miniprogram", in the form ARouter's route processor writes.
 */
public class ARouter$$Group$$miniprogram implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/miniprogram/service", RouteMeta.build(RouteType.PROVIDER, IMiniProgramServiceImpl.class, "/miniprogram/service", "miniprogram", null, -1, -2147483648));
  }
}
