package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.livenew.classroom.ui.activity.LiveBootActivity;
import com.tellatec.livenew.classroom.ui.activity.LiveMsgSettingActivity;
import com.tellatec.livenew.service.LiveServiceImpl;
import java.util.Map;

/**
 * The liveNew group, which the tree lacked, written as arouter-compiler writes it from the
 * module's @Route classes that are in the build. */
public class ARouter$$Group$$liveNew implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/liveNew/liveBoot", RouteMeta.build(RouteType.ACTIVITY, LiveBootActivity.class, "/liveNew/liveBoot", "liveNew", null, -1, -2147483648));
    atlas.put("/liveNew/liveMsgSetting", RouteMeta.build(RouteType.ACTIVITY, LiveMsgSettingActivity.class, "/liveNew/liveMsgSetting", "liveNew", null, -1, -2147483648));
    atlas.put("/liveNew/liveService", RouteMeta.build(RouteType.PROVIDER, LiveServiceImpl.class, "/liveNew/liveService", "liveNew", null, -1, -2147483648));
  }
}
