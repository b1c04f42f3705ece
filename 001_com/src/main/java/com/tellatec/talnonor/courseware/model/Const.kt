/*
 * Compile-time string constants naming the functions Android calls on the Web page through the
 * bridge, kept beside a shared log tag.
 */
package com.tellatec.talnonor.courseware.model

/**
 *Android与Web通信桥调用的方法常量
 */
object Const {

    /**
     * A log tag, not a bridge function name; its value is unrelated to the bridge names below.
     */
    const val TAG = "springEnglish"

    /**
     * 拦截返回
     */
    const val FUN_BACK_INTERCEPTION = "backInterception"

    /**
     * 页面状态 1:准备开课 2:开课 3:隐藏
     */
    const val FUN_PAGE_STATE = "pageState"

    /**
     * 业务提交结果
     */
    const val FUN_SUB_RESULT = "submitResult"

    /**
     * 预过期时间
     */
    const val PER_EXPIRATION_TIME = "preExpirationTime"

    /**
     * 发送srt字幕内容
     */
    const val FUN_SEND_SRT_DATA = "sendCaptions"

    /**
     * 发送跟读评测结果
     */
    const val FUN_EVALUATION_RESULT = "evaluationResult"

    /**
     * 发送接口初始化数据
     */
    const val FUN_SYDETRA_BRIDGE_INIT = "sydetraBridgeInitData"

    /**
     * 课件播放完成回调
     */
    const val FUN_PLAY_EVENT = "playCompleted"
}
