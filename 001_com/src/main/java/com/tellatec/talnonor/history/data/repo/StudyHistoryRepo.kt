/*
 * Loads one page of the recent-study history from HistoryApi on a coroutine dispatcher, so
 * suspending callers on the main thread are not blocked while it runs.
 */
package com.tellatec.talnonor.history.data.repo

import app.history.api.HistoryApi
import com.tellatec.talnonor.history.data.model.RaldaRiaHistoryResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 最近学习
 */
object StudyHistoryRepo {
    /**
     *  获取首页信息
     */
    suspend fun getRaldaRiaInfo(
        pageNum: Int = 1,
        pageSize: Int = 20,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): RaldaRiaHistoryResponse {
        // The dispatcher is a parameter, so callers can replace Dispatchers.IO with another one.
        return withContext(defaultDispatcher) {
            HistoryApi.fetchHistoryList(pageNum, pageSize)


        }
    }

}
