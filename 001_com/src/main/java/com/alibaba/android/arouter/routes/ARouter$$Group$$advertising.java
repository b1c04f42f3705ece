package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.advertisingbusiness.ui.AdvertisingActivity;

import java.util.Map;

/**
 * The group's routes, which the tree lacked, written as arouter-compiler writes them from the
 * module's @Route classes. */
public class ARouter$$Group$$advertising implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/advertising/advertising", RouteMeta.build(RouteType.ACTIVITY, AdvertisingActivity.class, "/advertising/advertising", "advertising", new java.util.HashMap<String, Integer>() {{put("advertisingType", 3); }}, -1, -2147483648));
  }
}
