package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.tellatec.banxue.IDNSLookupImpl;
import com.tellatec.banxue.service.AppLifeServiceImpl;

import java.util.Map;

/**
 * The module's providers by interface, which the tree lacked, written as arouter-compiler writes
 * them from the module's @Route providers. */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.tellatec.serviceinterface.interfacc.IAppLifeService", RouteMeta.build(RouteType.PROVIDER, AppLifeServiceImpl.class, "/root/lifeService", "root", null, -1, -2147483648));
    providers.put("com.tellatec.serviceinterface.interfacc.IDNSLookup", RouteMeta.build(RouteType.PROVIDER, IDNSLookupImpl.class, "/httpdns/httpdnsLookup", "httpdns", null, -1, -2147483648));
  }
}
