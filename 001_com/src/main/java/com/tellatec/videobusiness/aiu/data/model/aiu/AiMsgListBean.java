package com.tellatec.videobusiness.aiu.data.model.aiu;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/** The timed actions of one AIU lesson video. */
public class AiMsgListBean {
    @JSONField(name = "action")
    public List<ActionListBean> action;

    /** A new id for a request the client sends, by which its answer is matched to its card. */
    public static String getItemLocalUnique() {
        return String.valueOf(System.currentTimeMillis());
    }
}
