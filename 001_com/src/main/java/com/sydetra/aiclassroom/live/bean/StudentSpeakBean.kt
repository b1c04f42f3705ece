/*
 * Extends StudentBean with live, volume, microphone and camera state for one speaking student.
 */
package com.sydetra.aiclassroom.live.bean

import com.sydetra.aiclassroom.live.bean.parse.StudentBean

class StudentSpeakBean : StudentBean {
    // 直播状态
    var liveState: Int = 0;

    // 音量，0代表无声音
    var voiceVolume: Int = 0
    // 麦克风状态
    var micState: Int = 2
    // 摄像头状态
    var cameraState: Int = 2

    constructor() : super()

    /**
     * Copies five fields from data, while the state fields keep their defaults: 0 for liveState
     * and voiceVolume, 2 for micState and cameraState.
     */
    constructor(data: StudentBean) : super() {
        this.studentId = data.studentId
        this.name = data.name
        this.avatar = data.avatar
        this.micAuth = data.micAuth
        this.cameraAuth = data.cameraAuth
    }
}
