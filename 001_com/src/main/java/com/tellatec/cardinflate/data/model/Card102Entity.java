/*
 * Inherits the label fields and adds only a list of Card102 items.
 */
package com.tellatec.cardinflate.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class Card102Entity extends CardLabelEntity {

    @JSONField(name = "list")
    public List<Card102ItemEntity> list;
}
