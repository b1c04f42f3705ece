/*
 * Supplies DigitalBusinessImpl's current interact id, read afresh on every call.
 */
package com.sydetra.busi.digital.impl

/**
 * 驱动语音协调器使用的 interact_id 提供者，读取当前交互轮次。
 */
internal class DriveSpeechInteractIdSupplier(private val impl: DigitalBusinessImpl) : () -> Long {
    override fun invoke(): Long = impl.peekInteractId()
}
