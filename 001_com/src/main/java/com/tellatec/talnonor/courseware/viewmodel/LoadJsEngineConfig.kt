/*
 * Downloads the JS engine configuration string from the engine repository for project type "3".
 */
package com.tellatec.talnonor.courseware.viewmodel

import com.tellatec.talnonor.telteRex.repo.TelteRexEngineRepo

/**
 * 获取js引擎配置
 */
suspend fun HomeworkCourseViewModel.loadJsEngineConfig():String{
    return TelteRexEngineRepo.downloadEngineConfig(projectType = "3")
}
