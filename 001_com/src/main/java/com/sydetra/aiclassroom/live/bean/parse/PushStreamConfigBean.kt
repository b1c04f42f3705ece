/*
 * Carries the video size, frame rate and bitrate used to configure an outgoing stream.
 */
package com.sydetra.aiclassroom.live.bean.parse

import androidx.annotation.Keep

@Keep
data class PushStreamConfigBean(
  /**
   * 视频宽
   */
  var width:Int,
  /**
   * 视频高
   */
  var height:Int,
  /**
   * 推流帧率
   */
  var fps:Int,
  /**
   * 推流码率
   */
  var bitrate:Int
)
