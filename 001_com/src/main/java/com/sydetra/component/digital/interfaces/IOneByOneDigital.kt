/*
 * Declares the listener through which a digital-human session reports events back. These cover
 * chat messages, room login and digital-human start results, LLM orders and custom commands, plus
 * first-frame, user, speaking, network-quality, sound-level and runtime-error events. Every method
 * has an empty default body, so an implementer overrides only the events it needs.
 */
package com.sydetra.component.digital.interfaces

import androidx.annotation.Keep

import com.sydetra.component.digital.bean.AudioChatMessage
import com.sydetra.component.digital.bean.DigitalNetworkQualityInfo
import com.sydetra.component.digital.enums.DigitalNetworkQualityLevel
import com.sydetra.component.digital.enums.RoomUpdateType

@Keep
interface IOneByOneDigital {

    /**
     * Takes a MutableList, so the receiver can change the list it is handed.
     */
    fun onMessageList(messagesList: MutableList<AudioChatMessage>) {

    }

    fun soundLevelTooLow() {

    }

    fun loginRoomSuccess() {

    }

    fun loginRoomFail(errorCode: Int, errorMsg: String) {

    }

    fun digitalHumanSuccess() {

    }

    /**
     * errorMsg is nullable here, unlike in loginRoomFail, so implementations must handle a missing
     * message.
     */
    fun digitalHumanFail(errorCode: Int, errorMsg: String?) {

    }

    fun llmOrders(round: Long, orderJson: String) {

    }

    /**
     * eventData arrives as a raw string, so any parsing of it is left to the implementer.
     */
    fun onRecvCustomCommand(roomID: String?, eventId: String, eventData: String) {

    }

    /**
     * 播放端，收到远端媒体首帧回调
     * 具体参考即构 https://doc-zh.zego.im/article/8950#36.%E6%8B%89%E6%B5%81%E6%92%AD%E6%94%BE
     */
    fun onPlayerRecvAudioFirstFrame() {

    }

    /**
     * 推流端，本地视频采集首帧回调。
     * 具体参考即构 https://doc-zh.zego.im/article/8950#26.%E6%8E%A8%E6%B5%81
     */

    fun onPublisherCapturedVideoFirstFrame() {

    }

    /**
     * 用户房间状态更新回调
     * @param roomID 房间 ID
     * @param roomUpdateType 更新动作类型
     */
    fun onRoomUserUpdate(roomID: String?, roomUpdateType: RoomUpdateType) {

    }

    /**
     * 客户端收到数字人会话状态
     * @param status 数字人会话状态码
     * @param driveId 驱动 ID
     */
    fun onDigitalHumanSpeakStatus(status: Int, driveId: String?) {

    }

    /**
     * 房间说话状态回调
     * @param roomID 当前房间id
     * @param type 状态类型
     */
    fun onSpeakingState(roomID: String?, type: Int) {

    }

    /**
     * 本地音视频流质量回调
     * @param level 网络状况分级
     * @param detail 网络质量信息
     * */
    fun onNetworkQualityChanged(
        level: DigitalNetworkQualityLevel,
        detail: DigitalNetworkQualityInfo
    ) {

    }

    /**
     * 本地收音电平
     */
    fun onCapturedSoundLevelUpdate(soundLevel: Float) {}

    /**
     * 远端播放电平
     */
    fun onRemoteSoundLevelUpdate(soundLevel: Float) {}

    /** 房间运行中断回调。 */
    fun onRoomRuntimeError(code: Int, message: String?) {}
}
