/*
 * Public mutable fields carry the row's settings, and each child SubGroupEntity can carry a
 * UiConfig of the same type as the one held here.
 */
package com.tellatec.talnonor.detail.data.model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * A group row in an expandable list. The title and child rows go to ExpandableGroup, and the
 * fields here hold the extra lesson data.
 */
public class GroupEntity extends ExpandableGroup<SubGroupEntity> {
    public StudyDetailResponse.Course.UiConfig uiConfig;
    public String subTitle;
    public int lessonId;
    public int iconType;
    public int hasBuy;
    public int tagPart;
    public boolean isExpansion;

    /**
     * Parameters come as hasBuy, tagPart, then iconType, which differs from the field order above,
     * so callers must follow this signature. The title and items go to the ExpandableGroup
     * constructor.
     */
    public GroupEntity(StudyDetailResponse.Course.UiConfig uiConfig, String title, String subTitle, int lessonId, int hasBuy, int tagPart, int iconType, boolean isExpansion, List<SubGroupEntity> items) {
        super(title, items);
        this.uiConfig = uiConfig;
        this.subTitle = subTitle;
        this.lessonId = lessonId;
        this.hasBuy = hasBuy;
        this.tagPart = tagPart;
        this.iconType = iconType;
        this.isExpansion = isExpansion;

    }

    /**
     * Leaves out the title and the child items, which are held by ExpandableGroup.
     */
    @Override
    public String toString() {
        return "GroupEntity{" +
                "subTitle='" + subTitle + '\'' +
                ", lessonId=" + lessonId +
                ", iconType=" + iconType +
                ", hasBuy=" + hasBuy +
                ", tagPart=" + tagPart +
                ", isExpansion=" + isExpansion +
                ", uiConfig=" + uiConfig +
                '}';
    }
}
