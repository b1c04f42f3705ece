/*
 * Holds one study plan entry with its course, dates, schedule text and display tag, plus the
 * UI-only isExpand flag. Two factory methods fill it, one from a chosen course and dates and one
 * by copying another entry, and getIntervalTimeStr turns the two dates into a Chinese date range.
 */
package com.tellatec.talnonor.plan.data.model;

import android.text.TextUtils;

import app.core.Logger;

public class PlanListItemEntity {
    public String plan_id;
    /**
     * 课程id
     */
    public String course_id;
    /**
     * 模板id
     */
    public String template_id;
    /**
     * 课程名称
     */
    public String course_name;
    /**
     * 课程封面
     */
    public String cover_pic;
    /**
     * 周计划
     */
    public String week_days;
    /**
     * 学习天数
     */
    public String study_days;
    /**
     * 开始时间
     */
    public String start_date;
    /**
     * 结束时间
     */
    public String end_date;
    /**
     * 学习建议
     */
    public String study_suggest = "";
    /**
     * 学习频率
     */
    public String learn_frequency;
    //plan_type 规划类型
    public String plan_type;
    /**
     * 建议提示词
     */
    public String suggestion_tip;

    /**
     * 此计划是否可以被编辑
     */
    public boolean can_edit = true;

    /**
     * UI 交互使用
     */
    public boolean isExpand = false;

    public TagInfo tag_info;

    public String unable_button;

    public static class TagInfo {
        public String title;
        public String b_color;
        public String t_color;
    }

    /**
     * Builds a new entry for a selected course: only course_id and the three date values come from
     * the inputs, plan_type is fixed to "2" and plan_id and template_id to "0"; every other field
     * keeps its default, so course_name and cover_pic stay null.
     */
    public static PlanListItemEntity formatBean(SelectCourseTabBean bean, String study_days, String start_date, String end_date) {
        PlanListItemEntity planListItemEntity = new PlanListItemEntity();
        planListItemEntity.course_id = bean.courseId;
        planListItemEntity.study_days = study_days;
        planListItemEntity.start_date = start_date;
        planListItemEntity.end_date = end_date;
        planListItemEntity.plan_type = "2";
        planListItemEntity.plan_id = "0";
        planListItemEntity.template_id = "0";
        return planListItemEntity;
    }

    public String getIntervalTimeStr() {
        // Only runs for two 8-character dates read as a 4-digit year, a 2-digit month and a
        // 2-digit day; anything else, null included, gives an empty string.
        if (!TextUtils.isEmpty(start_date) && !TextUtils.isEmpty(end_date) && start_date.length() == 8 && end_date.length() == 8) {
            StringBuilder timeSb = new StringBuilder();
            // Month and day go through Integer.parseInt, so leading zeros drop ("03" prints as 3),
            // and non-digit characters there throw NumberFormatException.
            timeSb.append(start_date.substring(0, 4)).append("年")
                    .append(Integer.parseInt(start_date.substring(4, 6))).append("月")
                    .append(Integer.parseInt(start_date.substring(6))).append("日").append(" - ")
                    .append(end_date.substring(0, 4)).append("年")
                    .append(Integer.parseInt(end_date.substring(4, 6))).append("月")
                    .append(Integer.parseInt(end_date.substring(6))).append("日");
            Logger.e("开始：" + start_date + "结束：" + end_date + "拼接后：" + timeSb.toString());
            return timeSb.toString();
        }
        return "";
    }


    /**
     * Copies item into planListItemEntity, or into a new entry when that is null, and returns the
     * target; can_edit and unable_button are not copied, tag_info is shared by reference, and a
     * null item throws NullPointerException.
     */
    public static PlanListItemEntity formatBean(PlanListItemEntity planListItemEntity, PlanListItemEntity item) {
        if (planListItemEntity == null) planListItemEntity = new PlanListItemEntity();
        planListItemEntity.plan_id = item.plan_id;
        planListItemEntity.course_id = item.course_id;
        planListItemEntity.template_id = item.template_id;
        planListItemEntity.course_name = item.course_name;
        planListItemEntity.cover_pic = item.cover_pic;
        planListItemEntity.week_days = item.week_days;
        planListItemEntity.study_days = item.study_days;
        planListItemEntity.start_date = item.start_date;
        planListItemEntity.end_date = item.end_date;
        planListItemEntity.study_suggest = item.study_suggest;
        planListItemEntity.learn_frequency = item.learn_frequency;
        planListItemEntity.plan_type = item.plan_type;
        planListItemEntity.suggestion_tip = item.suggestion_tip;
        planListItemEntity.isExpand = item.isExpand;
        planListItemEntity.tag_info = item.tag_info;
        return planListItemEntity;
    }
}
