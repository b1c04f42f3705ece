/*
 * Runs one digital-human interaction: a per-second countdown published through countDown, plus
 * repository calls to request TTS, fetch a config and delete a config. Each request map takes
 * interaction, classroom, topic and student identifiers from a DigitalParseBean. TTS adds the type
 * and the config's instance_id, and the fetch adds config_id and rtbot_agent_id. Only the fetch
 * returns a result, through callbacks. The other calls ignore their responses. Calls in
 * viewModelScope stop when the ViewModel is cleared, but deletion runs in GlobalScope.
 */
package com.sydetra.aiclassroom.live.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydetra.aiclassroom.live.bean.parse.DigitalConfigResponseBean
import com.sydetra.aiclassroom.live.bean.parse.DigitalParseBean
import com.sydetra.aiclassroom.live.repo.DigitalRepository
import com.sydetra.component.net.Result
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DigitalViewModel : ViewModel() {
    private val digitalRepository by lazy {
        DigitalRepository()
    }

    val countDown = MutableLiveData<Int>()
    /**
     * Keeps the running countdown so that a new startTimeDown cancels it before starting another.
     */
    var timerJob: Job? = null

    fun startTimeDown(time: Int) {
        if (timerJob?.isActive == true) {
            timerJob?.cancel()
        }
        timerJob = viewModelScope.launch {
            // Publishes time+1 values one second apart, e.g. time 3 gives 3, 2, 1, 0. A negative
            // time publishes nothing.
            for (i in time downTo 0) {
                countDown.value = i
                delay(1000)
            }
        }
    }

    fun digitalInteractionTts(
        type: Int,
        configResponseBean: DigitalConfigResponseBean,
        parseBean: DigitalParseBean
    ) {
        viewModelScope.launch {
            digitalRepository.digitalInteractionTts(
                mapOf(
                    "type" to type,
                    "instance_id" to configResponseBean.instance_id,
                    "digital_human_topic_id" to parseBean.digital_human_topic_id,
                    "student_name" to parseBean.student_name,
                    "student_id" to parseBean.student_id,
                    "interaction_id" to parseBean.interaction_id,
                    "classroom_id" to parseBean.classroom_id
                )
            )
        }
    }

    fun delDigitalConfig(bean: DigitalParseBean, instanceId: String) {
        // GlobalScope lets the delete request continue after this ViewModel is cleared.
        GlobalScope.launch {
            digitalRepository.delDigitalConfig(
                mapOf(
                    "interaction_id" to bean.interaction_id,
                    "classroom_id" to bean.classroom_id,
                    "digital_human_topic_id" to bean.digital_human_topic_id,
                    "student_id" to bean.student_id,
                    "instance_id" to instanceId
                )
            )
        }
    }

    fun getDigitalConfig(
        bean: DigitalParseBean,
        success: (DigitalConfigResponseBean) -> Unit,
        fail: (String) -> Unit = {},
    ) {
        viewModelScope.launch {
            val response = digitalRepository.getDigitalConfig(
                mapOf(
                    "interaction_id" to bean.interaction_id,
                    "classroom_id" to bean.classroom_id,
                    "digital_human_topic_id" to bean.digital_human_topic_id,
                    "student_id" to bean.student_id,
                    "config_id" to 1,
                    "rtbot_agent_id" to bean.rtbot_agent_id
                )
            )
            // A null Success payload calls neither callback. A Result that is neither Success nor
            // Error also calls neither.
            if (response is Result.Success<*>) {
                (response.data as DigitalConfigResponseBean?)?.let {
                    success.invoke(it)
                }
            } else if (response is Result.Error) {
                // fail defaults to a no-op, so callers that omit it get no error signal.
                fail.invoke(response.msg)
            }
        }
    }

}
