/*
 * Holds the online panel data that fastjson reads for a lesson: switch flags, counts with their
 * display text, an AI request gap and a list of users. Every field is private and has a getter and
 * setter pair, and each pair just reads or replaces its field with no checks. The switch flags are
 * plain ints with no range enforced here, so a caller decides what each value means.
 */
package com.tellatec.videobusiness.aiu.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class OnLineUserBean extends BaseModel<OnLineUserBean> {
    @JSONField(name = "barrage_switch")
    private int barrageSwitch;

    @JSONField(name = "online_count")
    private int onlineCount;

    @JSONField(name = "ai_request_gap")
    private long aiRequestGap;

    /**
     * The aiRequestGap accessors sit among the field declarations rather than with the other
     * accessors, but they work the same way.
     */
    public long getAiRequestGap() {
        return aiRequestGap;
    }

    public void setAiRequestGap(long aiRequestGap) {
        this.aiRequestGap = aiRequestGap;
    }

    @JSONField(name = "online_count_desc")
    private String onlineCountDesc;

    @JSONField(name = "study_count_desc")
    private String studyCountDesc;

    @JSONField(name = "study_count")
    private int studyCount;

    @JSONField(name = "custom_answer_switch")
    private int customAnswerSwitch;
    @JSONField(name = "speech_area_switch")
    private int speechAreaSwitch;

    /**
     * Starts as an empty ArrayList, so getUserList returns a non-null list unless setUserList is
     * later given null.
     */
    @JSONField(name = "user_list")
    private List<UserListDTO> userList = new ArrayList<>();

    public int getBarrageSwitch() {
        return barrageSwitch;
    }

    public void setBarrageSwitch(int barrageSwitch) {
        this.barrageSwitch = barrageSwitch;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public String getOnlineCountDesc() {
        return onlineCountDesc;
    }

    public void setOnlineCountDesc(String onlineCountDesc) {
        this.onlineCountDesc = onlineCountDesc;
    }

    public String getStudyCountDesc() {
        return studyCountDesc;
    }

    public void setStudyCountDesc(String studyCountDesc) {
        this.studyCountDesc = studyCountDesc;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }

    public int getCustomAnswerSwitch() {
        return customAnswerSwitch;
    }

    public void setCustomAnswerSwitch(int customAnswerSwitch) {
        this.customAnswerSwitch = customAnswerSwitch;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes users changes
     * this bean's list.
     */
    public List<UserListDTO> getUserList() {
        return userList;
    }

    /**
     * Stores the given reference as it is, null included, so later changes to the caller's list
     * show up here too.
     */
    public void setUserList(List<UserListDTO> userList) {
        this.userList = userList;
    }

    public int getSpeechAreaSwitch() {
        return speechAreaSwitch;
    }

    public void setSpeechAreaSwitch(int speechAreaSwitch) {
        this.speechAreaSwitch = speechAreaSwitch;
    }

    /**
     * One user entry: an online status kept as a string, a numeric user id and an icon string,
     * each behind a plain getter and setter.
     */
    public static class UserListDTO {
        @JSONField(name = "online_status")
        private String onlineStatus;
        @JSONField(name = "user_id")
        private int userId;
        @JSONField(name = "user_icon")
        private String userIcon;

        public String getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(String onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }
    }
}
