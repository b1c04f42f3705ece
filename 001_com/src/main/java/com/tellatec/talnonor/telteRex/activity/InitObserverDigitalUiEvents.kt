/*
 * Collects digital UI events so the activity can show the reload dialog.
 */
package com.tellatec.talnonor.telteRex.activity

import com.tellatec.talnonor.telteRex.viewmodel.TelteRexCoursewareViewModel

/**
 * 收集数字 UI 事件流
 * 显示数字服务重载弹窗
 */
internal suspend fun TelteRexCoursewareActivity.collectDigitalUiEvents() {
    // mViewModel must be a TelteRexCoursewareViewModel, or this cast throws ClassCastException.
    val viewModel = mViewModel as TelteRexCoursewareViewModel
    // Suspends the caller until the flow completes or the coroutine is cancelled.
    viewModel.digitalUiEvent.collect(DigitalUiEventCollector(this))
}
