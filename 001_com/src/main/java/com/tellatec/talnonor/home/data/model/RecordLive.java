/*
 * Holds one recorded live class: a tip flag and tip text, class date, class id, course name,
 * replay route and teacher list. Each field is private and reached only through plain getters and
 * setters. Strings start empty and the tip flag starts at -1, so a value that is never set keeps
 * these defaults.
 */
package com.tellatec.talnonor.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RecordLive {
    public RecordLive() {
    }

    /**
     * 添加企业微信提示简介
     */
    private String add_wx_tips_desc = "";
    /**
     * 上课日期
     */
    private String attend_class_at = "";
    /**
     * 课程id
     */
    private String class_id = "";
    /**
     * 课程名称
     */
    private String course_name = "";
    /**
     * 是否展示添加企业微信提示(0不展示 1展示)
     */
    @JSONField(name = "is_show_add_wx_tips")
    private int is_show_add_wx_tips = -1;
    /**
     * 查看录播课跳转地址
     */
    private String route_url = "";
    /**
     * 老师列表
     */
    private List<Teacher> teacher;

    public String getAdd_wx_tips_desc() {
        return add_wx_tips_desc;
    }

    public String getAttend_class_at() {
        return attend_class_at;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    /**
     * Returns -1 when never set, which is neither of the documented 0 and 1, so an absent flag can
     * be told apart from hide.
     */
    public int getIs_show_add_wx_tips() {
        return is_show_add_wx_tips;
    }

    public String getRoute_url() {
        return route_url;
    }

    /**
     * May return null, since teacher has no default, unlike the string fields.
     */
    public List<Teacher> getTeacher() {
        return teacher;
    }

    public void setAdd_wx_tips_desc(String add_wx_tips_desc) {
        this.add_wx_tips_desc = add_wx_tips_desc;
    }

    public void setAttend_class_at(String attend_class_at) {
        this.attend_class_at = attend_class_at;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setIs_show_add_wx_tips(int is_show_add_wx_tips) {
        this.is_show_add_wx_tips = is_show_add_wx_tips;
    }

    public void setRoute_url(String route_url) {
        this.route_url = route_url;
    }

    public void setTeacher(List<Teacher> teacher) {
        this.teacher = teacher;
    }

}
