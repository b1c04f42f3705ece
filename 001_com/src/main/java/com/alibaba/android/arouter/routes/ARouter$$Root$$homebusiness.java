package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The module's route root, which the tree lacked, written as arouter-compiler writes it: the
 * module's route groups by name. */
public class ARouter$$Root$$homebusiness implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("secondary", ARouter$$Group$$secondary.class);
    routes.put("webXET", ARouter$$Group$$webXET.class);
  }
}
