/*
 * Adds an int max_num and an item list to the inherited label fields; maxNum stays 0 when the key
 * is absent.
 */
package com.tellatec.cardinflate.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class Card104Entity extends CardLabelEntity {
    @JSONField(name = "max_num")
    public int maxNum;

    @JSONField(name = "list")
    public List<Card104ItemEntity> list;
}
