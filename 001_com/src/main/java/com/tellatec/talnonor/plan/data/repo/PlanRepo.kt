/*
 * Runs each study-plan call on StudyPlanApi in a suspend function on a caller-chosen dispatcher,
 * IO by default, and returns the API response unchanged. The methods share no state and need no
 * call order, and exceptions from the API reach the caller.
 */
package com.tellatec.talnonor.plan.data.repo

import com.tellatec.talnonor.plan.data.model.PlanDeleteResp
import com.tellatec.talnonor.plan.data.model.PlanListResp
import com.tellatec.talnonor.plan.data.model.PlanMakeResp
import com.tellatec.talnonor.plan.data.model.SelectCourseResponse
import com.tellatec.talnonor.plan.data.model.StudyPlanConfigResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.studyplan.StudyPlanApi

object PlanRepo {
    /**
     * count defaults to 3 and goes to the API unchecked, so zero or negative values are sent as
     * given.
     */
    suspend fun getUserCourse(
        count: Int = 3, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): SelectCourseResponse {
        // withContext suspends the caller until the block finishes, then resumes it on its
        // original context with the result.
        return withContext(defaultDispatcher) {
            StudyPlanApi.getUserSelectedCourses(count)
        }
    }

    /**
     * The map's keys and values go to createPlan without any checks.
     */
    suspend fun getStudyPlanMake(
        map: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): PlanMakeResp {
        return withContext(defaultDispatcher) {
            StudyPlanApi.createPlan(map)
        }
    }

    suspend fun getStudyPlanConfig(
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): StudyPlanConfigResponse {
        return withContext(defaultDispatcher) {
            StudyPlanApi.getPlanConfig()
        }
    }

    suspend fun deletePlan(
        map: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): PlanDeleteResp {
        return withContext(defaultDispatcher) {
            StudyPlanApi.deletePlan(map)
        }
    }

    suspend fun getAutoPreview(
        map: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): PlanListResp {
        return withContext(defaultDispatcher) {
            StudyPlanApi.getAutoPreviewPlans(map)
        }
    }

    /**
     * Returns the same PlanListResp type as getAutoPreview.
     */
    suspend fun getPlanList(
        map: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): PlanListResp {
        return withContext(defaultDispatcher) {
            StudyPlanApi.getPlanList(map)
        }
    }
}
