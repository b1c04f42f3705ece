package com.sydetra.component.digital.util

import kotlin.math.log10
import kotlin.math.round
import kotlin.math.sqrt

fun calculateVolumeLevel(pcmData: ByteArray): Int {
    // 确保 PCM 数据有效（16 位 PCM，每个采样点 2 字节）
    if (pcmData.size < 2 || pcmData.size % 2 != 0) {
        // Empty or odd-length input is treated as silence.
        return 0
    }

    // 将 PCM 数据转换为 16 位采样点
    val samples = ShortArray(pcmData.size / 2)
    for (i in samples.indices) {
        val byteIndex = i * 2
        // Little-endian: the low byte is masked with 0xFF to stop sign extension, and the high
        // byte keeps the sign.
        samples[i] = (pcmData[byteIndex].toInt() and 0xFF or (pcmData[byteIndex + 1].toInt() shl 8)).toShort()
    }

    // 计算平均能量
    var sum = 0f
    for (sample in samples) {
        // 归一化到 [-1, 1]
        val normalizedSample = sample / 32768f
        sum += normalizedSample * normalizedSample
    }
    val meanSquare = sum / samples.size

    // 转换为分贝（dBFS）
    val rms = sqrt(meanSquare.toDouble()).toFloat()
    val minVolume = 1e-9f // 防止 log(0)
    val dBFS = 20 * log10(rms.coerceAtLeast(minVolume).toDouble())

    // 将 dBFS 映射到 0–1 范围
    // dBFS 范围从 -∞（静音）到 0（最大音量）
    // 将 -60 dBFS（或更低）映射为 0，0 dBFS 映射为 1
    val volumeLevel = (60 + dBFS) / 60.0 // 假设 -60 dBFS 为最小可感知音量
    // Example: RMS 0.1 gives -20 dBFS, and (60-20)/60 ≈ 0.667 is returned as 67. Anything at or
    // below -60 dBFS gives 0.
    return round(volumeLevel.coerceIn(0.0, 1.0) * 100).toInt()
}

/**
 * Build a regex for content wrapped by the left/right delimiters (quotes, ** and so on).
 * The content may not contain any delimiter character, so nested matches are prevented.
 */
fun buildDelimitedContentRegex(left: String, right: String): Regex {
    val quotedLeft = Regex.escape(left)
    val quotedRight = Regex.escape(right)
    return Regex("${quotedLeft}([^${quotedLeft}${quotedRight}]+)${quotedRight}")
}
