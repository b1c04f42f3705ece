/*
 * Maps a show_tip flag and a list of archives, each with profile fields, a training range and a
 * nested setting object; the toString methods nest, so printing the item prints every archive and
 * its setting.
 */
package com.tellatec.diacrisisbusiness.setting.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ArchivesItemBean {
    /**
     * Integer fields across these classes are boxed, so absent keys stay null and toString prints
     * the word null.
     */
    @JSONField(name = "show_tip")
    public Integer showTip;

    @JSONField(name = "archives")
    public List<ArchivesBean> archives;

    @Override
    public String toString() {
        // Concatenating the archives list calls each ArchivesBean.toString, giving
        // archives=[ArchivesBean{...}, ...], or archives=null when the key was missing.
        return "ArchivesItemBean{" +
            "showTip=" + showTip +
            ", archives=" + archives +
            '}';
    }

    public static class ArchivesBean {
        @JSONField(name = "id")
        public Integer id;

        @JSONField(name = "user_id")
        public Integer userId;

        @JSONField(name = "nick_name")
        public String nickName;

        @JSONField(name = "pic")
        public String pic;

        @JSONField(name = "grade")
        public Integer grade;

        /**
         * train_range arrives as a list of strings, separate from the single train_range_txt
         * string below.
         */
        @JSONField(name = "train_range")
        public List<String> trainRange;

        @JSONField(name = "is_default")
        public Integer isDefault;

        @JSONField(name = "status")
        public Integer status;

        @JSONField(name = "train_range_txt")
        public String trainRangeTxt;

        @JSONField(name = "setting")
        public SettingBean setting;

        @Override
        public String toString() {
            // Lists every field except pic; setting is printed through SettingBean.toString, or as
            // null.
            return "ArchivesBean{" +
                "id=" + id +
                ", userId=" + userId +
                ", nickName='" + nickName + '\'' +
                ", grade=" + grade +
                ", trainRange=" + trainRange +
                ", isDefault=" + isDefault +
                ", status=" + status +
                ", trainRangeTxt='" + trainRangeTxt + '\'' +
                ", setting=" + setting +
                '}';
        }

        public static class SettingBean {

            @JSONField(name = "id")
            public Integer id;

            @JSONField(name = "user_id")
            public Integer userId;

            @JSONField(name = "archives_id")
            public Integer archivesId;

            @JSONField(name = "remove_policy")
            public Integer removePolicy;

            @JSONField(name = "see_explain")
            public Integer seeExplain;

            @JSONField(name = "sound_effects")
            public Integer soundEffects;

            /**
             * The JSON key no_remind fills the field named isRemember.
             */
            @JSONField(name = "no_remind")
            public Integer isRemember;

            @Override
            public String toString() {
                // With id 5, archivesId 2 and no other keys, this prints SettingBean{id=5,
                // userId=null, archivesId=2, removePolicy=null, ...}.
                return "SettingBean{" +
                    "id=" + id +
                    ", userId=" + userId +
                    ", archivesId=" + archivesId +
                    ", removePolicy=" + removePolicy +
                    ", seeExplain=" + seeExplain +
                    ", soundEffects=" + soundEffects +
                    ", isRemember=" + isRemember +
                    '}';
            }
        }
    }
}
