/*
 * Runs one practice session with a remote digital-human instance. loadDigitalHuman must complete
 * first: it loads resources, fetches the topic, creates the instance and stores its interaction
 * id, and every later request reads that id and the instance id. The UI reads LiveData for the
 * topic, loading status and a per-second countdown that mutes the microphone and sends the closing
 * speech at topic-defined thresholds. Switching to the recommended next topic replaces the
 * interaction id. Clearing the ViewModel stops the countdown and deletes the instance.
 */
package com.tellatec.talnonor.practice.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.AppHolder
import com.sydetra.component.digital.DigitalHumanManager
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.talnonor.practice.data.model.DigitalConfigResponseBean
import com.tellatec.talnonor.practice.data.model.TopicInfoBean
import com.tellatec.talnonor.practice.data.repo.DigitalPracticeRepo
import com.tellatec.talnonor.practice.data.repo.PracticeDigitalCacheManager
import com.tellatec.talnonor.practice.enm.LoadingStatus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.core.Logger

/**
 * The only mutable state outside LiveData is mInteractId and remainingJob; both are read and
 * written from coroutines launched on this ViewModel.
 */
class DigitalPracticeViewModel:BaseViewModel() {
    companion object {
        private const val TAG = "DigitalPracticeViewModel"
    }
    // 数字人实例信息
    private val digitalInstanceLiveData = MutableLiveData<DigitalConfigResponseBean>()
    //当前topic
    val topicInfoLiveData = MutableLiveData<TopicInfoBean>()
    // 新Topic信息已加载完毕
    val topicChangedLiveData = MutableLiveData<Boolean>()
    // 加载数字人实例状态
    val loadingStatusLiveData = MutableLiveData<LoadingStatus>(LoadingStatus.IDLE)
    // 数字人实例剩余倒计时
    val remainingLiveData = MutableLiveData<Int>()
    // 数字人交互ID，初始化数字人后获得，并更新
    private var mInteractId: Long = 0L

    /**
     * Holds the single running countdown so startCountdown and cancelTimeDown can stop it; null
     * until the first countdown starts.
     */
    private var remainingJob: Job? = null

    /**
     * Sets the countdown value to null before cancelling, so observers see that no countdown is
     * showing rather than the last second reached.
     */
    private fun cancelTimeDown() {
        remainingLiveData.value = null
        remainingJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    // 删除数字人实例
    private fun delDigitalInstance() {
        // Both ids are copied before launching, so the request uses the values current at clearing
        // time. Without a loaded instance they are 0 and an empty id.
        val interactionId = mInteractId
        val instanceId = digitalInstanceLiveData.value?.instance_id ?: ""
        // GlobalScope outlives the ViewModel, which lets the delete request run after onCleared
        // has returned.
        GlobalScope.launch {
            logReport(msg = "准备删除数字人实例", instanceId = instanceId)
            // 请求接口，删除数字人实例 ---> 实例id ---> instance_id
            try {
                // A failed delete is caught and only logged as a warning; nothing retries it.
                DigitalPracticeRepo.delDigitalInstance(interactionId, instanceId)
                logReport(msg = "删除数字人实例成功", instanceId = instanceId)
            } catch (e: Exception) {
                e.printStackTrace()
                logReport(level = "warn", msg = "删除数字人实例失败", instanceId = instanceId)
            }
        }
    }

    // 上报日志
    private fun logReport(level: String = "info", msg: String, taskId: Int? = null, topicId: Int? = null, instanceId: String? = null) {
        // Optional ids are added only when non-null. interactionId is added only once positive, so
        // entries logged before an instance exists omit it.
        val params = JSONObject().apply {
            put("msg", msg)
            taskId?.let { put("taskId", it) }
            topicId?.let { put("topicId", it) }
            instanceId?.let { put("instanceId", it) }
            if (mInteractId > 0L) {
                put("interactionId", mInteractId)
            }
        }
        Logger.i(TAG, level, params)
        when (level) {
            "error" -> params.toString()
            "warn" -> params.toString()
            else -> params.toString()
        }
    }

    // 打断数字人
    private fun notifyDigitalHumanInterrupt() {
        // Copies the ids at call time so a later topic switch cannot change which interaction this
        // interrupt targets.
        val interactionId = mInteractId
        val instanceId = digitalInstanceLiveData.value?.instance_id ?: ""
        // On failure the error lambda logs a warning; the session continues either way.
        launch(
            block = {
                DigitalPracticeRepo.interruptDigitalHuman(interactionId, instanceId)
                logReport(msg = "打断数字人成功!", instanceId = instanceId)
            }, error = {
                logReport(level = "warn", msg = "打断数字人失败! error: $it", instanceId = instanceId)
            }
        )
    }

    // 发送语音  ---> 学生开始与数字人对话前调用
    fun sendStartMessage2TTS() {
        val interactionId = mInteractId
        val instanceId = digitalInstanceLiveData.value?.instance_id ?: ""
        // Type 1 marks the opening speech; sendEndMessage2TTS sends type 2 through the same call.
        val tayTtsTypeStart = 1
        launch(
            block = {
                DigitalPracticeRepo.sendTTS(interactionId, instanceId, tayTtsTypeStart)
                logReport(msg = "发送开始语成功，type=$tayTtsTypeStart", instanceId = instanceId)
            }, error = {
                logReport(level = "warn", msg = "发送TTS失败! type=$tayTtsTypeStart，error=$it", instanceId = instanceId)
            }
        )
    }

    // 发送语音 ---> 答题结束，发送结束语
    internal fun sendEndMessage2TTS() {
        val interactionId = mInteractId
        val instanceId = digitalInstanceLiveData.value?.instance_id ?: ""
        val tayTtsTypeEnd = 2
        launch(
            block = {
                DigitalPracticeRepo.sendTTS(interactionId, instanceId, tayTtsTypeEnd)
                logReport(msg = "发送结束语成功，type=$tayTtsTypeEnd", instanceId = instanceId)
            }, error = {
                logReport(level = "warn", msg = "发送TTS失败! type=$tayTtsTypeEnd，error=$it", instanceId = instanceId)
            }
        )
    }

    //topic可用次数扣减
    private fun topicReduce(taskId: Int) {
        // Falls back to topic id 0 when no topic has been loaded.
        val topicId = topicInfoLiveData.value?.topicId ?: 0
        launch(
            block = {
                val bean = DigitalPracticeRepo.topicReduce(taskId, 6, topicId)
                logReport(msg = "topic可用次数扣减成功! usedTimes=${bean?.usedTimes}，limitTimes=${bean?.limitTimes}") } ,
            error = {
                logReport(level = "warn", msg = "topic可用次数扣减失败! $it", taskId = taskId, topicId = topicId)
            }
        )
    }

    // 完成数字人训练
    fun notifyDigitalPracticeFinish(taskId: Int) {
        // 打断数字人的一切表演
        notifyDigitalHumanInterrupt()

        // topic可用次数扣减
        topicReduce(taskId)
    }

    // 开启数字人倒计时
    fun startCountdown() {
        // Cancels a countdown still running so repeated calls never leave two loops writing
        // remainingLiveData.
        remainingJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        // Duration comes from the instance config, defaulting to 60 seconds when no instance is
        // loaded.
        val time = digitalInstanceLiveData.value?.remaining_seconds ?: 60

        // Both thresholds default to 5 seconds. A threshold larger than the duration is never
        // reached, so its action never happens.
        val animatedCountdown = topicInfoLiveData.value?.animatedCountdown ?: 5
        val deadlineCountdown = topicInfoLiveData.value?.deadlineCountdown ?: 5
        // Launching in viewModelScope ties the loop to the ViewModel's lifetime, so it is
        // cancelled with the ViewModel.
        remainingJob = viewModelScope.launch {
            // Counts down inclusively. With time=60 and both thresholds at 5 it emits 61 values
            // (60 down to 0) over about 61 seconds, and at 5 it mutes the microphone and sends the
            // end speech in the same tick.
            for (seconds in time downTo 0) {
                if (seconds == animatedCountdown) {
                    logReport(msg = "倒计时还剩${seconds}秒，屏蔽用户发言!")
                    DigitalHumanManager.instance.muteMicrophone(true)
                }
                if (seconds == deadlineCountdown) {
                    // 通知tts部分，提示快结束了
                    sendEndMessage2TTS()
                }

                // Published after the threshold checks, so the mute happens before observers see
                // that second.
                remainingLiveData.value = seconds
                delay(1000L)
            }
        }
    }

    // topic 练习推荐数字人实例加载
    fun startRecommendTopicPractice(taskId: Int) {
        val interactionId = mInteractId
        val instanceId = digitalInstanceLiveData.value?.instance_id ?: ""
        val curTopicId = topicInfoLiveData.value?.topicId ?: 0
        // The recommended topic is the current topic's next entry; 0 means there is none.
        val nextTopicId = topicInfoLiveData.value?.next?.topicId ?: 0
        // Requires an existing interaction from loadDigitalHuman and a real next topic; otherwise
        // it only logs and returns.
        if (interactionId <= 0L || nextTopicId <= 0) {
            logReport(level = "warn", msg = "推荐数字人练习参数不合法。nextTopicId=$nextTopicId")
            return
        }
        logReport(msg = "开启推荐数字人练习。nextTopicId=$nextTopicId", instanceId = instanceId)
        // 1、加载新的topic
        launch(
            block = {
                val topicBean = DigitalPracticeRepo.getTopicInfo(taskId, nextTopicId) ?: return@launch
                logReport(msg = "准备切换topic。currentTopicId=$curTopicId，nextTopicId=$nextTopicId", instanceId = instanceId)
                // 2、切换topic
                val changedResult = DigitalPracticeRepo.topicChange(interactionId, instanceId, curTopicId, nextTopicId)
                 if (changedResult == null || changedResult.interactionId == 0L) {
                    // A null result or a zero id leaves mInteractId, the topic and the microphone
                    // state as they were.
                    logReport(level = "error", msg = "切换topic数据异常, new interactionId 不合法！")
                    return@launch
                }
                val newInteractionId = changedResult.interactionId
                mInteractId = newInteractionId
                logReport(msg = "切换topic成功")
                // 取消屏蔽用户发言
                DigitalHumanManager.instance.muteMicrophone(false)

                topicInfoLiveData.value = topicBean

                topicChangedLiveData.value = true
                // 发送新的开始语
                viewModelScope.async {
                    // 3、发送新的开始语
                    try {
                        // Uses the new interaction id returned by the switch, not the earlier
                        // snapshot. Its failure is caught here, so it never reaches the outer
                        // error handler.
                        DigitalPracticeRepo.sendTTS(newInteractionId, instanceId, 1)
                        logReport(msg = "发送新的欢迎语成功")
                    } catch (e: Exception) {
                        logReport(level = "warn", msg = "发送开始语失败! type=1，error=$e", instanceId = instanceId)
                    }
                }
            }, error = {
                logReport(level = "error", msg = "切换topic失败! error: $it", instanceId = instanceId)
            }
        )
    }

    // 加载数字人实例
    fun loadDigitalHuman(businessType: Int = 4, taskId: Int, topicId: Int) {
        // Steps run in order: resources, then topic, then instance creation. LOADING is set inside
        // the coroutine, and any thrown failure sets ERROR.
        launch(
            block = {
                loadingStatusLiveData.value = LoadingStatus.LOADING
                val vmsCacheManager = PracticeDigitalCacheManager.instance
                val context = AppHolder.getInstance().app

                // 1、增量加载数字人资源包
                vmsCacheManager.diffLoadDigitalResource(context, businessType, taskId)

                logReport(msg = "开始请求 Topic 信息", taskId = taskId, topicId = topicId)
                // 2、获取topic信息
                val topicInfo = DigitalPracticeRepo.getTopicInfo(taskId, topicId)
                topicInfoLiveData.value = topicInfo

                logReport(msg = "开始创建数字人实例", taskId = taskId, topicId = topicId)
                // 3、 创建数字人实例
                val config = DigitalPracticeRepo.createDigitalInstance(businessType, topicId, taskId)
                digitalInstanceLiveData.value = config
                mInteractId = config?.interaction_id ?: 0L

                if (topicInfo != null && config != null) {
                    // SUCCESS requires both a topic and an instance config. A null topic does not
                    // stop instance creation, but the result still ends as ERROR.
                    loadingStatusLiveData.value = LoadingStatus.SUCCESS
                    logReport(msg = "数字人实例加载成功！", taskId = taskId, topicId = topicId, instanceId = config.instance_id)
                } else {
                    // A null result sets ERROR without logging; mInteractId has already been reset
                    // to 0 if the config was null.
                    loadingStatusLiveData.value = LoadingStatus.ERROR
                }
            }, error = {
                loadingStatusLiveData.value = LoadingStatus.ERROR
                logReport(level = "warn", msg = "数字人加载失败! error: $it", taskId = taskId, topicId = topicId)
            }
        )
    }

    /**
     * Exposes the private LiveData with its mutable type, so callers can also write to it.
     */
    fun getDigitalInstanceLiveData(): MutableLiveData<DigitalConfigResponseBean> {
        return digitalInstanceLiveData
    }

    /**
     * The countdown is cancelled before the delete request, so no tick can send speech to an
     * instance being deleted.
     */
    override fun onCleared() {
        super.onCleared()
        cancelTimeDown()
        // 销毁时删除数字人实例
        delDigitalInstance()
    }

}
