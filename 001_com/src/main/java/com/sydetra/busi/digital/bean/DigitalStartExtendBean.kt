package com.sydetra.busi.digital.bean

/**
 * All fields are non-null strings that default to empty, so check for emptiness rather than null.
 */
class DigitalStartExtendBean {
    /**
     * 数字人 streamId
     */
    var agent_stream_id = ""

    /**
     * 学生 streamId
     */
    var student_stream_id = ""

    /**
     * 实例id
     */
    var instance_id = ""

    /**
     * 数字人 userId
     */
    var avatar_user_id = ""

    /**
     * 陪练机器人 userId
     */
    var rtbot_user_id = ""

    /**
     * 任务id
     */
    var task_id = ""

    /**
     * 腾讯license key
     */
    var license_key = ""

    /**
     * 腾讯license app id
     */
    var license_app_id = ""

    /**
     * 腾讯license secret key
     */
    var license_secret_key = ""


}
