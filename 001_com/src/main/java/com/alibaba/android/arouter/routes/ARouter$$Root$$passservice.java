package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The module's route root, which the tree lacked, written as arouter-compiler writes it: the
 * module's route groups by name. */
public class ARouter$$Root$$passservice implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("pass", ARouter$$Group$$pass.class);
    routes.put("dialog", ARouter$$Group$$dialog.class);
  }
}
