/*
 * Fetches the oral practice homework. The request params are converted through Gson JSON into a
 * string map and passed to the repository, whose result, possibly null, is returned unchanged.
 */
package com.tellatec.talnonor.courseware.viewmodel

import com.tellatec.talnonor.courseware.model.HomeworkRequestParams
import com.tellatec.talnonor.courseware.model.OralHomeworkBean
import com.tellatec.talnonor.courseware.repo.HomeworkRepoResource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 获取口语练习
 */
suspend fun HomeworkCourseViewModel.loadOralHomework(params: HomeworkRequestParams): OralHomeworkBean? {
    val gson = Gson()
    val json = gson.toJson(params)
    val map = gson.fromJson<Map<String, String>>(json, object : TypeToken<Map<String, String>>() {}.type)
    return HomeworkRepoResource.getOralHomework(map)
}
