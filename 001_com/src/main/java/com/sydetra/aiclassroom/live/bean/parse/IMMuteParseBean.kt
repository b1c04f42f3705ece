/*
 * Carries a class-wide mute toggle; isMuteStatus is true only when type equals 1.
 */
package com.sydetra.aiclassroom.live.bean.parse

import androidx.annotation.Keep

//全体禁言||取消禁言
@Keep
data class IMMuteParseBean(var classId: String, var directorId: String, var type : Int){

  val isMuteStatus :Boolean
    get() {
      return type == 1
    }
}
