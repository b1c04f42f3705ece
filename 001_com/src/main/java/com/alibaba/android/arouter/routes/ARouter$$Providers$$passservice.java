/*
 * Fills the provider map with two entries, each keyed by the full name of the interface it serves
 * and mapped to a provider RouteMeta for the class that implements it. Both entries use the pass
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.tellatec.passservice.login.LoginServiceImpl;
import com.tellatec.passservice.user.UserInfoServiceImpl;

import java.util.Map;

/**
 * The module's providers by interface, which the tree lacked, written as arouter-compiler writes
 * them from the module's @Route providers. */
public class ARouter$$Providers$$passservice implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Keys must differ, because a second put with the same interface name would replace this
    // entry.
    providers.put("com.tellatec.serviceinterface.interfacc.ILoginService", RouteMeta.build(RouteType.PROVIDER, LoginServiceImpl.class, "/pass/login_service", "pass", null, -1, -2147483648));
    providers.put("com.tellatec.serviceinterface.interfacc.IUserInfoService", RouteMeta.build(RouteType.PROVIDER, UserInfoServiceImpl.class, "/pass/userinfo_service", "pass", null, -1, -2147483648));
  }
}
