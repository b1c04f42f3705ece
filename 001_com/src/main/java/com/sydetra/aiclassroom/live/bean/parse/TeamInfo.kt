/*
 * Holds lists of student ids for mic and camera authorization and closure; each getter returns an
 * empty list when its list is absent.
 */
package com.sydetra.aiclassroom.live.bean.parse

data class TeamInfo(
  val mic_auth_list: List<Int>? = null,
  val camera_auth_list: List<Int>? = null,
  val mic_close_list: List<Int>? = null,
  val camera_close_list: List<Int>? = null
) {
  val cameraAuthList: List<Int>
    get() = camera_auth_list ?: ArrayList()

  val cameraCloseList: List<Int>
    get() = camera_close_list ?: ArrayList()

  val micAuthList: List<Int>
    get() = mic_auth_list ?: ArrayList()

  val micCloseList: List<Int>
    get() = mic_close_list ?: ArrayList()

  /**
   * Looks only in the camera auth list; the close list is not checked.
   */
  fun cameraDisable(studentId: Int): Boolean {
    return cameraAuthList.contains(studentId)
  }

  fun micDisable(studentId: Int): Boolean {
    return micAuthList.contains(studentId)
  }
}
