/*
 * Carries classroom and session ids with mic and camera permission values.
 */
package com.sydetra.aiclassroom.live.bean.parse

import androidx.annotation.Keep

@Keep
data class PKMediaControlBean(
  var classroom_id : Int,
  var session_id: Int,
  var mic_auth : Int,
  var camera_auth : Int,
)
