/*
 * Serializes the view model's businessParams to a JSON string with fastjson and submits it through
 * HomeworkRepoResource.submitHomework. It logs the response to the debug log and the report logger
 * before returning it.
 */
package com.tellatec.talnonor.courseware.viewmodel

import com.alibaba.fastjson.JSON
import com.tellatec.passservice.login.data.model.IdentifyCodeResponse
import com.tellatec.talnonor.courseware.repo.HomeworkRepoResource
import app.core.Logger
import app.logging.ReportLogger

/**
 * @Title: SubmitHomeworkResult
 * @Description: 提交作业结果
 */
suspend fun HomeworkCourseViewModel.submitHomeworkResult(): IdentifyCodeResponse {
    val businessParamsString = JSON.toJSONString(businessParams)
    val result = HomeworkRepoResource.submitHomework(businessParamsString)
    Logger.d("springEnglish", "提交作业结果：${result}")
    // 上报日志
    ReportLogger.report("info", "提交作业结果：$result")
    return result
}
