package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.talnonor.complete.ui.StudyCompleteActivity;
import com.tellatec.talnonor.service.StudyServiceImpl;

import java.util.Map;

/**
 * The study module's route group, which the tree lacked, written as arouter-compiler writes it
 * from the module's @Route classes that are in the build. */
public class ARouter$$Group$$study implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/study/telteRexHome", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.telteRex.activity.TelteRexHomeActivity.class, "/study/telterexhome", "study", new java.util.HashMap<String, Integer>() {{put("url", 8); put("module", 8); }}, -1, -2147483648));
    atlas.put("/study/telteRexGuide", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.telteRex.activity.TelteRexGuideActivity.class, "/study/telterexguide", "study", null, -1, -2147483648));
    atlas.put("/study/telteRexLearnReport", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.telteRex.activity.TelteRexLearnReportActivity.class, "/study/telterexlearnreport", "study", new java.util.HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    atlas.put("/study/result", RouteMeta.build(RouteType.ACTIVITY, StudyCompleteActivity.class, "/study/result", "study", new java.util.HashMap<String, Integer>() {{put("score", 6); put("new_u", 3); }}, -1, -2147483648));
    atlas.put("/study/study_service", RouteMeta.build(RouteType.PROVIDER, StudyServiceImpl.class, "/study/study_service", "study", null, -1, -2147483648));
    atlas.put("/study/study", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.study.ui.StudyActivity.class, "/study/study", "study", new java.util.HashMap<String, Integer>() {{put("course_id", 3); put("lesson_id", 3); put("lesson_task_id", 3); put("index", 3); }}, -1, -2147483648));
    atlas.put("/study/detail", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.detail.ui.webview.DetailWebActivity.class, "/study/detail", "study", new java.util.HashMap<String, Integer>() {{put("course_id", 3); put("index", 3); put("goods_id", 3); }}, -1, -2147483648));
    atlas.put("/study/detail-u", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.detail.ui.webview.DetailWebSelfMainActivity.class, "/study/detail-u", "study", new java.util.HashMap<String, Integer>() {{put("course_id", 3); put("index", 3); put("goods_id", 3); }}, -1, -2147483648));
    atlas.put("/study/detailUL", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.detail.ui.webview.DetailULWebActivity.class, "/study/detailUL", "study", new java.util.HashMap<String, Integer>() {{put("course_id", 3); put("index", 3); put("goods_id", 3); }}, -1, -2147483648));
    atlas.put("/study/series-u", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.detail.ui.webview.DetailWebBeforeActivity.class, "/study/series-u", "study", new java.util.HashMap<String, Integer>() {{put("course_id", 3); put("index", 3); put("goods_id", 3); }}, -1, -2147483648));
  }
}
