/*
 * Immutable network quality report tagged by platform; raw value, description and stream id
 * default to null.
 */
package com.sydetra.component.digital.bean

import androidx.annotation.Keep

import com.sydetra.component.digital.enums.DigitalPlatformType

@Keep
data class DigitalNetworkQualityInfo(
    val platformType: DigitalPlatformType,
    val rawValue: Int? = null,
    val description: String? = null,
    val streamId: String? = null
)
