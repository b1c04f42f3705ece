/*
 * Registers the three web pages with ARouter under the web group. loadInto puts each path into the
 * route table ARouter passes in, together with the activity it starts and the names of the extras
 * ARouter injects into that activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.webservice.hybrid.HorizontalWebActivity;
import com.tellatec.webservice.hybrid.HybridWebActivity;
import com.tellatec.webservice.normal.NormalWebActivity;
import java.util.Map;

/**
 * The "web" route group, which the tree lacked, written as arouter-compiler writes it from the
 * module's @Route annotations. */
public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both hybrid pages take the same three extras, needRefresh, title and url, and differ only in
    // the activity started.
    atlas.put("/web/hybrid", RouteMeta.build(RouteType.ACTIVITY, HybridWebActivity.class, "/web/hybrid", "web", new java.util.HashMap<String, Integer>() {{put("needRefresh", 3); put("title", 8); put("url", 8); }}, -1, -2147483648));
    // The key is camel-cased, which is the form callers build, while the RouteMeta path is all
    // lowercase.
    atlas.put("/web/hybridHorizontal", RouteMeta.build(RouteType.ACTIVITY, HorizontalWebActivity.class, "/web/hybridhorizontal", "web", new java.util.HashMap<String, Integer>() {{put("needRefresh", 3); put("title", 8); put("url", 8); }}, -1, -2147483648));
    // The normal page takes only title and url, with no needRefresh.
    atlas.put("/web/norm", RouteMeta.build(RouteType.ACTIVITY, NormalWebActivity.class, "/web/norm", "web", new java.util.HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, -2147483648));
  }
}
