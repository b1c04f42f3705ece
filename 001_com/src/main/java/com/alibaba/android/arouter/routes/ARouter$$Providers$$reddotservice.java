package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.tellatec.reddot.RedDotServiceImpl;

import java.util.Map;

/**
 * The module's providers by interface, which the tree lacked, written as arouter-compiler writes
 * them from the module's @Route providers. */
public class ARouter$$Providers$$reddotservice implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.tellatec.serviceinterface.interfacc.IRedDotService", RouteMeta.build(RouteType.PROVIDER, RedDotServiceImpl.class, "/reddot/reddot_service", "reddot", null, -1, -2147483648));
  }
}
