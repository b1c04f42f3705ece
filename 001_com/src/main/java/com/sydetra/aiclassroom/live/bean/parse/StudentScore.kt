/*
 * Pairs a student id with a score increment that is carried as text.
 */
package com.sydetra.aiclassroom.live.bean.parse

data class StudentScore(
  /** 学生id */
  val student_id: Int,
  /** 增加的分数 */
  val increment_score: String
)
