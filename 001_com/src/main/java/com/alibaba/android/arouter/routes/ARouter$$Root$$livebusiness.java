/*
 * Fills the caller's map with group names, each mapped to the group class that holds that group's
 * routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$livebusiness implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Map.put replaces any class already stored under the same name.
    routes.put("enter", ARouter$$Group$$enter.class);
    routes.put("live", ARouter$$Group$$live.class);
  }
}
