/*
 * Topic ids for an event, both defaulting to zero when unset.
 */
package com.sydetra.busi.digital.bean

class DigitalEventPayload {
    //展示结束下一个topic
    var next_topic_id: Int = 0

    //正在播放的topic id
    var current_topic_id: Int = 0
}
