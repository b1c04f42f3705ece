/*
 * Carries the settings of one digital-human classroom topic, including its countdowns, timestamps
 * and background image, and is Serializable so it can be sent through Java serialization. The
 * three student and teacher fields declared in the body are set after construction. They are
 * serialized, but equals and hashCode ignore them, so two beans for different students with the
 * same topic data compare equal.
 */
package com.sydetra.aiclassroom.live.bean.parse

import java.io.Serializable

/**
 * @param classroom_id 课件 ID
 * @param interaction_id 课程互动 ID
 * @param digital_human_topic_id 数字人主题 ID
 * @param digital_human_topic_name 数字人主题名称
 * @param digital_human_topic_content 数字人主题内容
 * @param countdown 倒计时时间
 * @param start_time: 数字人课堂开始时间戳
 * @param end_time: 数字人课堂结束时间戳
 * @param now_time: 当前时间戳
 * @param rtbot_agent_id RTBot 为数字人绑定的 Agent ID
 * @param animated_countdown 动画倒计时时间
 * @param deadline_countdown 截止倒计时时间
 * @param topic_background_url 推流背景图
 */
public data class DigitalParseBean(
    var classroom_id:Int = 0,
    var interaction_id:Int = 0,
    var digital_human_topic_id:Int = 0,
    var digital_human_topic_name:String = "",
    var digital_human_topic_content:String = "",
    var countdown:Int = 0,
    var start_time:Long = 0,
    var end_time:Long = 0,
    var now_time:Long = 0,
    var rtbot_agent_id:Int = 0,
    var animated_countdown:Int = 0,
    var deadline_countdown:Int = 0,
    var topic_background_url:String = ""
):Serializable{

    /**
     * These fields are declared outside the constructor. As a result, copy() resets them to their
     * defaults and toString() does not show them.
     */
    var student_id:Int = 0
    var student_name:String = ""
    var teacher_name:String = ""

    /**
     * Mixes the thirteen constructor fields in order with multiplier 31. Each Long timestamp goes
     * through Long.hashCode, which XORs its high and low 32 bits. So now_time 1 and now_time 2^32
     * both contribute 1.
     */
    override fun hashCode():Int{
       var result = classroom_id
        result = 31 * result + interaction_id
        result = 31 * result + digital_human_topic_id
        result = 31 * result + digital_human_topic_name.hashCode()
        result = 31 * result + digital_human_topic_content.hashCode()
        result = 31 * result + countdown
        result = 31 * result + start_time.hashCode()
        result = 31 * result + end_time.hashCode()
        result = 31 * result + now_time.hashCode()
        result = 31 * result + rtbot_agent_id
        result = 31 * result + animated_countdown.hashCode()
        result = 31 * result + deadline_countdown.hashCode()
        result = 31 * result + topic_background_url.hashCode()
        return result
    }

    /**
     * Checks the same thirteen fields as hashCode, so equal beans always hash alike. student_id,
     * student_name and teacher_name play no part.
     */
    override fun equals(other:Any?):Boolean{
        if (this === other) return true
        if (other !is DigitalParseBean) return false

        if (classroom_id != other.classroom_id) return false
        if (interaction_id != other.interaction_id) return false
        if (digital_human_topic_id != other.digital_human_topic_id) return false
        if (digital_human_topic_name != other.digital_human_topic_name) return false
        if(digital_human_topic_content != other.digital_human_topic_content) return false
        if (countdown != other.countdown) return false
        if (start_time != other.start_time) return false
        if (end_time != other.end_time) return false
        if (now_time != other.now_time) return false
        if (rtbot_agent_id != other.rtbot_agent_id) return false
        if (animated_countdown != other.animated_countdown) return false
        if (deadline_countdown != other.deadline_countdown) return false
        if (topic_background_url != other.topic_background_url) return false

        return true
    }
  
}
