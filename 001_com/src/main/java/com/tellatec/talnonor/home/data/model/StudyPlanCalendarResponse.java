/*
 * Carries the study-plan calendar response: notice title and subtitle, AI button info, plan and
 * course status strings, creation and binding flags, and plan details keyed by string.
 */
package com.tellatec.talnonor.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.Map;

public class StudyPlanCalendarResponse extends BaseModel<StudyPlanCalendarResponse> {
    /**
     * 标题
     */
    public String notice_title = "";

    /**
     * 副标题
     */
    public String notice_sub_title = "";

    /**
     *     "notice_title": "",
     *   "notice_sub_title": "",
     *   "ai_button_info": {
     *     "is_button_show": true,
     *     "ai_button_pic": "",
     *     "ai_router": ""
     *   },
     */
    public AIButtonInfo ai_button_info;

    /**
     * "plan_status": "2",
     * "course_status": "2",
     * "plan_detail": {}
     */
    @JSONField(name = "plan_status")
    public String planStatus;
    @JSONField(name = "course_status")
    public String courseStatus;
    @JSONField(name = "is_created")
    public String is_created;
    /**
     * Keys are the JSON object's own keys; when plan_detail is absent the map stays null.
     */
    @JSONField(name = "plan_detail")
    public Map<String, PlanDetailBean> planDetail;
    @JSONField(name = "is_bind_wechat")
    public String bindWechat;

    /**
     * Like isCreated, this check is null-safe and true only for exactly "1"; "0", null or "true"
     * all give false.
     */
    public boolean isBindWechat() {
        return "1".equals(bindWechat);
    }

    public boolean isCreated() {
        return "1".equals(is_created);
    }
}
