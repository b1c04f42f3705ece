package com.tellatec.talnonor.courseware.viewmodel

/**
 * 加载SRT字幕文件失败
 */
suspend fun HomeworkCourseViewModel.onLoadSrtDataError(e: Exception) {

}
