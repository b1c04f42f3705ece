/*
 * Lists the two digital-human platforms, ZEGO and TENCENT, as enum values.
 */
package com.sydetra.component.digital.enums

import androidx.annotation.Keep

/**
 * 数字人平台
 */
@Keep
enum class DigitalPlatformType {
    ZEGO,
    TENCENT
}
