/*
 * Holds one student's id, name, score, avatar URL and team code.
 */
package com.sydetra.aiclassroom.live.ui.view

data class StudentInfo(val studentId: String, val studentName: String, val totalScore: Int,val avatarUrl: String, val teamCode:String)
