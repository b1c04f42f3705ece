package com.sydetra.aiclassroom.replay.bean

/**
 * @description 回放视频实体
 *
 */
data class ReplayVideoBean(
    var cipher_exists: Int = 0,
    var cipher_sign: String? = null, //  加密串
    var watermark: String? = null,//水印
    var cloud_file_id: String? = null, //腾讯云视频id
    var cloud_app_id: Int = 0, //腾讯云id
    var video_file_id: String? = null,//七牛视频id
    var study_duration: Int = 0, //观看时长int类型
    var duration: Int = 0, //视频总时长
    var student_id: Int = 0,
    var screen_cast_type: Int = 0 //0,点播，1，直播
)
