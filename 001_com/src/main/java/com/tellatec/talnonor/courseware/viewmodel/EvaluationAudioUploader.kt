package com.tellatec.talnonor.courseware.viewmodel

import java.io.File

/**
 * 评测音频文件上传处理
 *
 * @param cosMap 存储上传结果的Map
 */
suspend fun HomeworkCourseViewModel.uploadEvaluationAudios(
    cosMap: MutableMap<Int, Pair<String, String>>
): List<Unit> {
    // 依次上传评测音频文件，逐个收集上传结果
    return evalResultMap.map { (index, bean) ->
        fileUploadManager.uploadFile(
            file = File(bean.localFilePath),
            business = "audio"
        ).collect(UploadResultCollector(cosMap, index, bean))
    }
}
