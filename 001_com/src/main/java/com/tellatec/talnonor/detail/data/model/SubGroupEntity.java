/*
 * Set through one constructor and read through public fields or four getters. It carries ids, int
 * flags, display text, a LessonStateEnum state and a progress string.
 */
package com.tellatec.talnonor.detail.data.model;

public class SubGroupEntity {
    /**
     * The UiConfig passed in, of the same type a GroupEntity holds.
     */
    public StudyDetailResponse.Course.UiConfig uiConfig;
    // 课程ID
    public int courseId;
    // 节ID
    public int lessonId;
    public int type;

    public int id;
    public int workId;
    public int canTry;
    public int hasBuy;
    public int hasResourse;
    public int canRead;
    public int order;
    public String name;
    public String updateDes;
    public LessonStateEnum state;
    /**
     * Kept as a String, unlike the int progress in StudyDetailResponse.Course.PartEntity.
     */
    public String progress;

    /**
     * Arguments run id, workId, then type, which differs from the field order above, so callers
     * must follow this signature rather than the field list.
     */
    public SubGroupEntity(StudyDetailResponse.Course.UiConfig uiConfig, int courseId, int lessonId, int id, int workId, int type, int canTry, int hasBuy, int hasResourse, int canRead, String name, String updateDes, LessonStateEnum state, String progress) {
        this.uiConfig = uiConfig;
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.id = id;
        this.workId = workId;
        this.type = type;
        this.canTry = canTry;
        this.hasBuy = hasBuy;
        this.hasResourse = hasResourse;
        this.canRead = canRead;
        this.order = order;
        this.name = name;
        this.updateDes = updateDes;
        this.state = state;
        this.progress = progress;
    }

    /**
     * Only name, order, progress and state have getters; all other fields are read directly.
     */
    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getProgress() {
        return progress;
    }

    public LessonStateEnum getState() {
        return state;
    }

    /**
     * Leaves out uiConfig and updateDes.
     */
    @Override
    public String toString() {
        return "SubGroupEntity{" +
                "courseId=" + courseId +
                ", lessonId=" + lessonId +
                ", type=" + type +
                ", id=" + id +
                ", workId=" + workId +
                ", canTry=" + canTry +
                ", hasBuy=" + hasBuy +
                ", hasResourse=" + hasResourse +
                ", canRead=" + canRead +
                ", order=" + order +
                ", name='" + name + '\'' +
                ", state=" + state +
                ", progress='" + progress + '\'' +
                '}';
    }
}
