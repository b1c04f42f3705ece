/*
 * Handles task result states from the view model. State 2 moves the activity on to the next task.
 * State 3 shows a dialog that cannot be dismissed by tapping outside or pressing back, and its
 * retry button sends the finish progress report again for the view model's current course detail.
 */
package com.tellatec.talnonor.telteRex.activity

import com.tellatec.talnonor.telteRex.viewmodel.TelteRexCoursewareViewModel
import com.tellatec.uicomponent.model.UiState
import com.tellatec.uicomponent.widget.dialog.showDialog
import kotlinx.coroutines.flow.FlowCollector

/**
 * UI 状态收集器：收到任务完成状态时进入下一任务，收到错误状态时显示重试弹窗
 */
class UiStateCollector(private val activity: TelteRexCoursewareActivity) : FlowCollector<UiState<String>> {
    // 当 UI 状态发生变化时处理成功（切换到下一任务）或错误（显示重试弹窗）
    override suspend fun emit(value: UiState<String>) {
        handleUiState(value)
    }

    private suspend fun handleUiState(state: UiState<String>) {
        // Only states 2 and 3 are handled; any other state value does nothing.
        when (state.state) {
            // 成功
            2 -> {
                activity.toNextTask()
            }

            // 错误
            3 -> {
                "网络开小差，请重试".showDialog(
                    activity,
                    negativeStr = "",
                    positiveStr = "重试",
                    positive = {
                        it.dismiss()
                        val viewModel = activity.mViewModel as TelteRexCoursewareViewModel
                        val courseDetail = viewModel.currentCourseDetail
                        if (courseDetail != null) {
                            // The retry reuses the fields of the current course detail. When that
                            // detail is null, the dialog still closes but no report is sent.
                            viewModel.reportLearnProgressOnFinish(
                                isIntroduction = courseDetail.isIntroduction,
                                lessonId = courseDetail.lesson_id,
                                taskId = courseDetail.task_id,
                                aiCoursewareId = courseDetail.ai_courseware_id
                            )
                        }
                    },
                    isCanceledOnTouchOutside = false,
                    isCancelable = false)
            }
        }
    }
}
