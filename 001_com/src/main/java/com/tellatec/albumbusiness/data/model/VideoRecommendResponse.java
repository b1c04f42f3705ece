package com.tellatec.albumbusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;
import com.tellatec.cardinflate.data.model.CardLabelEntity;
import com.tellatec.cardinflate.data.model.HomeCardEntity;

import java.util.List;

/**
 * Courses recommended under the album player: the group's label row and its cards, which the
 * player shows as one Card5.
 */
public class VideoRecommendResponse extends BaseModel<VideoRecommendResponse> {
    @JSONField(name = "group_data")
    public CardLabelEntity groupData;
    public List<HomeCardEntity> content;
}
