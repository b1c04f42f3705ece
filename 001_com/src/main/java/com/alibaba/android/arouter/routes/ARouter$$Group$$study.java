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
    atlas.put("/study/mimeMex", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.mimemex.MimeMexActivity.class, "/study/mimemex", "study", new java.util.HashMap<String, Integer>() {{put("mimeMexId", 3); put("lessonTaskId", 3); put("source", 3); put("taskResourceId", 3); }}, -1, -2147483648));
    atlas.put("/study/mimeMexSelectTopic", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.mimemex.MimeMexTopicActivity.class, "/study/mimemexselecttopic", "study", new java.util.HashMap<String, Integer>() {{put("url", 8); put("title", 8); put("needRefresh", 3); }}, -1, -2147483648));
    atlas.put("/study/mimeMexResult", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.mimemex.MimeMexResultActivity.class, "/study/mimemexresult", "study", new java.util.HashMap<String, Integer>() {{put("url", 8); put("title", 8); put("needRefresh", 3); }}, -1, -2147483648));
    atlas.put("/study/mingXiCourseware", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.mingxi.ui.activity.MingXiCoursewareActivity.class, "/study/mingxicourseware", "study", new java.util.HashMap<String, Integer>() {{put("taskId", 3); put("isPreview", 3); put("isContinue", 3); }}, -1, -2147483648));
    atlas.put("/study/telteRexHome", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.telteRex.activity.TelteRexHomeActivity.class, "/study/telterexhome", "study", new java.util.HashMap<String, Integer>() {{put("url", 8); put("module", 8); }}, -1, -2147483648));
    atlas.put("/study/telteRexGuide", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.telteRex.activity.TelteRexGuideActivity.class, "/study/telterexguide", "study", null, -1, -2147483648));
    atlas.put("/study/telteRexLearnReport", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.telteRex.activity.TelteRexLearnReportActivity.class, "/study/telterexlearnreport", "study", new java.util.HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    atlas.put("/study/telteRexCourseware", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.telteRex.activity.TelteRexCoursewareActivity.class, "/study/telterexcourseware", "study", new java.util.HashMap<String, Integer>() {{put("data", 8); }}, -1, -2147483648));
    atlas.put("/study/result", RouteMeta.build(RouteType.ACTIVITY, StudyCompleteActivity.class, "/study/result", "study", new java.util.HashMap<String, Integer>() {{put("score", 6); put("new_u", 3); }}, -1, -2147483648));
    atlas.put("/study/study_service", RouteMeta.build(RouteType.PROVIDER, StudyServiceImpl.class, "/study/study_service", "study", null, -1, -2147483648));
    atlas.put("/study/study", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.study.ui.StudyActivity.class, "/study/study", "study", new java.util.HashMap<String, Integer>() {{put("course_id", 3); put("lesson_id", 3); put("lesson_task_id", 3); put("index", 3); }}, -1, -2147483648));
    atlas.put("/study/detail", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.detail.ui.webview.DetailWebActivity.class, "/study/detail", "study", new java.util.HashMap<String, Integer>() {{put("course_id", 3); put("index", 3); put("goods_id", 3); }}, -1, -2147483648));
    atlas.put("/study/detail-u", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.detail.ui.webview.DetailWebSelfMainActivity.class, "/study/detail-u", "study", new java.util.HashMap<String, Integer>() {{put("course_id", 3); put("index", 3); put("goods_id", 3); }}, -1, -2147483648));
    atlas.put("/study/detailUL", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.detail.ui.webview.DetailULWebActivity.class, "/study/detailUL", "study", new java.util.HashMap<String, Integer>() {{put("course_id", 3); put("index", 3); put("goods_id", 3); }}, -1, -2147483648));
    atlas.put("/study/series-u", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.detail.ui.webview.DetailWebBeforeActivity.class, "/study/series-u", "study", new java.util.HashMap<String, Integer>() {{put("course_id", 3); put("index", 3); put("goods_id", 3); }}, -1, -2147483648));
    atlas.put("/study/detailTestK", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.detail.ui.testk.TestKDetailActivity.class, "/study/detailTestK", "study", new java.util.HashMap<String, Integer>() {{put("lesson_id", 3); }}, -1, -2147483648));
    atlas.put("/study/makePlan", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.plan.ui.MakePlanActivity.class, "/study/makePlan", "study", null, -1, -2147483648));
    atlas.put("/study/managePlanList", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.plan.ui.ManagePlanListActivity.class, "/study/managePlanList", "study", null, -1, -2147483648));
    atlas.put("/study/planSelectCourse", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.plan.ui.SmartPlanSelectCourseActivity.class, "/study/planSelectCourse", "study", null, -1, -2147483648));
    atlas.put("/study/previewPlanList", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.plan.ui.SmartPlanPreviewActivity.class, "/study/previewPlanList", "study", new java.util.HashMap<String, Integer>() {{put("courseIds", 8); }}, -1, -2147483648));
    atlas.put("/study/customPlanList", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.plan.ui.CustomPlanActivity.class, "/study/customPlanList", "study", new java.util.HashMap<String, Integer>() {{put("courseIds", 8); }}, -1, -2147483648));
    atlas.put("/study/exercisePosterUpload", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.note.ui.ExercisePosterUploadActivity.class, "/study/exercisePosterUpload", "study", new java.util.HashMap<String, Integer>() {{put("url", 8); put("title", 8); put("course_id", 3); put("lesson_id", 3); put("lesson_task_id", 3); put("fromType", 3);}}, -1, -2147483648));
    atlas.put("/study/exercisePosterShare", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.note.ui.ExercisePosterShareActivity.class, "/study/exercisePosterShare", "study", new java.util.HashMap<String, Integer>() {{put("url", 8); put("title", 8); put("course_id", 3); put("lesson_id", 3); put("lesson_task_id", 3);}}, -1, -2147483648));
    atlas.put("/study/exercisePosterResult", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.practice.ui.activity.FeynmanDetailActivity.class, "/study/exercisePosterResult", "study", new java.util.HashMap<String, Integer>() {{put("url", 8); put("title", 8);}}, -1, -2147483648));
    atlas.put("/study/extendedTraining", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.practice.ui.activity.SelectTopicActivity.class, "/study/extendedTraining", "study", new java.util.HashMap<String, Integer>() {{put("url", 8); put("title", 8);}}, -1, -2147483648));
    atlas.put("/study/homeworkAnalysis", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.practice.ui.activity.HomeworkAnalysisActivity.class, "/study/homeworkAnalysis", "study", new java.util.HashMap<String, Integer>() {{put("url", 8); put("title", 8);}}, -1, -2147483648));
    atlas.put("/study/exerciseHomework", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.practice.ui.activity.ExerciseHomeworkActivity.class, "/study/exerciseHomework", "study", new java.util.HashMap<String, Integer>() {{put("url", 8); put("title", 8);}}, -1, -2147483648));
    atlas.put("/study/note", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.note.ui.NoteUploadActivity.class, "/study/note", "study", new java.util.HashMap<String, Integer>() {{put("course_id", 3); put("lesson_id", 3); put("lesson_task_id", 3); put("fromType", 3);}}, -1, -2147483648));
    atlas.put("/study/note-share", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.note.ui.NoteUploadShareActivity.class, "/study/note-share", "study", new java.util.HashMap<String, Integer>() {{put("course_id", 3); put("lesson_id", 3); put("lesson_task_id", 3);}}, -1, -2147483648));
    atlas.put("/study/extendedListenAndRecitation", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.courseware.ui.HomeworkCourseActivity.class, "/study/extendedListenAndRecitation", "study", new java.util.HashMap<String, Integer>() {{put("task_id", 3); put("task_resources_id", 3); put("resource_type", 3); put("resource_id", 3); put("content_type", 3); put("schedule_class_id", 3); put("task_group_id", 3); put("courseware_id", 3); put("position", 3); put("lesson_id", 3); put("class_id", 3); put("assignment_id", 3); put("subclass_id", 3); put("course_id", 3); put("status", 3);}}, -1, -2147483648));
    atlas.put("/study/trainingVideo", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.sports.ui.TelveTixUploadActivity.class, "/study/trainingVideo", "study", new java.util.HashMap<String, Integer>() {{put("course_id", 3); put("lesson_id", 3); put("lesson_task_id", 3); put("fromType", 3);}}, -1, -2147483648));
    atlas.put("/study/trainingVideoAchievements", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.sports.ui.TelveTixShareActivity.class, "/study/trainingVideoAchievements", "study", new java.util.HashMap<String, Integer>() {{put("url", 8); put("title", 8); put("needRefresh", 3); put("course_id", 3); put("lesson_id", 3); put("lesson_task_id", 3);}}, -1, -2147483648));
    atlas.put("/study/extendedTrainingEnterTopic", RouteMeta.build(RouteType.ACTIVITY, com.tellatec.talnonor.practice.ui.activity.DigitalPracticeActivity.class, "/study/extendedTrainingEnterTopic", "study", new java.util.HashMap<String, Integer>() {{put("taskId", 3); put("topicId", 3); put("businessType", 3);}}, -1, -2147483648));
  }
}
