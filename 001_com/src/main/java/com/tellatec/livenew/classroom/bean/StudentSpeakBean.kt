/*
 * Holds a speaking participant's device state on top of the fields inherited from StudentBean,
 * built either empty or from an existing StudentBean.
 */
package com.tellatec.livenew.classroom.bean

import com.tellatec.livenew.classroom.bean.parse.StudentBean

/**
 * 正在发言的学生（包含老师）
 * 设备状态
 */
class StudentSpeakBean : StudentBean {
    //声音音量
    var voiceVolume = 0

    //跟麦状态,默认在麦上，需要进房通知获取
    var micState = 2

    //摄像头状态,默认在麦上，需要进房通知获取
    var cameraState = 2

    //直播状态（比如闪退后的进房者的状态）,需要从进房通知中获取
    var liveState = 0

    constructor() : super()

    //使用StudentBean创建StudentSpeakBean
    constructor(data: StudentBean) : super() {
        // Only these five fields are copied; voice, mic, camera and live state keep their
        // defaults.
        studentId = data.studentId
        name = data.name
        avatar = data.avatar
        micAuth = data.micAuth
        cameraAuth = data.cameraAuth
    }
}
