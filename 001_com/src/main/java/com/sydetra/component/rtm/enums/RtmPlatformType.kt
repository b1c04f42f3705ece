/*
 * Lists two real-time messaging platform choices: ZEGO and TENCENT.
 */
package com.sydetra.component.rtm.enums

enum class RtmPlatformType {
    ZEGO,
    TENCENT
}
