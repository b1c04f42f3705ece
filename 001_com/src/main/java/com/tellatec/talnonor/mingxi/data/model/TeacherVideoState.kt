package com.tellatec.talnonor.mingxi.data.model

/**
 * 视频当前播放模式
 */
enum class TeacherVideoState {
    //主线
    MAIN,
    //分支
    BRANCH,
    //跟读
    SHADOWING_WAITING
}
