/*
 * Holds plan and course status strings, target and completed counts as strings, and the calendar
 * course and record-live lists for one plan entry.
 */
package com.tellatec.talnonor.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class PlanDetailBean implements Serializable {
    /**
     * 无计划 plan_status 2  course_status: 1 0 0
     * 日历未生成 1 计划是否设置完成 1 计划是否设置完成 0 计划是否设置完成 0
     * 完成 2 日历是否生成 1 计划是否设置完成 1 计划是否设置完成 0
     */
    @JSONField(name = "plan_status")
    public String plan_status;
    @JSONField(name = "course_status")
    public String course_status;
    /**
     * 日历是不是生成
     */
    @JSONField(name = "calen_status")
    public String calen_status;

    @JSONField(name = "target_num")
    public String target_num;
    @JSONField(name = "complete_num")
    public String complete_num;

    @JSONField(name = "course_list")
    public List<CalendarCourseItemBean> courseList;

    @JSONField(name = "record_live_list")
    public List<RecordLiveBean> recordLiveList;
    /**
     * True only when plan_status is exactly "1"; null, or any other value such as the "2" the note
     * lists for no plan, gives false.
     */
    public boolean isStudyPlan() {
        return "1".equals(plan_status);
    }
}
