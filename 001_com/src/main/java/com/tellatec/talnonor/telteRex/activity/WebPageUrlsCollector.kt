package com.tellatec.talnonor.telteRex.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * 网页 URL 列表收集器：收到新的 URL 列表时设置 ViewPager
 */
class WebPageUrlsCollector(private val activity: TelteRexCoursewareActivity) : FlowCollector<List<String>> {
    // 当收到非空的 URL 列表时设置 ViewPager
    override suspend fun emit(value: List<String>) {
        handleWebPageUrls(value)
    }

    private suspend fun handleWebPageUrls(urls: List<String>) {
        // An empty list leaves the pager as is. Every non-empty list calls setupViewPager again.
        if (urls.isNotEmpty()) {
            activity.setupViewPager()
        }
    }
}
