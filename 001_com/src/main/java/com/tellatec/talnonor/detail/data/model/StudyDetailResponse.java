/*
 * Describes the study detail reply that fastjson fills from JSON. Each @JSONField maps a JSON key
 * to a public field whose Java name often differs from the key. Nested static classes mirror the
 * reply's nesting, from course to lessons to parts, plus the goods offered for sale. The classes
 * only hold data: fields whose keys are missing keep their Java defaults, so numbers read as 0 and
 * objects, strings and lists as null.
 */
package com.tellatec.talnonor.detail.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

/**
 * 课程学习详情
 */
public class StudyDetailResponse extends BaseModel<StudyDetailResponse> {
    /**
     * The key is courseList, yet it maps to a single Course, not a list.
     */
    @JSONField(name = "courseList")
    public Course course;

    /**
     * Likewise, goodsList maps to a single Goods object.
     */
    @JSONField(name = "goodsList")
    public Goods goods;

    public static class Course {

        @JSONField(name = "id")
        public int courseId;

        @JSONField(name = "course_name")
        public String courseName;

        @JSONField(name = "head_pic")
        public String courseImage;

        @JSONField(name = "ui_config")
        public UiConfig uiConfig;

        @JSONField(name = "study_num")
        public int studyNum;

        @JSONField(name = "buy_status")
        public int buyStatus;

        /**
         * Filled from the renew_state key, not a key named after the field.
         */
        @JSONField(name = "renew_state")
        public int reBuyStatus;

        @JSONField(name = "lesson_count")
        public int lessonCount;

        /**
         * Each entry holds its own list of parts; the list is null when the key is absent.
         */
        @JSONField(name = "lesson")
        public List<LessonInfo> lessons;

        /**
         * ui配置信息
         */
        public static class UiConfig {

            /**
             * 目录选中图标
             */
            @JSONField(name = "directory_select_icon")
            public String dirSelectedIcon;

            /**
             * 目录未选中图标
             */
            @JSONField(name = "directory_unselect_icon")
            public String dirUnselectedIcon;

            /**
             * Colors are kept as the raw strings from the reply; nothing here parses or checks
             * them.
             */
            @JSONField(name="lesson_normal_color")
            public String lessonBgColor;

            @JSONField(name="lesson_ban_color")
            public String lessonBgColorBan;

            @JSONField(name="lesson_jiang_color")
            public String lessonBgColorJiang;

            /**
             * 报班状态彩色图标
             */
            @JSONField(name="lesson_type_ban_normal_icon")
            public String banNormIcon;

            /**
             * 报班状态灰色图标
             */
            @JSONField(name="lesson_type_ban_gray_icon")
            public String banGrayIcon;

            @JSONField(name="lesson_type_jiang_normal_icon")
            public String jiangNormIcon;

            @JSONField(name="lesson_type_jiang_gray_icon")
            public String jiangGrayIcon;

            /**
             * 节免费图标
             */
            @JSONField(name="lesson_free_icon")
            public String freeIcon;

            /**
             * Filled from lesson_lead_icon despite the field name.
             */
            @JSONField(name="lesson_lead_icon")
            public String expIcon;

            @JSONField(name="lesson_part_study_color")
            public String partTextColor;
            /**
             * The three part icons map, in order, to the not-begun, studying and done keys:
             * partBeginIcon, partIngIcon, then partDownIcon.
             */
            @JSONField(name="lesson_part_not_begin_icon")
            public String partBeginIcon;

            @JSONField(name="lesson_part_study_icon")
            public String partIngIcon;

            @JSONField(name="lesson_part_done_icon")
            public String partDownIcon;

            /**
             * Prints all fifteen fields. GroupEntity's toString includes this text through its
             * uiConfig field.
             */
            @Override
            public String toString() {
                return "UiConfig{" +
                        "dirSelectedIcon='" + dirSelectedIcon + '\'' +
                        ", dirUnselectedIcon='" + dirUnselectedIcon + '\'' +
                        ", lessonBgColor='" + lessonBgColor + '\'' +
                        ", lessonBgColorBan='" + lessonBgColorBan + '\'' +
                        ", lessonBgColorJiang='" + lessonBgColorJiang + '\'' +
                        ", banNormIcon='" + banNormIcon + '\'' +
                        ", banGrayIcon='" + banGrayIcon + '\'' +
                        ", jiangNormIcon='" + jiangNormIcon + '\'' +
                        ", jiangGrayIcon='" + jiangGrayIcon + '\'' +
                        ", freeIcon='" + freeIcon + '\'' +
                        ", expIcon='" + expIcon + '\'' +
                        ", partBeginIcon='" + partBeginIcon + '\'' +
                        ", partIngIcon='" + partIngIcon + '\'' +
                        ", partDownIcon='" + partDownIcon + '\'' +
                        ", partTextColor='" + partTextColor + '\'' +
                        '}';
            }
        }

        public static class LessonInfo {
            @JSONField(name = "id")
            public int lessonId;

            @JSONField(name = "type")
            public int lessonType;

            @JSONField(name = "sort")
            public int sort;

            @JSONField(name = "name")
            public String lessonName;

            @JSONField(name = "type_pic")
            public String lessonTypeImage;

            @JSONField(name = "subtitle")
            public String lessonSubName;

            @JSONField(name = "status")
            public int lessonStatus;

            @JSONField(name = "intro")
            public String lessonDes;

            @JSONField(name = "cover_pic")
            public String lessonCover;

            /**
             * Unlike the other keys, this one is camelCase in the JSON, matching the field name.
             */
            @JSONField(name = "hasBuy")
            public int hasBuy;

            @JSONField(name = "update_desc")
            public String updateDes;

            @JSONField(name = "tag")
            public int tag;

            @JSONField(name = "tag_pic")
            public String lessonTagPic;

            @JSONField(name = "background_color")
            public String backgroundColor;

            /**
             * The parts of this lesson, in the order the reply lists them.
             */
            @JSONField(name = "parts")
            public List<PartEntity> parts;
        }

        public static class PartEntity {

            /**
             * Filled from lesson_task_id; workId beside it is a separate id, read from work_id.
             */
            @JSONField(name = "lesson_task_id")
            public int taskId;

            @JSONField(name = "work_id")
            public int workId;

            @JSONField(name = "resource_name")
            public String partName;

            @JSONField(name = "progress")
            public int progress;

            @JSONField(name = "study_status")
            public int studyStatus;

            @JSONField(name = "resource_type")
            public int partType;

            /**
             * Filled from the duration key.
             */
            @JSONField(name = "duration")
            public int resourceLength;

            /**
             * Kept as an int flag straight from is_lock rather than as a boolean.
             */
            @JSONField(name = "is_lock")
            public int isLock;
        }
    }

    public static class Goods {

        /**
         * A boxed Long, so it stays null, not 0, when goods_id is missing.
         */
        @JSONField(name = "goods_id")
        public Long id;

        @JSONField(name = "name")
        public String name;

        /**
         * Filled from conv_pic; it is a list of strings and is null if the key is absent.
         */
        @JSONField(name = "conv_pic")
        public List<String> covers;

        @JSONField(name = "right_copy")
        public String rightCopy;

        @JSONField(name = "sale_type")
        public int saleType;

        @JSONField(name = "is_discounts")
        public int isDiscounts;

        @JSONField(name = "real_price_des")
        public String realPriceDes;

        /**
         * Prices and their descriptions are strings, used as sent, with no numeric parsing here.
         */
        @JSONField(name = "real_price")
        public String realPrice;

        @JSONField(name = "original_price_des")
        public String oriPriceDes;

        @JSONField(name = "original_price")
        public String oriPrice;

        @JSONField(name = "goods_right_des")
        public String goodsRightDes;

        @JSONField(name = "buy_name")
        public String buyName;

        /**
         * Filled from button_title despite the field name.
         */
        @JSONField(name = "button_title")
        public String bottomTitleDes;

        @JSONField(name = "intro")
        public String intro;

        @JSONField(name = "intro_pic")
        public List<String> introPics;
    }
}
