/*
 * Home-screen repository that forwards each request to RaldaRiaApi and hands back the API's
 * response object unchanged. Every suspend function wraps its single call in withContext, so the
 * network work runs on the given dispatcher, which defaults to Dispatchers.IO, while the caller's
 * coroutine suspends. Calls share no state and need no order. Any exception the API throws is
 * rethrown by withContext to the caller.
 */
package com.tellatec.talnonor.home.data.repo

import study.home.api.RaldaRiaApi
import com.tellatec.talnonor.home.data.model.AssistantQrcodeResponse
import com.tellatec.talnonor.home.data.model.RaldaRiaDefaultNewsResponse
import com.tellatec.talnonor.home.data.model.RaldaRiaFragmentItemResponse
import com.tellatec.talnonor.home.data.model.RaldaRiaHistoryTopResponse
import com.tellatec.talnonor.home.data.model.RaldaRiaTabResponse
import com.tellatec.talnonor.home.data.model.StudyPlanCalendarResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Singleton with no fields, so nothing is cached or carried between calls.
 */
object RaldaRiaRepo {

    /**
     * 助教二维码
     * @param staffId 助教id
     */
    suspend fun getAssistantQrcode(
        staffId: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AssistantQrcodeResponse = withContext(defaultDispatcher) {
        // The value of this last expression becomes the function's return value.
        RaldaRiaApi.getAssistantQrcode(staffId)
    }

    /**
     * 获取分类下的课程列表
     */
    suspend fun getHomeData(
        classify_id: Int,
        now_page: Int,
        page_size: Int,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ):RaldaRiaFragmentItemResponse = withContext(defaultDispatcher) {
        // Paging values go through unchecked, in the same order.
        RaldaRiaApi.getCourseList(classify_id, now_page, page_size)
    }

    /**
     * 获取分类导航栏
     */
    suspend fun getHomeTab(
        count: Int = 3,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): RaldaRiaTabResponse = withContext(defaultDispatcher) {
        // When omitted, count is 3.
        RaldaRiaApi.getClassifyTabs(count)
    }

    /**
     * 获取历史置顶数据
     */
    suspend fun getHistoryTop(
        count: Int,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): RaldaRiaHistoryTopResponse = withContext(defaultDispatcher) {
        // count has no default here, so callers must supply it.
        RaldaRiaApi.getHistoryTop(count)
    }

    /**
     * 学习计划弹窗数据
     */
    suspend fun getStudyPlanCalendar(
        date: String = "",
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): StudyPlanCalendarResponse = withContext(defaultDispatcher){
        // date goes through as given, with no format check.
        RaldaRiaApi.getPlanCalendar(date)
    }

    /**
     * 默认消息列表
     */
    suspend fun getStudyDefaultData(
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): RaldaRiaDefaultNewsResponse = withContext(defaultDispatcher) {
        // Takes no request arguments; only the dispatcher can be chosen.
        RaldaRiaApi.getDefaultNews()
    }

}
