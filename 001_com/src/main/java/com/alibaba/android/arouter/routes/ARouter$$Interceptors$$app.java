package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.tellatec.banxue.LoginInterceptor;

import java.util.Map;

/**
 * The module's interceptors by priority, which the tree lacked, written as arouter-compiler writes
 * them from the module's @Interceptor classes. */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, LoginInterceptor.class);
  }
}
