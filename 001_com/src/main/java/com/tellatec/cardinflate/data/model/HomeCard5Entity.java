package com.tellatec.cardinflate.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommend card (types 5, 6, 7, 11 and 12): the label header and its items.
 */
public class HomeCard5Entity extends CardLabelEntity {

    @JSONField(name = "list")
    public List<HomeCardEntity> list = new ArrayList<>();
}
