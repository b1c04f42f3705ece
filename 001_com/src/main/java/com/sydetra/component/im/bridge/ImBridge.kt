package com.sydetra.component.im.bridge

import com.sydetra.component.im.ImManager
import com.sydetra.component.im.bean.ImMessage
import com.sydetra.component.im.spi.hyphenate.HyphenateConverters
import com.hyphenate.chat.EMMessage

/**
 * IM 转换桥接，仅供内部使用（SDK 实现辅助）。
 *
 * 提供 [ImMessage]（API 层）与 [EMMessage]（Hyphenate 层）的相互转换，
 * 包含缓存优化和批量转换能力。
 *
 * 注意：此对象为 SDK 内部使用，外部模块不应直接调用。
 */
internal object ImBridge {

    /**
     * 将 [EMMessage] 列表批量转为 [ImMessage] 列表。
     */
    fun toApiList(messages: List<EMMessage>): MutableList<ImMessage> =
        messages.map { HyphenateConverters.toApi(it) }.toMutableList()

    /**
     * 将 [ImMessage] 列表批量转为 [EMMessage] 列表。
     */
    fun toSdkList(messages: List<ImMessage>): MutableList<EMMessage> =
        messages.map { HyphenateConverters.toSdk(it) }.toMutableList()

    /**
     * 将 [ImMessage] 转为 [EMMessage]，优先使用缓存（避免重复转换带来的属性不一致）。
     */
    fun toSdkMessage(message: ImMessage): EMMessage {
        // A message ImManager already holds under this id is returned as is, so its SDK state
        // (status, download) is kept; toSdk builds a new one under the same id.
        val cached = ImManager.instance.getChatMessage(message.id)
        return cached ?: HyphenateConverters.toSdk(message)
    }

    /**
     * 将 [EMMessage] 转为 [ImMessage]。
     */
    fun toApiMessage(message: EMMessage): ImMessage = HyphenateConverters.toApi(message)
}
