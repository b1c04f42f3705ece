/*
 * Carries one course card's data as parsed from JSON: identity, names and pictures, counts and
 * progress, renewal and expiry text, a card style code, a style template and goods info. Most
 * fields follow their JSON keys through @JSONField annotations, but level and isGoneCurrentLast
 * have none and bind under their own names. The VIEW_TYPE constants name card layouts, and
 * viewType holds the value read from course_style_id. Equality and hashing cover the displayed
 * fields plus viewType, isGoneCurrentLast and the style template, but not goods, baseRouter or
 * clickMissTips.
 */
package com.tellatec.talnonor.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

public class CourseInfoBean {
    /**
     * 301 通用版，除去暂停更新情况（同2）course_style_id：201
     * 302 新vip版本 final int VIEW_TYPE_NORMAL_VIP_STYLE = 2;
     * 303 电子书 final int VIEW_TYPE_BOOK_STYLE = 3;
     * 304 专辑视频版 final int VIEW_TYPE_ALBUM_VIDEO_STYLE = 4;
     */
    public static final int VIEW_TYPE_NORMAL_STYLE = 1;
    public static final int VIEW_TYPE_NORMAL_VIP_STYLE = 2;
    public static final int VIEW_TYPE_BOOK_STYLE = 3;
    public static final int VIEW_TYPE_ALBUM_VIDEO_STYLE = 4;
    /**
     * Set well above the 1 to 4 card codes, so a check for it never matches one of them.
     */
    public static final int VIEW_TYPE_TOP_STYLE = 100;

    /**
     * Held as an int here, while CalendarCourseItemBean keeps course_id as a String, so matching
     * the two needs a conversion.
     */
    @JSONField(name = "course_id")
    public int course_id;
    @JSONField(name = "course_type")
    public int course_type;
    @JSONField(name = "course_name")
    public String course_name;
    /**
     * 头像
     */
    @JSONField(name = "head_pic")
    public String head_pic;
    /**
     * 封面
     */
    @JSONField(name = "cover_pic")
    public String cover_pic;
    /**
     * 0/9/12
     */
    public int level;
    @JSONField(name = "lesson_count")
    public int lesson_count;
    @JSONField(name = "study_num")
    public int study_num;
    @JSONField(name = "study_progress")
    public String study_progress;
    @JSONField(name = "last_update_at")
    public String last_update_at;
    /**
     * 0/1
     */
    @JSONField(name = "is_permanent")
    public int is_permanent;
    /**
     * 0 默认 1 即将到期 2 已到期 3 已关闭
     */
    @JSONField(name = "renew_state")
    public int renew_state;
    @JSONField(name = "show_equity")
    public int show_equity;

    @JSONField(name = "course_classify_id")
    public int course_classify_id;
    /**
     * The Java name differs from the JSON key renew_button_desc; the annotation fixes the binding,
     * so the field can be renamed without changing which key fills it.
     */
    @JSONField(name = "renew_button_desc")
    public String renewal_button_desc;
    @JSONField(name = "end_day")
    public String end_day;
    @JSONField(name = "end_day_desc")
    public String end_day_desc;
    @JSONField(name = "study_button_desc")
    public String study_button_desc;
    @JSONField(name = "course_intro")
    public String course_intro;

    /**
     * 当前课程卡片样式类型   本地字段，用来判断不同课程卡片样式类型 VIEW_TYPE_NORMAL_VIP_STYLE
     * 301 通用版，除去暂停更新情况（同2）course_style_id：201
     * 302 新vip版本 final int VIEW_TYPE_NORMAL_VIP_STYLE = 2;
     * 303 电子书 final int VIEW_TYPE_BOOK_STYLE = 3;
     * 304 专辑视频版 final int VIEW_TYPE_ALBUM_VIDEO_STYLE = 4;
     */
    @JSONField(name = "course_style_id")
    public int viewType;
    /**
     * Has no JSON annotation and no sample key, yet it takes part in equals and hashCode, so
     * flipping it makes a card unequal to its former state.
     */
    public boolean isGoneCurrentLast;

    /**
     * "style_template": {
     *                     "permanent_color": "#434343",
     *                     "effective_color": "#AE8615",
     *                     "is_show_level_icon": 1
     *                 },
     *
     */
    @JSONField(name = "style_template")
    public StyleTemplate style_template;

    /**
     * "goods": {
     *                     "bought": 0,
     *                     "status": 0,
     *                     "is_trial": 1
     *                 }
     */
    @JSONField(name = "goods")
    public CourseBean.Goods goods;

    /**
     * Router and click tip, like goods, are left out of equals and hashCode, so two cards that
     * differ only in these compare equal.
     */
    @JSONField(name = "base_router")
    public String baseRouter;
    @JSONField(name = "click_miss_tips")
    public String clickMissTips;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CourseInfoBean that = (CourseInfoBean) o;
        // Compares every primitive first, then the strings and style_template with null-safe
        // Objects.equals; for example, two cards with the same course_id but different renew_state
        // are unequal.
        return course_id == that.course_id &&
                course_type == that.course_type &&
                level == that.level &&
                lesson_count == that.lesson_count &&
                study_num == that.study_num &&
                is_permanent == that.is_permanent &&
                renew_state == that.renew_state &&
                show_equity == that.show_equity &&
                course_classify_id == that.course_classify_id &&
                viewType == that.viewType &&
                isGoneCurrentLast == that.isGoneCurrentLast&&
                Objects.equals(course_name,
                        that.course_name) &&
                Objects.equals(head_pic,
                        that.head_pic) &&
                Objects.equals(cover_pic,
                        that.cover_pic) &&
                Objects.equals(study_progress,
                        that.study_progress) &&
                Objects.equals(last_update_at,
                        that.last_update_at) &&
                Objects.equals(renewal_button_desc,
                        that.renewal_button_desc) &&
                Objects.equals(end_day,
                        that.end_day) &&
                Objects.equals(end_day_desc,
                        that.end_day_desc) &&
                Objects.equals(study_button_desc,
                        that.study_button_desc) &&
                Objects.equals(course_intro,
                        that.course_intro) && Objects.equals(style_template, that.style_template);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal cards always get equal hash codes;
        // Objects.hash boxes the primitives and accepts null strings and a null template.
        return Objects.hash(course_id, course_type, course_name, head_pic, cover_pic, level, lesson_count, study_num,
                study_progress, last_update_at, is_permanent,
                renew_state, show_equity, course_classify_id,
                renewal_button_desc, end_day, end_day_desc
                , study_button_desc, course_intro, viewType,
                isGoneCurrentLast, style_template);
    }

    /**
     *                     "permanent_color": "#434343",
     *                     "effective_color": "#AE8615",
     *                     "is_show_level_icon": 1
     */
    public static class StyleTemplate {
        /**
         * Colours are stored as the strings sent, for example "#434343" in the sample; nothing
         * here parses or checks them.
         */
        @JSONField(name = "permanent_color")
        public String permanent_color;
        @JSONField(name = "effective_color")
        public String effective_color;
        @JSONField(name = "is_show_level_icon")
        public int is_show_level_icon;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            StyleTemplate that = (StyleTemplate) o;
            // Template equality needs both colours and the icon flag to match; because
            // CourseInfoBean.equals calls this, a colour change alone makes the whole card
            // unequal.
            return is_show_level_icon == that.is_show_level_icon &&
                    Objects.equals(permanent_color, that.permanent_color) &&
                    Objects.equals(effective_color, that.effective_color);
        }

        @Override
        public int hashCode() {
            return Objects.hash(permanent_color, effective_color, is_show_level_icon);
        }
    }
}
