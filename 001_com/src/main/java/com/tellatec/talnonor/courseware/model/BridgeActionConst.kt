package com.tellatec.talnonor.courseware.model

/**
 * Android与Web通信桥的action常量
 */
object BridgeActionConst {
    /**
     * 课程加载失败
     */
    const val COURSE_LOAD_ERROR_ACTION = "courseLoadError"

    /**
     * 课程加载完成
     */
    const val COURSE_LOAD_FINISH_ACTION = "courseLoadFinish"

    /**
     * 查找srt字幕数据
     */
    const val ACTION_FIND_SRT_DATA = "getCaptions"

    /**
     * 下一页（互动课件）
     */
    const val ACTION_NEXT_PAGE = "onNext"

    /**
     * 上一页 (互动课件)
     */
    const val ACTION_PREV_PAGE = "onPrev"

    /**
     * 开始跟读评测
     */
    const val ACTION_START_EVALUATION = "startEvaluation"

    /**
     * 结束跟读评测
     */
    const val ACTION_STOP_EVALUATION = "stopEvaluation"

    /**
     * 播放音频
     */
    const val ACTION_PLAY_AUDIO = "playCoursewareAudio"

    /**
     * 停止音频播放
     */
    const val ACTION_STOP_AUDIO = "stopCoursewareAudio"

    /**
     * 口语作业
     */
    const val COURSEWARE_TYPE_HOMEWORK = "Courseware"

    /**
     * 提交口语作业结果
     */
    const val ACTION_SUBMIT_HOMEWORK = "submit"
}
