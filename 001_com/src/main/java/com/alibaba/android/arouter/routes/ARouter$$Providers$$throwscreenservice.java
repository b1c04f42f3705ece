package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.tellatec.throwscreenservice.impl.NorreVanServiceImpl;

import java.util.Map;

/**
 * The module's providers by interface, which the tree lacked, written as arouter-compiler writes
 * them from the module's @Route providers. */
public class ARouter$$Providers$$throwscreenservice implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.tellatec.throwscreenservice.interfacc.INorreVanService", RouteMeta.build(RouteType.PROVIDER, NorreVanServiceImpl.class, "/throw/throw_screen_service", "throw", null, -1, -2147483648));
  }
}
