package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.tellatec.livenew.service.LiveServiceImpl;
import java.util.Map;

/**
 * The livenew module's providers by interface, which the tree lacked, written as arouter-compiler
 * writes them from the module's @Route providers. */
public class ARouter$$Providers$$livenew implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.tellatec.serviceinterface.interfacc.ILiveNewService", RouteMeta.build(RouteType.PROVIDER, LiveServiceImpl.class, "/liveNew/liveService", "liveNew", null, -1, -2147483648));
  }
}
