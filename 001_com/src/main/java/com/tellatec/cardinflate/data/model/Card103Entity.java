/*
 * Maps a label row from JSON with label and more texts, their colors and a router, without
 * extending CardLabelEntity or reading label_show.
 */
package com.tellatec.cardinflate.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Card103Entity {
    @JSONField(name = "label")
    public String label;

    @JSONField(name = "more")
    public String more;

    @JSONField(name = "label_color")
    public String labelColor;

    @JSONField(name = "more_color")
    public String moreColor;

    @JSONField(name = "router")
    public String router;

}
