/*
 * One-key study target: course, lesson and lesson-task ids plus a route. fastjson maps the
 * snake_case keys, and router reads the "route" key.
 */
package com.tellatec.homebusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

public class HomeOneKeyStudyResponse extends BaseModel<HomeOneKeyStudyResponse> {

    /**
     * 课程id
     */
    @JSONField(name = "course_id")
    public String courseId;

    /**
     * 课节id
     */
    @JSONField(name = "lesson_id")
    public String lessonId;

    /**
     * 课节任务id
     */
    @JSONField(name = "lesson_task_id")
    public String lessonTaskId;

    /**
     * 下一跳路由地址
     */
    @JSONField(name = "route")
    public String router;
}
