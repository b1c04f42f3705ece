/*
 * Serializes the given OralHomeworkBean to JSON, submits it through
 * HomeworkRepoResource.submitOralHomework, and returns the response after logging it to the debug
 * log and the report logger.
 */
package com.tellatec.talnonor.courseware.viewmodel

import com.alibaba.fastjson.JSON
import com.tellatec.passservice.login.data.model.IdentifyCodeResponse
import com.tellatec.talnonor.courseware.model.OralHomeworkBean
import com.tellatec.talnonor.courseware.repo.HomeworkRepoResource
import app.core.Logger
import app.logging.ReportLogger

/**
 * @Title: SubmitOralHomeworkResult
 * @Description: 提交朗读作业结果
 */
suspend fun HomeworkCourseViewModel.submitOralHomeworkResult(oralBean: OralHomeworkBean): IdentifyCodeResponse {
    // The bean itself is the request body, not the view model's businessParams.
    val businessParamsString = JSON.toJSONString(oralBean)
    val result = HomeworkRepoResource.submitOralHomework(businessParamsString)
    Logger.d("springEnglish", "提交朗读作业结果：${result}")
    // 上报日志
    ReportLogger.report("info", "提交朗读作业结果：$result")
    return result
}
