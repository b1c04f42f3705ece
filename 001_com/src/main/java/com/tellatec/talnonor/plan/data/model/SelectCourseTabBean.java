/*
 * Describes one course that can be chosen for a plan, mapped from JSON names, with a local
 * isSelected flag for the picker.
 */
package com.tellatec.talnonor.plan.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Objects;

public class SelectCourseTabBean implements Serializable {
    @JSONField(name = "course_id")
    public String courseId;
    @JSONField(name = "cover_pic")
    public String coverPic;
    @JSONField(name = "tag")
    public String tag;
    @JSONField(name = "tag_name")
    public String tagName;
    @JSONField(name = "can_choose")
    public String canChoose;
    @JSONField(name = "button_str")
    public String buttonStr;

    @JSONField(name = "course_name")
    public String courseName;

    @JSONField(name = "count")
    public String count;

    @JSONField(name = "learned")
    public String learned;

    /**
     * Not mapped from JSON; set by the UI and part of equals and hashCode.
     */
    public boolean isSelected = false;


    public SelectCourseTabBean(String courseId, String tag, String tagName, String courseName, String coverPic) {
        this.courseId = courseId;
        this.tag = tag;
        this.tagName = tagName;
        this.courseName = courseName;
        this.coverPic = coverPic;
    }

    public SelectCourseTabBean() {
    }

    /**
     * True only for the string "1"; null or any other value reads as false.
     */
    public boolean isCanChoose() {
        return "1".equals(canChoose);
    }

    /**
     * Equality uses only courseId, tag, tagName, courseName and isSelected, so flipping isSelected
     * changes both equals and hashCode; remove a bean from a hash-based collection before toggling
     * it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SelectCourseTabBean that = (SelectCourseTabBean) o;
        return Objects.equals(tagName, that.tagName) && Objects.equals(courseName, that.courseName) && isSelected == that.isSelected && Objects.equals(courseId, that.courseId) && Objects.equals(tag, that.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(courseId, tag, tagName, courseName, isSelected);
    }
}
