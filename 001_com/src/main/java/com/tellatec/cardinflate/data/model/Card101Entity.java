/*
 * Adds a free flag kept as a String, an int column count and an item list to the inherited label
 * fields.
 */
package com.tellatec.cardinflate.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class Card101Entity extends CardLabelEntity {
    @JSONField(name = "is_free")
    public String isFree;

    @JSONField(name = "column")
    public int column;

    @JSONField(name = "list")
    public List<Card101ItemEntity> list;
}
