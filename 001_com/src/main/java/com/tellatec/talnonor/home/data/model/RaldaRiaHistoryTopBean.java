/*
 * Holds a course's id, type, name, pictures and route parsed from JSON, plus a courseLearning
 * string. Equality, hashing and text output cover only the id, type, name and pictures.
 */
package com.tellatec.talnonor.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

public class RaldaRiaHistoryTopBean {
    @JSONField(name = "course_id")
    public int course_id;
    @JSONField(name = "course_type")
    public int course_type;
    @JSONField(name = "course_name")
    public String course_name;
    @JSONField(name = "head_pic")
    public String head_pic;
    @JSONField(name = "cover_pic")
    public String cover_pic;

    /**
     * Filled from the course_route key even though the field is named baseRouter.
     */
    @JSONField(name = "course_route")
    public String baseRouter;

    /**
     * Starts as an empty string rather than null and has no annotation; like baseRouter, it is
     * ignored by equals, hashCode and toString.
     */
    public String courseLearning="";

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        RaldaRiaHistoryTopBean that = (RaldaRiaHistoryTopBean) object;
        // Two entries with the same course_id, type, name and pictures are equal even when their
        // routes differ.
        return course_id == that.course_id &&
                course_type == that.course_type &&
                Objects.equals(course_name,
                        that.course_name) &&
                Objects.equals(head_pic,
                        that.head_pic) &&
                Objects.equals(cover_pic,
                        that.cover_pic);
    }

    @Override
    public int hashCode() {
        return Objects.hash(course_id, course_type, course_name, head_pic,
                cover_pic);
    }

    @Override
    public String toString() {
        return "RaldaRiaHistoryTopBean{" +
                "course_id=" + course_id +
                ", course_type=" + course_type +
                ", course_name='" + course_name + '\'' +
                ", head_pic='" + head_pic + '\'' +
                ", cover_pic='" + cover_pic + '\'' +
                '}';
    }
}
