/*
 * Receives UiState values from a flow. When the state code equals 2, it asks the activity to show
 * its challenge-success dialog with the state's data and that data's latest scores for the current
 * courseware.
 */
package com.tellatec.talnonor.telteRex.activity

import com.tellatec.talnonor.telteRex.bean.TaskInfoStageTypeBean
import com.tellatec.uicomponent.model.UiState
import kotlinx.coroutines.flow.FlowCollector

class ChallengeSuccessCollector(
    private val activity: TelteRexCoursewareActivity
) : FlowCollector<UiState<TaskInfoStageTypeBean?>> {
    override suspend fun emit(value: UiState<TaskInfoStageTypeBean?>) {
        handleState(value)
    }

    suspend fun handleState(state: UiState<TaskInfoStageTypeBean?>) {
        // Any other state code is dropped without effect.
        if (state.state == 2) {
            activity.showChallengeSuccessDialog(
                state.data,
                with(activity) { state.data.taskLatestScoresForCurrentCourseware() },
                true
            )
        }
    }
}
