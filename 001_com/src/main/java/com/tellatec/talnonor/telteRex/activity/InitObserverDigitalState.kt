/*
 * Collects the view model's digital state into the activity's digital UI.
 */
package com.tellatec.talnonor.telteRex.activity

import com.tellatec.talnonor.telteRex.viewmodel.TelteRexCoursewareViewModel

/**
 * 观察数字状态数据流
 * 更新数字 UI 状态
 */
internal suspend fun TelteRexCoursewareActivity.collectDigitalState() {
    // mViewModel must be a TelteRexCoursewareViewModel, or this cast throws ClassCastException.
    val viewModel = mViewModel as TelteRexCoursewareViewModel
    // Suspends the caller until the flow completes or the coroutine is cancelled.
    viewModel.digitalState.collect(DigitalStateCollector(this))
}
