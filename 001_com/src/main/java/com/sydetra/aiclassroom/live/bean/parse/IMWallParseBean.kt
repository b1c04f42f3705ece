/*
 * Holds one student's wall message, identified by message_id.
 */
package com.sydetra.aiclassroom.live.bean.parse

import androidx.annotation.Keep

//上墙、下墙消息
@Keep
data class IMWallParseBean(
  var student_id: Int,
  var type: Int,
  var title:String,
  var message_id: String,
  var message_text: String){
  /**
   * As a body property, it is left out of equals, hashCode and copy, and starts false.
   */
  var isOnWall:Boolean = false
}
