package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.throwscreenservice.impl.NorreVanServiceImpl;

import java.util.Map;

/**
 * The "throw" group, which the tree lacked, written as arouter-compiler writes it from the
 * module's @Route classes. */
public class ARouter$$Group$$throw implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/throw/throw_screen_service", RouteMeta.build(RouteType.PROVIDER, NorreVanServiceImpl.class, "/throw/throw_screen_service", "throw", null, -1, -2147483648));
  }
}
