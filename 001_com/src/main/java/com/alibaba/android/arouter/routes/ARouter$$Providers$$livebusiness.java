package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.tellatec.live.LiveServiceImpl;
import java.util.Map;

/**
 * The livebusiness module's providers by interface, which the tree lacked, written as
 * arouter-compiler writes them from the module's @Route providers. */
public class ARouter$$Providers$$livebusiness implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.tellatec.serviceinterface.interfacc.ILiveService", RouteMeta.build(RouteType.PROVIDER, LiveServiceImpl.class, "/live/live_service", "live", null, -1, -2147483648));
  }
}
