/*
 * Registers the album's two pages with ARouter under the videoAlbum group. loadInto puts, into the
 * route table ARouter passes in, each path with its activity and the extras ARouter injects into
 * it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.albumbusiness.ui.AlbumListActivity;
import com.tellatec.albumbusiness.ui.AlbumPlayActivity;

import java.util.Map;

/**
 * The album module's "videoAlbum" route group, which the tree lacked, written as arouter-compiler
 * writes it. */
public class ARouter$$Group$$videoAlbum implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigation is matched on the map key, so callers build "/videoAlbum/intro" with its capital
    // A, while the RouteMeta keeps its own lowercased path.
    atlas.put("/videoAlbum/intro", RouteMeta.build(RouteType.ACTIVITY, AlbumListActivity.class, "/videoalbum/intro", "videoAlbum", new java.util.HashMap<String, Integer>() {{put("course_id", 3); put("goods_id", 3); }}, -1, -2147483648));
    // The play page takes the same course_id and goods_id as the intro page, plus play_index.
    atlas.put("/videoAlbum/play", RouteMeta.build(RouteType.ACTIVITY, AlbumPlayActivity.class, "/videoalbum/play", "videoAlbum", new java.util.HashMap<String, Integer>() {{put("course_id", 3); put("goods_id", 3); put("play_index", 3); }}, -1, -2147483648));
  }
}
