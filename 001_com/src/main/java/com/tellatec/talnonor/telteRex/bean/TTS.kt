/*
 * Integer codes for digital human playback types, as compile-time constants.
 */
package com.tellatec.talnonor.telteRex.bean

// 数字人播放type（开头语、倒计时语）
const val DIGITAL_TTS_OPENING_TYPE: Int  = 1
const val DIGITAL_TTS_COUNTDOWN_TYPE: Int  = 2
