package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.live.LiveServiceImpl;
import java.util.Map;

/**
 * The live group, which the tree lacked, written as arouter-compiler writes it from the module's
 * @Route classes. */
public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/live/live_service", RouteMeta.build(RouteType.PROVIDER, LiveServiceImpl.class, "/live/live_service", "live", null, -1, -2147483648));
  }
}
