/*
 * Runs the student side of a group PK. Launch and member-info signals are deduplicated and merged:
 * only when both have arrived and the launch is started does startFullscreenRender build the
 * two-team PkGroupBean for the UI. The view model joins and leaves the PK RTC channel, relays RTC
 * events into LiveData, and gates speech evaluation on the local mute flags and mic state.
 * Evaluation results are converted through scoreConvertMap and pushed over RTM, while
 * submitPkScore batches scores by scoreSubmitIntervalTime using pendingScores, lastSubmitTime and
 * scoreSubmitJob. resetPk clears all of this shared state; it runs on the end signal and in
 * onCleared.
 */
package com.sydetra.aiclassroom.live.vm

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classroom.log.ClassroomLogger
import app.classroom.util.Logger
import com.blankj.utilcode.util.LogUtils
import com.sydetra.aiclassroom.live.bean.PkGroupBean
import com.sydetra.aiclassroom.live.bean.SpeechEvaluationResponse
import com.sydetra.aiclassroom.live.bean.parse.AllocInfo
import com.sydetra.aiclassroom.live.bean.parse.GroupPkLaunchParseBean
import com.sydetra.aiclassroom.live.bean.parse.GroupPkMemberInfoParseBean
import com.sydetra.aiclassroom.live.bean.parse.GroupPkPushScoreParseBean
import com.sydetra.aiclassroom.live.bean.parse.PushStreamConfigBean
import com.sydetra.aiclassroom.live.bean.parse.StudentPkScoreInfo
import com.sydetra.aiclassroom.live.bean.parse.TeamMember
import com.sydetra.aiclassroom.live.bean.parse.TeamScore
import com.sydetra.aiclassroom.live.manager.AudioEvaluationObserver
import com.sydetra.aiclassroom.live.manager.PkAudioEvaluationManager
import com.sydetra.aiclassroom.live.repo.PkGroupingRepository
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.component.net.Result
import com.sydetra.component.rtc.AbsRtcEventListener
import com.sydetra.component.rtc.RtcManager
import com.sydetra.component.rtc.bean.CameraCapturerConfig
import com.sydetra.component.rtc.bean.ChannelParams
import com.sydetra.component.rtc.bean.VideoStreamConfig
import com.sydetra.component.rtc.bean.VoiceVolumeInfo
import com.sydetra.component.rtc.enums.UserRole
import com.sydetra.component.rtm.RtmManager
import com.sydetra.component.voice.soe.bean.AudioEvaluationConfig
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
// The split helpers under the view model's own member names: the members launch them.
import com.sydetra.aiclassroom.live.vm.getPkGroupScores as fetchPkGroupScores
import com.sydetra.aiclassroom.live.vm.startTimeDown as countDownFrom

/**
 * @Description PK小组
 */
class PkGroupingViewModel : ViewModel() {

    companion object {
        /**
         * Sentinel for "no converted score". convertScore returns index + 1 for a match, so real
         * values start at 1 and never equal 0.
         */
        const val NO_SCORE = 0
    }


    /**
     *  激励视图数据
     */
    data class StimulateViewData(
        val teacherAvatar: String?,
        val remindTxt: String?,
        val remindAudio: String?
    )

    /** PK 计时显示文本（mm:ss），UI 只订阅，不管理计时 */
    val countDownLiveData = MutableLiveData<String?>()

    /**
     * Holds the single clock coroutine. startCountDown and startTimeDown both cancel it before
     * replacing it, so only one timer writes countDownLiveData at a time. resetPk cancels it.
     */
    private var timeDownJob: Job? = null


    /**
     * Created on first access through the RepositoryFactory lazy initializer. The shown caller is
     * doSubmitPkScore.
     */
    internal val repository by lazy(RepositoryFactory)

    /**
     *  小组pk分数
     */
    val teamScoreLiveData = MutableLiveData<TeamScore?>()

    /**
     *  小组pk 推 实时分数
     */
    val pushScoreLiveData = MutableLiveData<GroupPkPushScoreParseBean?>()

    /**    数据结构
     *    teamA = [
     *   {"myself":"自己","list":[成员1,成员2,]}
     *    ],
     *    teamB = [
     *
     *    ]
     */
    val pkGroupLiveData = MutableLiveData<PkGroupBean?>()

    /**
     *     麦克风/摄像头 权限状态
     *     参数一：1:麦克风；2:摄像头
     *     参数二：true:开启，false:禁用
     */
    val micAuthLiveData = MutableLiveData<Pair<Int, Boolean>?>()

    /**
     * 麦克风/摄像头 黑名单
     * 参数一：1:麦克风，2：摄像头
     * 参数二：黑名单uid
     */
    val blackListLiveData = MutableLiveData<Pair<Int, List<Int>>?>()

    /**
     * PK 启动/停止信令
     * PK 启动时 Pair first为true 并携带数据
     * PK 重置时 Pair 为 (false, null)
     */
    val launchLiveData = MutableLiveData<Pair<Boolean, GroupPkLaunchParseBean?>?>()


    /**
     * PK频道ID
     * 非空时显示满屏，否则退出满屏
     */
    val pkChannelLiveData = MutableLiveData<String>()

    /**
     * userAudioStatus 远程音频状态变化通知
     * <uid, 1=开启, 2=关闭>
     */
    val remoteAudioLiveData = MutableLiveData<Pair<String, Int>>()

    /**
     * userVideoStatus 远程视频状态变化通知
     * <uid, 1=开启, 2=关闭>
     */
    val remoteVideoLiveData = MutableLiveData<Pair<String, Int>>()

    /**
     * 远程成员加入/离开频道状态变化通知
     * <uid, 1=加入, 3=离开>
     */
    val remoteJoinLiveData = MutableLiveData<Pair<String, Int>>()

    /**
     * 音量变化状态
     */
    val volumeLiveData = MutableLiveData<List<VoiceVolumeInfo>>()

    /**
     * 激励视图
     */
    val stimulateLiveData = MutableLiveData<StimulateViewData?>()


    /**
     * 加入频道失败
     */
    val tipLiveData = MutableLiveData<String?>()


    /**
     * 语音测评管理器（核心逻辑封装）
     */
    private val audioEvalManager = PkAudioEvaluationManager().also {
        // The listener is attached while the property initializes. Its callbacks read gson and
        // stimulateJob, which are declared further down, so they must not fire during
        // construction.
        it.setListener(object : PkAudioEvaluationManager.Listener {
            override fun onResult(result: String) {
                Logger.verbose("PkGroupingViewModel", "语音测评结果: $result")
                try {
                    // A malformed result, or a failure in the toInt conversion below, lands in the
                    // catch and is only logged, so that evaluation contributes no score.
                    val response = gson.fromJson(result, SpeechEvaluationResponse::class.java)
                    // 取到result 解析出 score
                    response?.result?.let {
                        // Hands the raw score to convertAndPushScore, which maps it through
                        // scoreConvertMap before anything is sent.
                        onAudioScoreReceived(it.SuggestedScore.toInt())
                    }
                } catch (e: Exception) {
                    Logger.debug("PkGroupingViewModel", "解析语音测评结果失败: ${e.message}")
                }
            }

            override fun onError(error: String) {
                Logger.debug("PkGroupingViewModel", "语音测评错误: $error")
            }

            override fun onStimulateCancel() {
                // Copying the job into a local keeps the null check and the cancel on the same Job
                // instance even if stimulateJob is reassigned in between.
                val job = stimulateJob
                if (job != null) {
                    job.cancel()
                    stimulateJob = null
                    Logger.information("PkGroupingViewModel", "取消激励视图定时器")
                }
            }
        })
    }

    /**
     * 音频观察者（由管理器提供）
     */
    private val audioFrameObserver: AudioEvaluationObserver = audioEvalManager.createAudioObserver()
    /**
     * 加入PK频道返回UID
     */
    private var myStudentId = ""

    /**
     * 频道参数
     */
    private val channelParams by lazy { ChannelParams() }

    //小组pk信息
    private var memberInfo: GroupPkMemberInfoParseBean? = null

    //小组pk发起
    private var launchInfo: GroupPkLaunchParseBean? = null

    //我所在的PK小组
    private var myAllocInfo: AllocInfo? = null

    //激励视图延迟任务
    internal var stimulateJob: Job? = null

    //本地麦克风状态.
    private var localMicState: Int = 1 // 1=开启，2=关闭


    /**
     *  是否禁用麦克风
     */
    private var muted: Boolean = false

    /**
     *  是否禁用摄像头
     */
    private var cameraMuted: Boolean = false


    /**
     * 当前学生PK信息(用于分数推送)
     */
    var studentPkInfo: StudentPkScoreInfo? = null

    /**
     * 视频流配置
     */
    private val videoConfig by lazy { VideoStreamConfig() }


    /**
     * Created lazily so that a single listener instance is passed to joinChannel. Its callbacks
     * assign LiveData.value, which requires them to arrive on the main thread.
     */
    private val rtcEventListener by lazy {
        object : AbsRtcEventListener() {
            override fun onJoinChannelSuccess(channel: String, uid: String) {
                super.onJoinChannelSuccess(channel, uid)
                // Reacts only to my own join of the channel set in joinPkChannel. The join is
                // accepted only if the channel id matches and the uid equals myStudentId. It then
                // sets the ANCHOR role, turns on volume callbacks and publishes the channel id,
                // which the UI uses to enter fullscreen.
                if (channel.isNotEmpty() && channelParams.channelId == channel && uid == myStudentId) {
                    logMessage("info", "我加入PK频道成功，channelId=$channel")
                    // 设置本地UID到语音测评管理器
                    audioEvalManager.setLocalUid(uid)
                    RtcManager.instance.setUserRole(
                        channelId = channel,
                        uid = uid,
                        role = UserRole.ANCHOR
                    )
                    // Enables the onAudioVolumeIndication callbacks, which drive starting and
                    // stopping speech evaluation below.
                    RtcManager.instance.enableAudioVolumeEvaluation(channel, true, 300)
                    pkChannelLiveData.value = channel
                }
            }

            override fun onError(err: Int, desp: String?) {
                super.onError(err, desp)
                // Error code 109 gets a token-expired message. All errors are only logged;
                // tipLiveData is not touched here.
                val msg = if (109 == err) "Token已过期" else "code=$err, $desp"
                logMessage("warn", msg)
            }

            override fun onRemoteUserAudioMuted(uid: String, muted: Boolean) {
                super.onRemoteUserAudioMuted(uid, muted)
                Logger.information("PkGroupingViewModel", "用户（${uid}）音频状态变化，muted=$muted")
                // Maps the muted flag to the 1 = on / 2 = off code that observers of
                // remoteAudioLiveData expect. The video callback below does the same for video.
                remoteAudioLiveData.value = Pair(uid, if (muted) 2 else 1)
            }

            override fun onRemoteUserVideoMuted(uid: String, muted: Boolean) {
                super.onRemoteUserVideoMuted(uid, muted)
                Logger.information("PkGroupingViewModel", "用户（${uid}）视频状态变化，muted=$muted")
                remoteVideoLiveData.value = Pair(uid, if (muted) 2 else 1)
            }

            override fun onLeaveChannelSuccess() {
                super.onLeaveChannelSuccess()
                // An empty channel id on pkChannelLiveData exits fullscreen. resetPk also releases
                // the evaluation manager and unregisters the observer, so after a reset these
                // steps run a second time when the leave completes.
                RtcManager.instance.stopPreview()
                logMessage("info", "离开PK频道成功，channelId=${channelParams.channelId}")
                pkChannelLiveData.value = ""
                // 释放语音测评资源
                audioEvalManager.release()
                // 取消注册音频观察者，停止接收音频帧
                RtcManager.instance.registerAudioFrameObserver(null)
            }

            override fun onRemoteUserJoinChannel(uid: String) {
                super.onRemoteUserJoinChannel(uid)
                logMessage("info", "用户（${uid}）进入PK频道（${channelParams.channelId}）")
                remoteJoinLiveData.value = Pair(uid, 1)
            }

            override fun onRemoteUserLeaveChannel(uid: String, reason: Int) {
                super.onRemoteUserLeaveChannel(uid, reason)
                logInfo("用户（${uid}）离开PK频道（${channelParams.channelId}），原因：$reason")
                // A leave is reported as 3 and a join as 1. The leave reason is only logged.
                remoteJoinLiveData.value = Pair(uid, 3)
            }

            override fun onAudioVolumeIndication(volumes: MutableList<VoiceVolumeInfo>) {
                super.onAudioVolumeIndication(volumes)
                // Volumes are published before the gate below, so volume meters keep updating
                // while evaluation is stopped.
                volumeLiveData.value = volumes

                // 麦克风/摄像头被禁用或本地麦克风关闭时，立即停止语音测评
                if (muted || cameraMuted || localMicState != 1) {
                    audioEvalManager.stopCurrent()
                    return
                }

                // 本地麦克风开启：由管理器根据本地说话状态（VAD）开始或停止测评
                audioEvalManager.onVolumeIndication(volumes)
            }
        }
    }

    /**
     * One Gson instance serves both parsing evaluation results and serializing the score payloads.
     */
    val gson = Gson()

    //分数提交定时任务
    private var scoreSubmitJob: Job? = null

    //最后一次提交时间的时间戳
    private var lastSubmitTime: Long = 0

    //缓存模块的可变参数
    private var pendingParams: LinkedHashMap<String, Any?>? = null

    //缓存 score 值列表
    private val pendingScores = ArrayList<String>()



    /**
     * 收到小组pk发起信令
     */
    fun onLaunchReceived(myStudentId: Int, launchData: GroupPkLaunchParseBean) {
        Logger.information("PkGroupingViewModel", "小组pk发起 信令 --- $launchData")
        logMessage("info", "PK Launch 信令: $launchData")

        // 去重：对比数据是否変化
        val existing = launchInfo
        // A change counts only in the field that matches the action kind. For example, with a
        // stored launch and a new mic action whose micAuth is equal, the result is false and the
        // signal is skipped. The first launch ever received always passes.
        val isDataChanged = if (existing == null) {
            // 首次接收，记录数据
            true
        } else {
            // 如果是开始或结束行为，对比status字段是否变化
            if (launchData.isStartOrEndAction()) {
                existing.status != launchData.status
            } else if (launchData.isMicAction()) {
                // 麦克风行为，对比micAuth字段是否变化
                existing.micAuth != launchData.micAuth
            } else if (launchData.isCameraAction()) {
                // 摄像头行为，对比cameraAuth字段是否变化
                existing.cameraAuth != launchData.cameraAuth
            } else {
                // 未知的行为，视为未变化
                false
            }
        }

        if (!isDataChanged) {
            Logger.information("PkGroupingViewModel", "小组pk发起 去重：数据未变化，跳过处理。actionType=${launchData.actionType}, status=${launchData.status}")
            return
        }

        // 更新launchInfo
        launchInfo = launchData

        // 开始和结束行为，或首次接收时，才处理启动与清理逻辑
        if (launchData.isStartOrEndAction() || existing == null) {
            // When no launch has been stored before, this branch runs whatever the actionType, so
            // a started first signal reaches checkPkReady.
            if (launchData.isStarted()) {
                // 启动：检查是否两个信令都已收到
                checkPkReady(myStudentId)
            } else if (launchData.isEnded()) {
                // 结束：触发 Fragment 销毁
                Logger.information("PkGroupingViewModel", "收到 PK 结束状态，触发 Fragment 销毁")
                logMessage("info", "PK 结束信令: status=${launchData.status}，触发 PK 关闭")
                // Calls the base ViewModel onCleared and then resetPk. resetPk nulls launchInfo
                // and emits (false, null) on launchLiveData. The return skips
                // updateMediaMuteState.
                super.onCleared()
                resetPk()
                return
            }
        }

        // PK 已开始时更新媒体禁言状态
        if (launchData.isStarted()) {
            // updateMediaMuteState emits only for actionType 2 or 3, so other started signals pass
            // through it without effect.
            updateMediaMuteState(launchData)
        }
    }

    /**
     * 转换并推送分数
     */
    fun convertAndPushScore(score: Int) {
        // 确保 studentPkInfo 已初始化
        if (studentPkInfo == null) {
            // studentPkInfo is set only by saveStudentPkInfo, which runs from
            // onMemberInfoReceived. Scores arriving before member info are dropped silently.
            return
        }

        // 转换分数
        val convertedScore = convertScore(score)

        // Example: with rules [0,60), [60,80), [80,101), a raw score of 75 converts to 2. A raw
        // score of 101, or a missing map, gives NO_SCORE and nothing is pushed.
        if (convertedScore == NO_SCORE) {
            Logger.error("PkGroupingViewModel", "分数转换失败，无法推送。原始分数: $score")
            return
        }

        // 构建推送数据结构
        // payload 是包含 event_id 和 payload 的对象
        // payload.payload 是包含 is_show_unsupported_tips, unsupported_tips, interaction_data 的对象
        // interaction_data 包含 classoom_id, session_id, team_id, team_code, student_score
        // student_score 是一个数组，每个元素包含 student_id 和 increment_score

        // 构建 student_score 数组
        val studentScore = studentPkInfo?.let { info ->
            listOf(
                mapOf(
                    "student_id" to info.studentId,
                    "increment_score" to convertedScore.toString()
                )
            )
        } ?: emptyList<Map<String, Any>>()

        // 构建 interaction_data
        val interactionData = studentPkInfo?.let { info ->
            mapOf(
                "classoom_id" to info.classroomId,
                "session_id" to info.sessionId,
                "team_id" to info.teamId,
                "team_code" to info.teamCode,
                "student_score" to studentScore
            )
        } ?: emptyMap<String, Any>()

        // 构建 payload.payload
        val innerPayload = mapOf(
            "is_show_unsupported_tips" to 2,
            "unsupported_tips" to "",
            "interaction_data" to interactionData
        )

        // 构建 payload
        val payload = mapOf(
            "event_id" to "interact_team_battle_push_score",
            "payload" to gson.toJson(innerPayload)
        )

        // 处理分数数据
        val channelName = studentPkInfo?.rtmChannelName
        // The channel check runs only after the payload maps are built. An empty subRtmChannelId
        // saved by saveStudentPkInfo stops the push here.
        if (channelName.isNullOrEmpty()) {
            Logger.error("PkGroupingViewModel", "RTM频道名称为空，无法推送分数。当前学生PK信息: $studentPkInfo")
            return
        }

        // innerPayload was already turned into a string above, so payloadJson carries it as an
        // escaped JSON string inside the outer object, not as a nested object.
        val payloadJson = gson.toJson(payload)

        // On success the converted score becomes the student's own increment (tipLiveData).
        publishConvertedScore(channelName, payloadJson, score, convertedScore)
    }

    /**
     * 分数上报
     */
    fun submitPkScore(params: Map<String, Any?>) {
        // 提取 score 字段（数字类型）
        val scoreValue = params["score"] ?: return
        // The score is kept as text via toString. A Double 85.0 becomes "85.0", while an Int 85
        // becomes "85".
        val scoreString = scoreValue.toString()

        Logger.information("PkGroupingViewModel", "收到分数上报请求，score=$scoreString")

        // 保存参数（用于后续定时器触发时使用）
        val paramsWithoutScore = params.filterKeys { it != "score" }
            .mapValues { it.value }
            .let { LinkedHashMap<String, Any?>(it) }

        // Only the first call's parameters are cached. Later batched submits reuse them until
        // resetPk clears pendingParams, while immediate submits use each call's own parameters.
        if (pendingParams == null) {
            pendingParams = paramsWithoutScore
        }

        // 获取间隔时间（默认 0）
        val intervalMs = launchInfo?.scoreSubmitIntervalTime ?: 0

        // 如果间隔时间小于等于0，直接上报
        if (intervalMs <= 0) {
            // With no launch info, or an interval of 0 or less, every score is sent on its own
            // right away. Neither pendingScores nor lastSubmitTime changes.
            doSubmitPkScore(listOf(scoreString), paramsWithoutScore, shouldRemoveFromPending = false)
            return
        }

        // 计算从最后一次上报时间起的间隔时间
        val currentTime = System.currentTimeMillis()
        // A lastSubmitTime of 0 means nothing has been sent since the last reset. The first score
        // goes out at once and starts the interval window.
        val timeSinceLastSubmit = if (lastSubmitTime == 0L) {
            // 首次上报，立即上报
            Logger.information("PkGroupingViewModel", "首次分数上报，立即上报（score 数组格式）")
            doSubmitPkScore(listOf(scoreString), paramsWithoutScore, shouldRemoveFromPending = false)
            lastSubmitTime = currentTime
            return
        } else {
            currentTime - lastSubmitTime
        }

        // 检查是否已经达到间隔时间
        if (timeSinceLastSubmit >= intervalMs) {
            // 已经达到间隔时间，一次性上报所有缓存的 score + 当前的 score
            pendingScores.add(scoreString) // 先添加当前这条
            // Trace with intervalMs 3000. At t=0, "80" is sent. At t=1000, "70" is cached and a
            // 2000 ms timer starts. At t=3200, "90" is added and ["70","90"] is sent together.
            val scoresList = pendingScores.toList()

            // 一次性上报所有 score（数组格式）
            doSubmitPkScore(scoresList, pendingParams ?: paramsWithoutScore, shouldRemoveFromPending = true)

            // 更新上次上报时间
            lastSubmitTime = currentTime

            // 取消旧定时器（已经达到间隔，不需要等待）
            scoreSubmitJob?.cancel()
            // Everything cached has just been sent, so the pending timer would have nothing new to
            // flush.
            scoreSubmitJob = null
        } else {
            // 未达到间隔时间，缓存 score，并设置定时器
            val remainingTime = intervalMs - timeSinceLastSubmit
            Logger.information("PkGroupingViewModel", "距离上次上报时间未到（${timeSinceLastSubmit}ms < ${intervalMs}ms），缓存 score，剩余 ${remainingTime}ms 后上报")

            // 缓存当前 score
            pendingScores.add(scoreString)

            // 取消旧定时器，设置新定时器（相当于 debounce）
            scoreSubmitJob?.cancel()
            // remainingTime is measured from lastSubmitTime, so each replacement timer ends at the
            // same moment, lastSubmitTime + intervalMs. For example, a score at t=2500 leaves 500
            // ms.
            scoreSubmitJob = viewModelScope.launch {
                submitPkScoreAfterDelay(remainingTime)
            }
        }
    }

    /**
     * 重置PK
     */
    fun resetPk() {
        // The local video is unbound only if a join set myStudentId. The leave below completes
        // asynchronously in onLeaveChannelSuccess.
        if (myStudentId.isNotEmpty()) {
            //停止视频预览
            RtcManager.instance.unbindLocalUserVideo(myStudentId, true)
        }
        if (channelParams.channelId.isNotEmpty()) {
            RtcManager.instance.leaveChannel(channelParams.channelId)
        }
        // 取消注册音频观察者，停止接收音频帧
        RtcManager.instance.registerAudioFrameObserver(null)
        // Every join and PK field goes back to its initial value, so the next launch is treated as
        // a first receipt and the next score submit as a first submit.
        myStudentId = ""
        channelParams.channelId = ""
        // 重置本地麦克风状态为开启（1）
        localMicState = 1
        muted = false
        cameraMuted = false
        launchInfo = null
        memberInfo = null
        stimulateJob?.cancel()
        timeDownJob?.cancel()
        timeDownJob = null
        stimulateJob = null

        // 释放语音测评资源
        audioEvalManager.release()

        // 清理分数上报相关状态
        scoreSubmitJob?.cancel()
        scoreSubmitJob = null
        studentPkInfo = null
        lastSubmitTime = 0
        pendingParams = null
        pendingScores.clear()

        // (false, null) is the reset signal documented on launchLiveData. pkChannelLiveData is
        // cleared by onLeaveChannelSuccess instead.
        launchLiveData.value = Pair(false, null)
        countDownLiveData.value = null
        tipLiveData.value = null
        pushScoreLiveData.value = null
        teamScoreLiveData.value = null
        micAuthLiveData.value = null
        blackListLiveData.value = null
        pkGroupLiveData.value = null
    }

    /**
     * 加入PK频道
     */
    fun joinPkChannel(studentId: String, channelId: String, token: String) {
        // These ids are stored before joining because rtcEventListener compares incoming joins
        // against myStudentId and channelParams.channelId.
        myStudentId = studentId
        channelParams.userId = studentId
        channelParams.channelId = channelId
        channelParams.token = token
        logMessage("info", "我（${studentId}）准备加入PK频道（${channelId}）")
        val cameraCapturerConfiguration = CameraCapturerConfig(
            false
        )
        RtcManager.instance.setCameraCapturerConfiguration(cameraCapturerConfiguration)

        // 注册音频观察者并设置参数（由管理器处理具体逻辑）
        RtcManager.instance.registerAudioFrameObserver(audioFrameObserver)
        RtcManager.instance.setRecordingAudioFrameParameters(
            16000,  // sampleRate: 16000Hz
            1,      // channel: 单声道
            0,      // mode: 只读模式
            1024    // samplesPerCall: 每次回调1024个样本
        )

        // Without a context nothing is joined. The ids and the audio observer set above stay in
        // place until resetPk.
        ClassroomManager.getContext()?.let {
            RtcManager.instance.joinChannel(it, channelParams, rtcEventListener)
            // 设置视频流配置
            RtcManager.instance.setVideoEncoderConfiguration(channelId, videoConfig)
            RtcManager.instance.stopPublishMixSteam(channelId)
        }
    }


    /**
     * 日志输出
     */
    fun logMessage(level: String, msg: String) {
        // 各级别暂无额外处理
        when (level) {
            "error" -> {}
            "warn" -> {}
            else -> {}
        }

        // Every level is reported the same way, tagged with node "PK" and the current channel id.
        // The id is empty after a reset.
        ClassroomLogger.reportEvent(
            level = level,
            node = "PK",
            detail = linkedMapOf(
                "msg" to msg,
                "pkChannelId" to channelParams.channelId,
            )
        )
    }

    /**
     * 以 info 级别输出日志
     */
    internal fun logInfo(msg: String) {
        logMessage("info", msg)
    }


    /**
     * 保存当前学生PK信息（用于分数推送）
     */
    fun saveStudentPkInfo(studentId: String, memberInfo: GroupPkMemberInfoParseBean) {
        // 在 AllocInfo 的 team 列表中查找学生
        val targetAllocInfo = memberInfo.allocInfo.firstOrNull { allocInfo ->
            allocInfo.team.any { member ->
                member.studentId.toString() == studentId
            }
        }

        // The first team containing the student wins. The Int studentId is compared to the String
        // argument through toString.
        if (targetAllocInfo == null) {
            Logger.error(
                "PkGroupingViewModel",
                "小组pk信息 保存学生PK信息失败: 找不到学生所在的小组，studentId=$studentId, " +
                        "allocInfo数量=${memberInfo.allocInfo.size}"
            )
            return
        }

        // 在 team 列表中查找具体的学生成员
        val targetMember = targetAllocInfo.team.find { member ->
            member.studentId.toString() == studentId
        }

        if (targetMember == null) {
            Logger.error(
                "PkGroupingViewModel",
                "小组pk信息  保存学生PK信息失败: 在小组中找不到学生，studentId=$studentId, " +
                        "teamId=${targetAllocInfo.teamId}, team成员数量=${targetAllocInfo.team.size}"
            )
            return
        }

        // 验证 subRtcChannelId 字段是否存在
        if (targetAllocInfo.subRtcChannelId.isEmpty()) {
            // An empty subRtcChannelId blocks saving, so studentPkInfo stays as it was and score
            // pushes keep using the previous value or none.
            Logger.error(
                "PkGroupingViewModel",
                "小组pk信息  保存学生PK信息失败: subRtcChannelId 为空，studentId=$studentId, " +
                        "teamId=${targetAllocInfo.teamId}"
            )
            return
        }

        // rtmChannelName is taken from subRtmChannelId. It is the channel convertAndPushScore
        // sends scores on.
        studentPkInfo = StudentPkScoreInfo(
            classroomId = targetAllocInfo.classroomId,
            sessionId = targetAllocInfo.sessionId,
            teamId = targetAllocInfo.teamId,
            teamCode = targetMember.teamCode,
            studentId = targetMember.studentId,
            rtmChannelName = targetAllocInfo.subRtmChannelId
        )
        Logger.information(
            "PkGroupingViewModel",
            "小组pk信息  保存当前学生PK信息成功: $studentPkInfo, RTM频道名称: ${ targetAllocInfo.subRtcChannelId}"
        )
    }

    /**
     * 处理优质流推流参数（初始化时）
     */
    fun applyPushStreamConfig(config: PushStreamConfigBean?) {
        // A null config leaves videoConfig at its defaults.
        if (config != null) {
            videoConfig.framerate = config.fps
            videoConfig.bitrate = config.bitrate
            videoConfig.dimensionWidth = config.width
            videoConfig.dimensionHeight = config.height

            logMessage("info", "初始化学生加入PK频道推流配置：$config")
        }
    }


    /**
     * 定时器触发时一次性上报所有缓存的 score
     */
    internal fun flushPendingScores() {
        // With nothing cached, lastSubmitTime is left unchanged, so the next score is judged
        // against the old window.
        if (pendingScores.isEmpty()) {
            Logger.information("PkGroupingViewModel", "待上报缓存为空，跳过上报")
            return
        }

        // A snapshot is taken so that scores cached while the request runs are not part of this
        // batch and stay pending.
        val scoresList = pendingScores.toList()
        val scoresCount = scoresList.size
        Logger.information("PkGroupingViewModel", "定时器触发，一次性上报所有缓存的 score，共 $scoresCount 条（数组格式）")

        // 更新上次上报时间
        lastSubmitTime = System.currentTimeMillis()

        // 一次性上报所有 score（数组格式）
        doSubmitPkScore(scoresList, pendingParams ?: return, shouldRemoveFromPending = true)
    }

    /**
     * 检查PK是否已就绪
     */
    private fun checkPkReady(myStudentId: Int) {
        val launch = launchInfo
        val member = memberInfo

        // 验证 launchInfo 和 memberInfo 不为空
        if (launch != null && member != null && launch.isStarted()) {
            Logger.information("PkGroupingViewModel", "两个信令都已收到，触发全屏和数据渲染")
            logMessage("info", "PK 启动：已收到 launch + memberInfo，触发全屏和数据渲染")
            launchLiveData.value = Pair(true, launch)
            startFullscreenRender(myStudentId, launch, member)
        } else if (launch != null && member == null) {
            Logger.information("PkGroupingViewModel", "已收到 pk发起，等待 小组pk信息")
            logMessage("info", "PK 启动：已收到 launch，等待 memberInfo")
        } else if (launch == null && member != null) {
            Logger.information("PkGroupingViewModel", "已收到 小组pk信息，等待 pk发起")
            logMessage("info", "PK 启动：已收到 memberInfo，等待 launch")
        }
    }


    /**
     * 启动PK全屏渲染
     */
    private fun startFullscreenRender(
        myStudentId: Int,
        launch: GroupPkLaunchParseBean,
        member: GroupPkMemberInfoParseBean
    ) {
        // 1. 在 allocInfo 列表中找到包含自己 uid 的小组
        val myAllocInfo = member.allocInfo.find { allocInfo ->
            allocInfo.team.any { it.studentId == myStudentId }
        }
        // The field is stored even when no team matches, so a failed lookup clears the previous
        // team.
        this.myAllocInfo = myAllocInfo

        if (myAllocInfo == null) {
            "没有找到我所在的PK小组！uid=$myStudentId，memberInfo=$member"
            logMessage("warn", "PK 分组失败：没有找到我所在的PK小组！uid=$myStudentId, memberInfo=$member")
            return
        }

        // 2. 按 teamCode 分组（"A" 和 "B"）
        val myTeam = ArrayList<TeamMember>()
        val oppositeTeam = ArrayList<TeamMember>()

        // 创建结构化数据对象
        val pkGroupData = PkGroupBean()

        // 3. 设置其他的状态（在处理成员时设置每个成员的状态）
        for (teamMember in myAllocInfo.team) {
            // 初始化麦克风/摄像头状态为 2
            teamMember.micState = 2
            teamMember.cameraState = 2

            // 根据 TeamInfo.mic_auth_list 和 camera_auth_list 设置禁用状态
            member.teamInfo?.let { teamInfo ->
                teamMember.isMicDisabled = !launch.isMicEnabled() || teamInfo.micDisable(teamMember.studentId)
                teamMember.isCameraDisabled = !launch.isCameraEnabled() || teamInfo.cameraDisable(teamMember.studentId)
            }

            // teamA always gets the code "A" members and teamB the code "B" members. My own entry
            // is moved to index 0 of whichever list it lands in. Members with any other code are
            // left out.
            when (teamMember.teamCode) {
                "A" -> {
                    if (teamMember.studentId == myStudentId) {
                        pkGroupData.myself = teamMember
                        //根据 studentId 找到了自己 然后给所属id赋值
                        pkGroupData.myself?.teamId = myAllocInfo.teamId
                        myTeam.add(0, teamMember)
                    } else {
                        myTeam.add(teamMember)
                    }
                }

                "B" -> {
                    if (teamMember.studentId == myStudentId) {
                        pkGroupData.myself = teamMember
                        pkGroupData.myself?.teamId = myAllocInfo.teamId
                        oppositeTeam.add(0, teamMember)
                    } else {
                        oppositeTeam.add(teamMember)
                    }
                }

            }
        }

        // 4. 设置禁用状态和黑名单信息到结构化对象
        pkGroupData.micDisable = !launch.isMicEnabled()
        pkGroupData.cameraDisable = !launch.isCameraEnabled()
        pkGroupData.micBlackList = member.teamInfo?.mic_auth_list?.toMutableList()
        pkGroupData.cameraBlackList = member.teamInfo?.camera_auth_list?.toMutableList()

        // 5. 将 subRtcChannelId 作为 pkChannelId 设置到结构化对象
        val pkChannelId = myAllocInfo?.subRtcChannelId ?: ""
        pkGroupData.pkRtcChannelId = pkChannelId
        pkGroupData.subRtmChannelId = myAllocInfo?.subRtmChannelId ?: ""

        // 7. 设置 teamA 和 teamB
        pkGroupData.teamA = myTeam
        pkGroupData.teamB = oppositeTeam


        // 9. 构建 pkGroup LiveData 并通知
        pkGroupLiveData.value = pkGroupData

        // 10. 记录结果
        val logMsg = "PK 分组完成: myStudentId=$myStudentId, pkRtcChannelId=$pkChannelId, " +
                "teamA=${myTeam.map { it.studentId }}, " +
                "teamB=${oppositeTeam.map { it.studentId }}"
        logMessage("info", logMsg)

    }


    /**
     * Counts the PK's remaining seconds down to 00:00 in countDownLiveData, then clears it.
     */
    fun startCountDown(seconds: Int) {
        // Replaces any running clock with the count-down helper.
        timeDownJob?.cancel()
        timeDownJob = viewModelScope.launch { countDownFrom(seconds) }
    }

    /**
     * 开始 PK 计时，每秒更新 countDownLiveData
     */
    fun startTimeDown(startedAt: Int) {
        // 取消之前的计时协程
        timeDownJob?.cancel()
        timeDownJob = null
        
        // 开始新的计时协程
        countDownLiveData.value = null
        // countDownLiveData is cleared first, so the UI shows nothing until the new coroutine
        // posts its first value.
        timeDownJob = viewModelScope.launch {
            runTimeDown(startedAt)
        }
    }
    
    /**
     * 计时协程：每秒递增一次并回调时间
     */
    private suspend fun runTimeDown(startAtTimestamp: Int) {
       // The clock counts up from the given seconds and never ends by itself. Only cancelling
       // timeDownJob stops it, and delay is the point where cancellation takes effect. For
       // example, startedAt 65 shows "01:05", then "01:06".
       var elapsedSeconds =  startAtTimestamp
        // 秒级 tick
        while (true) {
            // 先更新 UI，再递增
            countDownLiveData.postValue(formatTime(elapsedSeconds))
            delay(1000L)
            elapsedSeconds++
        }
    }
    
    /**
     * 将秒数格式化为 mm:ss 字符串，如果小于0，显示 00:00
     */
    @SuppressLint("DefaultLocale")
    internal fun formatTime(seconds: Int): String {
        // 如果小于0，显示 00:00
        if (seconds < 0) {
            return "00:00"
        }
        
        // Example: 125 gives 2 minutes and 5 seconds, so "02:05". Minutes are not capped, so 3600
        // gives "60:00".
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }


    /**
     * 收到小组pk信息
     */
    fun onMemberInfoReceived(myStudentId: Int, teamBattleInfoData: GroupPkMemberInfoParseBean) {
        "小组pk信息Metadata：$teamBattleInfoData"
        // A signal with no allocations is ignored entirely and does not replace the stored member
        // info.
        if (teamBattleInfoData.allocInfo.isEmpty()) {
            return
        }


        val previousInfo = memberInfo
        // Duplicate detection relies on the bean's equals. An equal repeat is dropped before
        // logging.
        if (previousInfo != null && teamBattleInfoData == previousInfo) {
            return
        }

        // 日志
        logMessage("info", "PK 成员信息信令: $teamBattleInfoData")

        // 验证是否是自己所在的小组 - 在 allocInfo 列表中查找包含自己的小组
        saveStudentPkInfo(myStudentId.toString(),teamBattleInfoData)
        // 保存旧值（在赋值之前保存）
        val previous = memberInfo
        // 赋值新值
        memberInfo = teamBattleInfoData

        // 如果是第一次接收，只更新 memberInfo，正常触发
        if (previous == null) {
            // 检查两东西是否可渲染
            checkPkReady(myStudentId)
            // The first member info only stores state and checks readiness. Blacklist updates are
            // emitted only for later signals.
            return
        }


        // 根据 actionType 判断具体的数据变化
        when (teamBattleInfoData.actionType) {
            // actionType 2 publishes the mic list as (1, list) and 3 publishes the camera list as
            // (2, list). A missing teamInfo publishes an empty list.
            2 -> {
                // actionType == 2: 麦克风权限变化，如果 TeamInfo.mic_auth_list 有变化
                val currentMicList = teamBattleInfoData.teamInfo?.mic_auth_list ?: ArrayList<Int>()
                logMessage("info", "PK 麦克风黑名单更新: $currentMicList")
                blackListLiveData.value = Pair(1, currentMicList)
            }
            3 -> {
                // actionType == 3: 摄像头权限变化，如果 TeamInfo.camera_auth_list 有变化
                val currentCameraList = teamBattleInfoData.teamInfo?.camera_auth_list ?: ArrayList<Int>()
                logMessage("info", "PK 摄像头黑名单更新: $currentCameraList")
                blackListLiveData.value = Pair(2, currentCameraList)
            }
            else -> {
                // 其他 actionType 不处理
            }
        }
    }

    /**
     * 根据小组pk发起信息的倒计时激励语，发送延迟任务进行语音播放和UI动画
     */
    fun scheduleStimulateView(lauchInfo: GroupPkLaunchParseBean?) {
        // 取消之前的激励视图任务
        stimulateJob?.cancel()
        // Any earlier stimulate timer is cancelled first, so at most one is pending.
        stimulateJob = null
        
        // 如果 lauch 为 null，直接返回
        if (lauchInfo == null) {
            return
        }
        
        // A silentRemindStartSeconds of 0 or less schedules nothing, and the cancellation above
        // still holds.
        val silentSecs = lauchInfo.silentRemindStartSeconds
        if (silentSecs <= 0) {
            return
        }

        // 开始新的延迟任务
        stimulateJob = viewModelScope.launch {
            scheduleStimulateViewAfterDelay(silentSecs, lauchInfo)
        }
    }
    
    /**
     * 推分数
     */
    fun postPushScore(data: GroupPkPushScoreParseBean?) {
        // setValue is used, so this must be called on the main thread.
        pushScoreLiveData.value = data
    }


    /**
     * 设置语音测评配置
     */
    fun setAudioEvaluationConfig(config: AudioEvaluationConfig) {
        // 重置管理器状态（释放旧资源）
        audioEvalManager.reset()
        // 设置新配置
        audioEvalManager.setConfig(config)
        logMessage("info", "PK 设置语音测评配置: appId=${config.appId}, evalMode=${config.evalMode}, refText=${config.refText}")
    }

    /**
     * 获取小组PK分数
     */
    fun getPkGroupScores(params: Map<String, Any>) {
        // Runs the fetch helper in viewModelScope, so it is cancelled with the view model.
        viewModelScope.launch { fetchPkGroupScores(params) }
    }
    
    /**
     * 实际执行分数上报
     * @param scores 分数列表
     * @param params 参数
     * @param shouldRemoveFromPending 成功后是否需要从 pendingScores 中移除
     */
    private fun doSubmitPkScore(scores: List<String>, params: Map<String, Any?>, shouldRemoveFromPending: Boolean) {
        // Callers normally pass non-empty lists; this guard keeps an empty "score" from being
        // sent.
        if (scores.isEmpty()) {
            Logger.error("PkGroupingViewModel", "上报数据为空，跳过上报")
            return
        }

        // 构建 score 字段：如果只有一条，保持字符串格式；如果有多条，转换为逗号分隔的字符串
        val scoresString = scores.joinToString(",")

        // 构建最终参数（包含 score 字段）
        val requestParams = LinkedHashMap<String, Any?>()
        // The score is written after putAll, so it overrides any "score" key in the cached
        // parameters. Example: ["80","70"] is sent as "80,70".
        requestParams.putAll(params)
        requestParams["score"] = scoresString

        viewModelScope.launch {
            val result = repository.submitPkScore(requestParams)
            if (result is Result.Success) {
                Logger.information("PkGroupingViewModel", "分数上报成功，共 ${scores.size} 条 score（字符串: $scoresString）")
                logMessage("info", "PK 分数上报成功: scores=${scores.size} 条, scoresString=$scoresString")
              
                // 成功后从 pendingScores 中移除这些分数
                if (shouldRemoveFromPending) {
                    // remove drops one matching value per submitted entry. For example, pending
                    // ["80","80","70"] loses all three after that batch, while entries added
                    // during the request stay.
                    scores.forEach { pendingScores.remove(it) }
                    Logger.information("PkGroupingViewModel", "已从 pendingScores 中移除 ${scores.size} 条已上报的分数，剩余 ${pendingScores.size} 条")
                }
                
                
            } else if (result is Result.Error) {
                // On failure nothing is removed, so batched scores stay in pendingScores and go
                // out again with the next flush.
                LogUtils.e("PkGroupingViewModel", "submitPkScore error: ${result.msg}")
                logMessage("warn", "PK 分数上报失败: msg=${result.msg}, scores=${scores.size} 条, scoresString=$scoresString")
            }
        }
    }

    /**
     * 设置自己麦克风是否禁音（初始化时）
     */
    fun setMuted(value: Boolean) {
        // Read by onAudioVolumeIndication; true stops evaluation on the next volume callback.
        muted = value
    }

    /**
     * 更新媒体禁音相关状态
     */
    fun updateMediaMuteState(launch: GroupPkLaunchParseBean?) {
        Logger.information("PkGroupingViewModel", "小组pk发起 信令 --- 媒体禁言状态更新")
        if (launch == null) return

        // actionType == 2: 麦克风权限变化
        if (launch.actionType == 2) {
            logMessage("info", "PK 全员麦克风权限变更: micEnabled=${launch.isMicEnabled()}")
            // Mic and camera changes share micAuthLiveData and are told apart by the first value,
            // 1 or 2.
            micAuthLiveData.value = Pair(1, launch.isMicEnabled())
        }
        // actionType == 3: 摄像头权限变化
        else if (launch.actionType == 3) {
            logMessage("info", "PK 全员摄像头权限变更: cameraEnabled=${launch.isCameraEnabled()}")
            micAuthLiveData.value = Pair(2, launch.isCameraEnabled())
        }
    }

    /**
     * 媒体控制上报
     */
    fun submitControlState(params: Map<String, Any>) {
        // 检查是否是麦克风操作，如果是则更新本地麦克风状态
        val controlType = params["control_type"] as? Int
        // The as? casts give null for values that are not Int, such as Long or Double. A non-Int
        // control_type skips the update. A missing or non-Int control_action counts as off (2).
        if (controlType == 2) {
            // 麦克风操作：更新本地状态
            val controlAction = params["control_action"] as? Int
            localMicState = if (controlAction == 1) 1 else 2 // 1=开启，2=关闭
            Logger.information("PkGroupingViewModel", "更新本地麦克风状态: $localMicState")
        }
        
        logMessage("info", "PK 媒体控制上报请求: params=$params")
        // The report runs asynchronously in viewModelScope, and the local state above has already
        // changed before it completes.
        viewModelScope.launch { reportControlState(params) }
    }

    /**
     * 设置自己摄像头是否禁用（初始化时）
     */
    fun setCameraMuted(value: Boolean) {
        // Read by onAudioVolumeIndication, where a disabled camera also stops evaluation.
        cameraMuted = value
    }

    /**
     * 根据分数转换规则查询对应的转换分数
     * @param originalScore 原始分数
     * @return 转换后的分数，如果无法转换则返回 NO_SCORE（0）
     */
    private fun convertScore(originalScore: Int): Int {
        // 确保launchInfo不为空且scoreConvertMap不为null
        val convertMap = launchInfo?.scoreConvertMap ?: return NO_SCORE
        
        // 遍历分数转换规则
        convertMap.forEachIndexed { index, rule ->
            val converted = index + 1
            
            // 左闭右开区间
            if (originalScore >= rule.min && originalScore < rule.max) {
                Logger.information("PkGroupingViewModel", "分数转换: $originalScore -> $converted (区间: [${rule.min}, ${rule.max}))")
                // The result is the 1-based position of the first rule whose half-open range holds
                // the score, so rule order decides the result when ranges overlap.
                return converted
            }
        }
        
        // 如果未找到匹配的区间，返回 NO_SCORE
        Logger.error("PkGroupingViewModel", "分数 $originalScore 不在任何转换区间内")
        return NO_SCORE
    }

    /**
     * 处理语音测评结果回调
     * 根据分数转换规则查询对应的转换分数，然后推送分数
     */
    private fun onAudioScoreReceived(score: Int) {
        // 转换逻辑在 convertAndPushScore() 中处理
        convertAndPushScore(score)
    }

    /**
     * Tears down the channel, timers and evaluation when the view model is destroyed, through the
     * same resetPk used for the end signal.
     */
    override fun onCleared() {
        super.onCleared()
        resetPk()
    }


}
