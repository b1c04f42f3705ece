/*
 * Submits a video participation record, sending 0 for any missing speech, classroom or student id.
 */
package com.sydetra.aiclassroom.live.vm

/**
 * 提交视频参与记录
 * */
internal suspend fun LiveBootViewModel.videoSpeechPartIn(videoSpeechId: Int?) {
    val data = mapOf(
        "video_speech_id" to (videoSpeechId ?: 0),
        "classroom_id" to (roomInfo?.classInfo?.roomId ?: 0),
        "student_id" to (roomInfo?.userInfo?.studentId ?: 0)
    )
    repository.videoSpeechPartIn(data)
}
