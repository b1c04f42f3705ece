/*
 * Ranks network quality as good, medium or bad, with UNKNOWN as the fallback.
 */
package com.sydetra.component.digital.enums

import androidx.annotation.Keep

/**
 * 网络质量级别
 */
@Keep
enum class DigitalNetworkQualityLevel {
    GOOD,
    MEDIUM,
    BAD,
    UNKNOWN     // 未知质量等级
}
