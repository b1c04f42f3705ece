/*
 * Carries a voice-mute update; isMuteVoiceStatus is true only when type is 1.
 */
package com.sydetra.aiclassroom.live.bean.parse

import androidx.annotation.Keep

//更新语音禁言状态
@Keep
data class IMMuteVoiceParseBean(var type: Int){
  val isMuteVoiceStatus : Boolean
   get() {
     return type == 1
   }
}
