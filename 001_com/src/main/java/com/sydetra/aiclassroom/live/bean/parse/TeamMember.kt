/*
 * Describes one team member parsed from JSON with Gson, plus mutable per-session state set after
 * parsing, such as scores, volume and device states.
 */
package com.sydetra.aiclassroom.live.bean.parse

import com.google.gson.annotations.SerializedName

data class TeamMember(
  @SerializedName("student_id") val studentId: Int = 0,
  @SerializedName("student_name") val studentName: String = "",
  @SerializedName("profile") val profile: String = "",
  @SerializedName("team_code") val teamCode: String = "",
  @SerializedName("team_name") val teamName: String = ""
) {

  /**
   * Fields declared in the body are left out of equals and hashCode, so updating score, volume or
   * device state never changes a member's identity in sets or maps.
   */
  var latestIncrementScore: Int = 0
  var shouldPlayScoreAnimation: Boolean = false
  var teamId: Long = 0
  var isMicDisabled: Boolean = false
  var isCameraDisabled: Boolean = false
  var totalScore: String = ""
  var voiceVolume: Int = 0
  var micState: Int = 2
  var cameraState: Int = 2
  var liveState: Int = 0

  override fun hashCode(): Int {
    var result = studentId.hashCode()
    result = 31 * result + studentName.hashCode()
    result = 31 * result + profile.hashCode()
    result = 31 * result + teamCode.hashCode()
    result = 31 * result + teamName.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // A null other yields a null javaClass here, so the method returns false.
    if (javaClass != other?.javaClass) return false

    other as TeamMember

    if (studentId != other.studentId) return false
    if (studentName != other.studentName) return false
    if (profile != other.profile) return false
    if (teamCode != other.teamCode) return false
    if (teamName != other.teamName) return false

    return true
  }
}
