/*
 * Runs a one-second countdown published through countDown and sends three digital-config requests
 * through a repository that is created on first use. Each request body is a map of ids taken from
 * the AICoursewareLaunchParseBean. Only getDigitalConfig reports back, through its success or fail
 * callback; the other two calls drop their results. The instance_id a caller passes to the report
 * and delete calls comes from a DigitalConfigResponseBean, such as the one getDigitalConfig
 * delivers.
 */
package com.sydetra.aiclassroom.live.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydetra.aiclassroom.live.bean.parse.AICoursewareLaunchParseBean
import com.sydetra.aiclassroom.live.bean.parse.DigitalConfigResponseBean
import com.sydetra.aiclassroom.live.repo.AiCoursewareDigitalRepository
import com.sydetra.component.net.Result
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiCoursewareDigitalViewModel : ViewModel() {

    /**
     * This holds the running countdown so that a new startTimeDown can cancel it.
     */
    private var timerJob: Job? = null

    private val digitalRepository: AiCoursewareDigitalRepository by lazy {
        AiCoursewareDigitalRepository()
    }

    val countDown = MutableLiveData<Int>()


    /**
     * For time 3 this emits 3, 2, 1, 0, one value per second. For a negative time it emits
     * nothing. The job runs in viewModelScope, so it stops when the ViewModel is cleared.
     */
    fun startTimeDown(time: Int) {

        // The old loop is cancelled first so that two countdowns never write to countDown at the
        // same time.
        timerJob?.takeIf { it.isActive }?.cancel()

        timerJob = viewModelScope.launch {
            for (second in time downTo 0) {
                countDown.value = second
                delay(1000L)
            }
        }
    }

    fun reportInteractionTts(
        type: Int,
        parseBean: AICoursewareLaunchParseBean,
        configResponseBean: DigitalConfigResponseBean
    ) {
        viewModelScope.launch {
            digitalRepository.digitalInteractionTts(
                mapOf(
                    "type" to type,
                    "interaction_id" to parseBean.ai_courseware_interaction_id,
                    "classroom_id" to parseBean.classroom_id,
                    "ai_courseware_id" to parseBean.ai_courseware_id,
                    "student_id" to parseBean.student_id,
                    "student_name" to parseBean.student_name,
                    "instance_id" to configResponseBean.instance_id
                )
            )
        }
    }

    fun deleteDigitalConfig(
        bean: AICoursewareLaunchParseBean,
        instanceId: String
    ) {
        // GlobalScope is not tied to this ViewModel, so the delete request still runs after the
        // ViewModel is cleared, for example when the screen closes.
        GlobalScope.launch {
            digitalRepository.delDigitalConfig(
                mapOf(
                    "interaction_id" to bean.ai_courseware_interaction_id,
                    "classroom_id" to bean.classroom_id,
                    "ai_courseware_id" to bean.ai_courseware_id,
                    "student_id" to bean.student_id,
                    "instance_id" to instanceId
                )
            )
        }
    }

    fun getDigitalConfig(
        bean: AICoursewareLaunchParseBean,
        success: (response: DigitalConfigResponseBean) -> Unit,
        fail: (errorMsg: String) -> Unit = {},
    ) {
        viewModelScope.launch {
            when (
                val result = digitalRepository.getDigitalConfig(
                    mapOf(
                        "interaction_id" to bean.ai_courseware_interaction_id,
                        "classroom_id" to bean.classroom_id,
                        "ai_courseware_id" to bean.ai_courseware_id,
                        "student_id" to bean.student_id,
                        "config_id" to 2
                    )
                )
            ) {
                is Result.Success -> {
                    // A Success whose data is null calls neither callback.
                    result.data?.run {
                        success(this)
                    }
                }

                is Result.Error -> {
                    // fail defaults to a no-op, so callers that pass only success never hear about
                    // errors.
                    fail(result.msg)
                }
            }
        }
    }
}
