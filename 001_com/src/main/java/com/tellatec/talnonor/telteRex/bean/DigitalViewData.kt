/*
 * Holds mutable display state for a digital person: name, avatar, readiness and loading flags,
 * speaking state, sound levels, and local mic and camera states.
 */
package com.tellatec.talnonor.telteRex.bean

/**
 * All properties have defaults, so the class can be built with no arguments.
 */
data class DigitalViewData(
    //数字人名称
    var digitalName: String = "",
    //数字人头像
    var digitalAvatarUrl: String = "",
    //数字人头像是否显示
    var digitalAvatarVisible: Boolean = false,
    //数字人是否准备完毕（自定义外显开始数字人）
    var digitalReady: Boolean = false,
    //数字人说话音量大小
    var digitalSoundLevel: Float = 0f,
    //本地音量大小
    var localSoundLevel: Float = 0f,
    //视频类型
    var type: Int = DigitalType.NO_DIGITAL.type,
    var content: String = "",
    var localMicState: Boolean = false,
    var localCameraState: Boolean = false,
    var digitalVisible: Boolean = false,
    //数字人加载中（实例创建到进入房间）
    var digitalLoading: Boolean = false,
    //数字人正在说话
    var digitalSpeaking: Boolean = false,
)
