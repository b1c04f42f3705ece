package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.tellatec.diacrisisbusiness.home.provider.UserExperienceService;

import java.util.Map;

/**
 * The module's providers by interface, which the tree lacked, written as arouter-compiler writes
 * them from the module's @Route providers. */
public class ARouter$$Providers$$diacrisisbusiness implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.tellatec.router.IRouterActionService", RouteMeta.build(RouteType.PROVIDER, UserExperienceService.class, "/ixnoria/getUserExperience", "ixnoria", null, -1, -2147483648));
  }
}
