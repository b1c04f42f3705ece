/*
 * Wraps four training-data fetches (user status, news, today's count and experience) as suspend
 * functions that each run their TrainingRepository call inside withContext on a dispatcher the
 * caller can pass, IO by default, and return its result. The calls share no state here and need no
 * order.
 */
package com.tellatec.diacrisisbusiness.home.data.repo

import app.ixnoria.home.TrainingRepository
import com.tellatec.diacrisisbusiness.home.data.model.TrainingExperienceBean
import com.tellatec.diacrisisbusiness.home.data.model.TrainingNewsBean
import com.tellatec.diacrisisbusiness.home.data.model.TrainingTodayNumBean
import com.tellatec.diacrisisbusiness.home.data.model.TrainingUserStatusBean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 诊训业务数据
 */
internal object TrainingRepo {

    /**
     * 接口：用户诊训资格及信息
     */
    suspend fun getIxnoriaPermissions(
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): TrainingUserStatusBean = withContext(dispatcher) {
        // The caller resumes on its own context once the fetch returns, and any exception the
        // fetch throws reaches the caller.
        TrainingRepository.fetchUserStatus()
    }

    /**
     * 接口：获取诊训模块动态信息
     */
    suspend fun getTrainingInfoNews(
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): TrainingNewsBean = withContext(dispatcher) {
        TrainingRepository.fetchNews()
    }

    /**
     * 接口：获取今日人数
     */
    suspend fun getTrainingTodayNum(
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): TrainingTodayNumBean = withContext(dispatcher) {
        TrainingRepository.fetchTodayNum()
    }


    /**
     * 接口：用户体验信息
     */
    suspend fun getUserExperience(
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): TrainingExperienceBean = withContext(dispatcher) {
        // Passing a test dispatcher lets callers run this without IO threads.
        TrainingRepository.fetchExperience()
    }

}
