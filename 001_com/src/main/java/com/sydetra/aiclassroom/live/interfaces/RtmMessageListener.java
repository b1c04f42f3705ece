/*
 * Callback that receives each parsed RTM message as an RtmMessageBean.
 */
package com.sydetra.aiclassroom.live.interfaces;

import com.sydetra.aiclassroom.live.bean.parse.RtmMessageBean;

public interface RtmMessageListener {

    /**
     * 接收到RTM消息
     * @param rtmMessageBean 消息内容
     */
    void onRtmMessage(RtmMessageBean rtmMessageBean);
}
