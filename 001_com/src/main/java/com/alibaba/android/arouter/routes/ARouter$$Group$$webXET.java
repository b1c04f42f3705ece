package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.homebusiness.xiaoetong.XiaoEWebActivity;

import java.util.Map;

/**
 * The "webXET" route group of the home module, which the tree lacked, written as
 * arouter-compiler writes it. */
public class ARouter$$Group$$webXET implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/webXET/hybrid", RouteMeta.build(RouteType.ACTIVITY, XiaoEWebActivity.class, "/webxet/hybrid", "webXET", new java.util.HashMap<String, Integer>() {{put("liveId", 8); put("title", 8); put("url", 8); }}, -1, -2147483648));
  }
}
