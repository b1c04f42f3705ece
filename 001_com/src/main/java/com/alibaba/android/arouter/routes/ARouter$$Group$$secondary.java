package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.homebusiness.secondarylist.ui.SecondaryListActivity;

import java.util.Map;

/**
 * The "secondary" route group of the home module, which the tree lacked, written as
 * arouter-compiler writes it. */
public class ARouter$$Group$$secondary implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/secondary/list", RouteMeta.build(RouteType.ACTIVITY, SecondaryListActivity.class, "/secondary/list", "secondary", new java.util.HashMap<String, Integer>() {{put("group_id", 3); put("secondary_type", 3); put("title", 8); }}, -1, -2147483648));
  }
}
