/*
 * Integer status codes one through eight, reported for digital human states.
 */
package com.tellatec.talnonor.telteRex.bean

/**
 * 数字人状态code
 */
object DigitalStatusCode {

    /**
     * Codes are distinct consecutive integers, so each value identifies exactly one status.
     */
    const val DIGITAL_STATUS_NO_AUDIO_PERMISSION = 1

    //直播结束
    const val DIGITAL_STATUS_DIGITAL_SERVER_FAILURE = 2

    //  主动播放失败
    const val DIGITAL_STATUS_DIGITAL_TTS_FAILURE = 3

    //主播登录成功
    const val DIGITAL_STATUS_LOGIN_SUCCESS = 4

    //主播登录失败
    const val DIGITAL_STATUS_LOGIN_FAILURE = 5

    //点读失败
    const val DIGITAL_STATUS_DIGITAL_ATTACH_FAILURE = 6

    //额度用尽
    const val DIGITAL_STATUS_LIMIT = 7

    const val DIGITAL_STATUS_LOCAL_PLAYBACK = 8
}
