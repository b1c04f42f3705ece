/*
 * Describes one course lesson in the study-plan calendar, bound from JSON keys such as lesson_name
 * and finish_status. It compares as a value over its identifying text fields and checks completion
 * from the status string.
 */
package com.tellatec.talnonor.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Objects;

public class CalendarCourseItemBean implements Serializable {

    /**
     * "lesson_name": "Embark on Your English Odyssey!",
     *                 "course_name": "初中预备课程笔记1",
     *                 "route_url": "",
     *                 "finish_status": "3",
     *                 "finish_desc": "学习完成",
     * */
    @JSONField(name = "lesson_name")
    public String lessonName;
    @JSONField(name = "course_name")
    public String courseName;
    @JSONField(name = "route_url")
    public String routeUrl;
    /**
     * Kept as the raw status string; isComplete compares it with "3", the value the sample pairs
     * with a finished description.
     */
    @JSONField(name = "finish_status")
    public String complete;
    @JSONField(name = "finish_desc")
    public String finishDesc;

    /**
     * "course_category": 0,
     * "course_id": "3000659",
     * "lock_status": 0, // 1 锁定 其他解锁
     * "head_pic_url": ""
     */
    public int course_category;
    @JSONField(name = "course_id")
    public String courseId;
    //是否锁定 1 锁定 其他解锁
    public int lock_status;
    public String head_pic_url;

    /**
     * 状态是否相同
     * @param o 另一个实例
     * @return True/False
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CalendarCourseItemBean that = (CalendarCourseItemBean) o;
        // Only courseId, courseName, lessonName and finishDesc decide equality, so two items that
        // differ just in status, lock or picture compare equal; hashCode uses the same four fields
        // to stay consistent.
        return Objects.equals(courseId,
                that.courseId) &&
                Objects.equals(courseName,
                        that.courseName) &&
                Objects.equals(lessonName,
                        that.lessonName) &&
                Objects.equals(finishDesc,
                        that.finishDesc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(courseId, courseName,
                lessonName, finishDesc);
    }

    /**
     * Null-safe: a null status, or any status other than exactly "3", returns false.
     */
    public boolean isComplete() {
        return "3".equals(complete);
    }
}
