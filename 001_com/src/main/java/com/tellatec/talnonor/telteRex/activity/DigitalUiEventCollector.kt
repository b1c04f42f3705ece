package com.tellatec.talnonor.telteRex.activity

import com.tellatec.talnonor.telteRex.viewmodel.TelteRexEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * 数字 UI 事件收集器：收到重载弹窗事件时显示重载弹窗
 */
class DigitalUiEventCollector(private val activity: TelteRexCoursewareActivity) : FlowCollector<TelteRexEvent> {
    // 处理 UI 事件（如数字服务重载弹窗），仅在 ViewModel 判定需要处理时响应
    override suspend fun emit(value: TelteRexEvent) {
        handleDigitalUiEvent(value)
    }

    private suspend fun handleDigitalUiEvent(event: TelteRexEvent) {
        // All other event types are ignored.
        if (event is TelteRexEvent.ShowReloadDialog) {
            // A null view model drops the event instead of throwing.
            val viewModel = activity.mViewModel
            if (viewModel == null || !viewModel.shouldHandleDigitalUiEvent(event.sessionId)) {
                return
            }
            // Shown only when the view model accepts the event's sessionId.
            activity.showDigitalReloadDialog()
        }
    }
}
