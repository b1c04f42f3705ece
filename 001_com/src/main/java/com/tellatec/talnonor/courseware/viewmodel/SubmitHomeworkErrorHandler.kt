package com.tellatec.talnonor.courseware.viewmodel

/**
 * @Title: SubmitHomeworkErrorHandler
 * @Description: 提交异常处理
 */
suspend fun HomeworkCourseViewModel.submitHomeworkErrorHandler(e: Exception) {

}
