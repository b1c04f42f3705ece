package com.tellatec.videobusiness.aiu.data.model.aiu;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One timed action of an AIU lesson video: at start_time (s) the player shows it by type
 * (1001-1004 teacher cards, 1005/1006/1008 danmaku items, AI_CLASS_MSG a class exercise that lasts
 * to end_time). content holds the action's OptionListBean as JSON.
 */
public class ActionListBean implements Serializable {
    public static final int AI_CLASS_MSG = 1007;

    @JSONField(name = "type")
    public int type;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "start_time")
    public long start_time;
    @JSONField(name = "end_time")
    public long end_time;
    @JSONField(name = "checked_id")
    public String checked_id;

    /** Set on the client: the request id of a question the user sent, empty for server actions. */
    public String localUnique;
    /** Set on the client: the playback position (s) at which the action was shown. */
    public long videoProgress;
    /** Set on the client: the action was reached by a seek, not by playing into it. */
    public boolean seek;
    /** Set on the client: whether its card still plays its entry animation. */
    public boolean animation = true;
    /** Set on the client: the height its danmaku card measured to. */
    public int measuredHeight;
    private OptionListBean optionListBean;

    public ActionListBean() {
    }

    /** A client-side action: a question the user sent at startTime (s), shown as a card of type. */
    public ActionListBean(long startTime, int type, OptionListBean optionListBean, String localUnique) {
        this.start_time = startTime;
        this.type = type;
        this.optionListBean = optionListBean;
        this.localUnique = localUnique;
        optionListBeanToContent();
    }

    public boolean isAnimation() {
        return animation;
    }

    public void setAnimation(boolean animation) {
        this.animation = animation;
    }

    /** content, parsed once; changes to it reach content through optionListBeanToContent(). */
    @JSONField(serialize = false)
    public OptionListBean getOptionListBean() {
        if (optionListBean == null && !TextUtils.isEmpty(content)) {
            optionListBean = JSON.parseObject(content, OptionListBean.class);
        }
        return optionListBean;
    }

    public void optionListBeanToContent() {
        if (optionListBean != null) content = JSON.toJSONString(optionListBean);
    }
}
