/*
 * Runs one interactive session. It loads the session data and config, joins a voice channel as an
 * anchor, counts local speech from volume callbacks and reports the results to the server.
 * initialData fetches info and config in parallel, downloads media, parses subtitles and publishes
 * the combined bean through preloadLiveData. That bean's rtcBean then feeds startRtcEngine, which
 * initialises the engine, logs in and joins. The channel listener posts join, error and
 * network-quality results to LiveData and increments speakTime, which mimeMexReport later sends.
 * The microphone stays muted after joining until startPublishStream or pauseOrResumePublishStream
 * unmutes it, and release stops publishing before leaving the channel and destroying the engine.
 */
package com.tellatec.talnonor.mimemex.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.core.Logger
import com.blankj.utilcode.util.GsonUtils
import com.sydetra.aiclassroom.manager.ClassroomLogPathOption
import com.sydetra.component.rtc.AbsRtcEventListener
import com.sydetra.component.rtc.RtcEventListener
import com.sydetra.component.rtc.RtcManager
import com.sydetra.component.rtc.bean.ChannelParams
import com.sydetra.component.rtc.bean.RtcConfig
import com.sydetra.component.rtc.bean.VoiceVolumeInfo
import com.sydetra.component.rtc.enums.UserRole
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.helper.retryOnException
import com.tellatec.talnonor.mimemex.data.model.RTCBean
import com.tellatec.talnonor.mimemex.data.model.MimeMexBusinessBean
import com.tellatec.talnonor.mimemex.data.model.MimeMexConfig
import com.tellatec.talnonor.mimemex.data.model.MimeMexInfoBean
import com.tellatec.talnonor.mimemex.data.model.MimeMexReportRequestBean
import com.tellatec.talnonor.mimemex.data.repo.MimeMexRepo
import com.tellatec.talnonor.mimemex.util.SubtitleDataParser
import com.tellatec.talnonor.mimemex.util.MimeMexDataDownloadUtils
import com.tellatec.talnonor.mimemex.util.MimeMexLogger
import com.tellatec.uicomponent.model.UiState
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

class MimeMexViewModel : BaseViewModel() {
    private val TAG = "MimeMexViewModel"

    /**
     * Receives a UiState with state 1 when initialData starts, state 3 on a failure, and state 2
     * carrying the MimeMexBusinessBean on success.
     */
    val preloadLiveData = MutableLiveData<UiState<MimeMexBusinessBean>>()

    //声音检测到用户开始说话次数
    var speakTime = 0

    //加入频道结果
    val joinChannelResultLiveData = MutableLiveData<Pair<Boolean, String>>()

    //云端录制结果
    val cloudRecordResultLiveData = MutableLiveData<Pair<Boolean, String>>()

    //声网网络质量回调：是否网络很差、网络质量、描述
    val networkQualityLiveData = MutableLiveData<Triple<Boolean, Int, String>>()

    /**
     * Volume threshold for counting speech. It stays 100 until initialData copies
     * configBean.pitchThres into it, so indications before that compare against 100.
     */
    private var pitchThres = 100

    //声网回调
    private val mRtcEventListener: RtcEventListener = object : AbsRtcEventListener() {
        // Any engine error is posted as a failed join with the generic retry message, so
        // joinChannelResultLiveData observers can't tell an engine error from a failed join.
        override fun onError(err: Int, message: String?) {
            super.onError(err, message)
            MimeMexLogger.log("warn", "RTC onError $err, $message")
            joinChannelResultLiveData.value = Pair(false, "网络繁忙,请稍后重试")
        }

        override fun onLeaveChannelSuccess() {
            super.onLeaveChannelSuccess()
            // Preview is stopped only once the leave is confirmed, which release triggers through
            // leaveChannel.
            RtcManager.instance.stopPreview()
        }

        // The local track stays muted after joining; speech only reaches the channel after
        // startPublishStream, or pauseOrResumePublishStream with push true, unmutes it.
        override fun onJoinChannelSuccess(channel: String, uid: String) {
            super.onJoinChannelSuccess(channel, uid)
            // 确保麦克风默认是静音状态
            RtcManager.instance.muteLocalAudioStream(channel, true)
            MimeMexLogger.log("info", "RTC加入频道成功")
            // 通知加入成功
            joinChannelResultLiveData.value = Pair(true, "")
        }

        override fun onNetworkQuality(rxQuality: Int, desc: String) {
            super.onNetworkQuality(rxQuality, desc)
            // The connection is flagged as poor only when both conditions hold. For example, (5,
            // "糟糕") posts true, while (6, any other text) or (4, "糟糕") posts false.
            if (desc == "糟糕" && rxQuality >= 5) {
                networkQualityLiveData.value = Triple(true, rxQuality, desc)
            } else {
                networkQualityLiveData.value = Triple(false, rxQuality, desc)
            }
        }

        override fun onAudioVolumeIndication(volumes: MutableList<VoiceVolumeInfo>) {
            super.onAudioVolumeIndication(volumes)
            // uid 为 "0" 表示本地用户
            val localAudioVolumeIndication =
                volumes.find { it.uid == "0" }
            // Indications without a local entry are ignored entirely.
            localAudioVolumeIndication?.also {
                Logger.d(
                    TAG,
                    "onAudioVolumeIndication uid: ${it.uid} volume: ${it.volume}" + "   vad: ${it.vad}"
                )
                // With threshold 100, vad 1 and volume 120 counts one speech event. vad 1 and
                // volume 100 matches neither branch, because the first needs volume above the
                // threshold and the second needs vad 0 or volume below it, so nothing is logged.
                // Each qualifying callback adds one, so sustained speech adds one per indication.
                val vad = it.vad
                val volume = it.volume
                // 检测本地用户是否开始说话
                // vad:音频信号的前端静音检测/
                // 0：本地用户未说话，即“静音”；
                // 1：本地用户正在说话，即“不是静音”。
                if (vad == 1 && volume > pitchThres) {
                    Logger.d(TAG, "检测到本地用户开始说话 vad:$vad，volume $volume")
                    // Nothing shown resets this count. mimeMexReport sends whatever has
                    // accumulated since the view model was created.
                    speakTime++
                } else if (vad == 0 || volume < pitchThres) {
                    Logger.d(
                        TAG,
                        "检测到本地用户停止说话（vad:$vad，volume $volume"
                    )
                }
            }
        }
    }

    /**
     * 初始化声网
     */
    fun startRtcEngine(context: Context, rtcBean: RTCBean) {
        try {
            //已加入频道则直接通知成功
            if (joinChannelResultLiveData.value?.first == true) {
                // Re-posts success with the current time in milliseconds in place of the usual
                // empty string, and skips initialising and joining.
                joinChannelResultLiveData.value =
                    Pair(true, System.currentTimeMillis().toString())
                return
            }
            // 参数配置
            val config = RtcConfig().apply {
                this.appId = rtcBean.appId;
                //设置日志路径
                this.logFilePath =
                    ClassroomLogPathOption.rtcLogPath + File.separator + "agoraRtcSdk.log"
                this.decoderType = 0
                this.protocolType = 0
            }
            // The order is fixed: initialise the engine, then log in, then join. An exception at
            // any of these steps posts a failed join and skips the steps after it.
            RtcManager.instance.initEngine(context.applicationContext, config)//初始化SDK和RTM
            RtcManager.instance.login(rtcBean.uid)
            MimeMexLogger.log("info", "RTC 引擎初始化成功 uid: ${rtcBean.uid}")
            joinChannel(context, rtcBean.channelId, rtcBean.uid, rtcBean.token)
        } catch (e: Exception) {
            MimeMexLogger.log("warn", "RTC初始化引擎失败 $e")
            joinChannelResultLiveData.value = Pair(false, "网络繁忙,请稍后重试")
        }
    }

    /**
     * 加入音视频频道
     */
    private fun joinChannel(context: Context, channelId: String?, uid: String?, token: String?) {
        try {
            // 在 RTC 通道加入前配置以下优化选项（参数设为 0）
            val parameters = listOf(
                "{\"che.audio.aec.startup_suppress_time\":0}"
            )
            RtcManager.instance.applyOtherOptions(parameters)
            MimeMexLogger.log(
                "info",
                "开始加入频道 channelId："
                        + channelId + "  uid:" + uid + " "
            )
            //spark透传音频设置,0：只录原始音频。 1：只录音频处理后的音频。 2：既录原始音频，又录音频处理后的音频。
            RtcManager.instance.setRecordingAudioFrameParameters(16000, 1, 0, 160)
            // Null channel and user ids become empty strings, while the token is passed as given,
            // including null.
            val factory = ChannelParams().apply {
                this.channelId = channelId.orEmpty()
                this.userId = uid.orEmpty()
                this.token = token
                this.role = UserRole.ANCHOR  // 主播角色
                this.publishCameraTrack = false // 不采集摄像头
                this.publishMicrophoneTrack = true // 开始采集声音
            }
            // Join success and failure for this channel are reported later through
            // mRtcEventListener; this call does not post a result by itself.
            RtcManager.instance.joinChannel(
                context,
                factory,
                mRtcEventListener
            )
        } catch (e: Exception) {
            MimeMexLogger.log(
                "warn",
                "加入频道异常 ${e.message} channelId："
                        + channelId + "  uid:" + uid + " "
            )
            // Failures are reported the same way as in startRtcEngine. Because this catch handles
            // them, the outer catch there never sees exceptions from joining.
            joinChannelResultLiveData.value = Pair(false, "网络繁忙,请稍后重试")
        }
    }

    /**
     * 离开声网和音视频
     */
    fun release(channelId: String) {
        // 1.停止推流
        stopPublishStream(channelId)
        // 2.离开频道
        RtcManager.instance?.leaveChannel(channelId)
        // 3.销毁声网引擎
        RtcManager.instance?.release()
    }

    /**
     * 停止推流
     */
    fun stopPublishStream(channelId: String) {
        // Switches off the volume evaluation that startPublishStream switched on. release calls
        // this before leaving the channel.
        RtcManager.instance.publishMediaPlayerStream(channelId, 0, false)
        RtcManager.instance.offAudioVolumeEvaluation(channelId)
        MimeMexLogger.log("info", "停止推流 channelId："
                        + channelId)
    }

    /**
     * 开始推流
     * @param mediaPlayerId 媒体播放器ID
     */
    fun startPublishStream(channelId: String, mediaPlayerId: Int?) {
        //开启媒体次轨道推流
        RtcManager.instance?.publishMediaPlayerStream(channelId, mediaPlayerId, true)
        //开启音量检测
        RtcManager.instance.enableAudioVolumeEvaluation(channelId, true, 1000)
        //解除音频静音状态（恢复音频采集）
        RtcManager.instance.muteLocalAudioStream(channelId, false)

    }

    /**
     * 暂停或恢复推流
     * @param push true:恢复推流；false:暂停推流
     */
    fun pauseOrResumePublishStream(channelId: String, mediaPlayerId: Int?, push: Boolean) {
        // Neither branch changes volume evaluation, which stays as startPublishStream or
        // stopPublishStream left it.
        if (push) {
            //解除音频静音状态（恢复音频采集）
            RtcManager.instance.muteLocalAudioStream(channelId, false)
            // 开启媒体轨道发布
            RtcManager.instance.publishMediaPlayerStream(channelId, mediaPlayerId, true)
        } else {
            //开始静音：禁止向远端发送语音时，需开启该状态
            RtcManager.instance.muteLocalAudioStream(channelId, true)
            // 停止媒体轨道发布
            RtcManager.instance.publishMediaPlayerStream(channelId, 0, false)
        }
    }

    /**
     * 脱口秀初始化数据
     * @param mimeMexId Int
     * @param source Int
     */
    fun initialData(mimeMexId: Int, source: Int) {
        // Posted synchronously, before the coroutine starts.
        preloadLiveData.value = UiState(state = 1)
        launch({
            MimeMexLogger.log("info", "脱口秀开始初始化数据 mimeMexId:$mimeMexId  source:$source")
            // Info and config are requested in parallel and awaitAll waits for both. The safe
            // casts turn a null or mismatched result into null, so a missing piece fails the whole
            // load.
            val infoResponse =
                async { MimeMexRepo.getMimeMexInfo(mimeMexId, source) }
            val configResponse =
                async { MimeMexRepo.getMimeMexConfig(mimeMexId) }
            val (infoData, configData) = awaitAll(infoResponse, configResponse)
            val infoBean = infoData as? MimeMexInfoBean
            val configBean = configData as? MimeMexConfig

            if (infoBean == null || configBean == null) {
                preloadLiveData.value = UiState(state = 3)
                MimeMexLogger.log("warn", "脱口秀初始化数据失败 null")
                return@launch
            }

            // Only selected fields are copied here; videoPath, subtitleCustomPath, pitchThres and
            // subtitleData are filled in by the later steps.
            val businessBean = MimeMexBusinessBean()
            businessBean.videoWidth = infoBean.videoWidth
            businessBean.videoHeight = infoBean.videoHeight
            businessBean.subtitleWordCount = infoBean.subtitleWordCount
            businessBean.interactId = infoBean.interactInfo.interactId
            businessBean.rtcBean = infoBean.interactInfo.rtcBean

            // The success callback stores the local video and subtitle paths. The failure callback
            // marks the load as failed and throws CancellationException to abandon the remaining
            // steps.
            MimeMexDataDownloadUtils.downloadMimeMexData(
                infoBean,
                { videoPath, subtitlePath ->
                    businessBean.videoPath = videoPath
                    businessBean.subtitleCustomPath = subtitlePath
                },
                {
                    preloadLiveData.value = UiState(state = 3)
                    throw CancellationException(it)
                }
            )

            businessBean.pitchThres = configBean.pitchThres
            // The configured threshold takes effect for volume checks only from here on, after the
            // download step.
            pitchThres = businessBean.pitchThres
            MimeMexLogger.log("info", "脱口秀接口数据：${GsonUtils.toJson(businessBean)}")

            // Relies on subtitleCustomPath having been set by the download success callback.
            businessBean.subtitleData =
                SubtitleDataParser.parseSubtitleFile(businessBean.subtitleCustomPath)

            preloadLiveData.value = UiState(state = 2, data = businessBean)
            MimeMexLogger.log("info", "脱口秀初始化数据成功")
        }, {
            // Errors from the block that reach this handler post state 3 and log the message.
            preloadLiveData.value = UiState(state = 3)
            MimeMexLogger.log("warn", "脱口秀初始化数据失败 ${it.message}")
        })
    }

    /**
     * 脱口秀发送互动数据
     * @param interactionDuration 花费时间
     * @param interactId 互动ID
     */
    fun mimeMexReport(
        interactionDuration: Int,
        interactId: Int,
        source: Int,
        lessonTaskId: Int,
        taskResourceId: Int,
        onCallBack: (success: Boolean, msg: String) -> Unit = { _, _ -> }
    ) {
        // The request is built before launching, so it carries speakTime as it stands at call
        // time; later speech is not included.
        val params = MimeMexReportRequestBean(
            interact_id = interactId,
            interaction_seconds = interactionDuration,
            interaction_voice_seconds = speakTime,
        ).apply {
            this.page_source = source
            // The lesson task id is kept only for page source 2. Source 2 with lessonTaskId 57
            // sends 57, while source 1 with the same id sends 0.
            this.lesson_task_id = if (this.page_source == 2) {
                lessonTaskId
            } else {
                0
            }
            this.task_resource_id = taskResourceId
        }

        MimeMexLogger.log("info", "脱口秀互动开始上报 params: ${GsonUtils.toJson(params)}")
        launch({
            // A null result is reported as a failure without retrying, since only exceptions reach
            // onRetry, which logs each failed attempt with its number.
            retryOnException(block = {
                MimeMexRepo.mimeMexReport(params)?.let {
                    onCallBack(true, "success")
                    MimeMexLogger.log("info", "脱口秀互动上报成功")
                } ?: run {
                    onCallBack(false, "网络异常请重试!")
                    MimeMexLogger.log("warn", "脱口秀互动上报失败 null")
                }
            }, onRetry = { e, attempt ->
                MimeMexLogger.log("info", "脱口秀互动上报失败${e.message}, 将重试第${attempt}次重试")
                Logger.e(TAG, "脱口秀互动上报失败: ${e.message}, 将重试第${attempt}次重试")
            })
        }, {
            // Reached when the launched block fails; the caller gets the exception message, or the
            // default message when there is none.
            onCallBack(false, it.message ?: "网络异常请重试!")
            MimeMexLogger.log("warn", "脱口秀互动上报失败 ${it.message}")
        })
    }

    /**
     * 开始云端录制
     * @param interactId Int
     */
    fun startCloudRecord(interactId: Int) {
        // Unlike the report and end calls, this request has no retry. A failure is posted as false
        // with the exception message or a default.
        launch({
            MimeMexRepo.startCloudRecord(interactId)
            cloudRecordResultLiveData.value = Pair(true, "")
            MimeMexLogger.log("info", "开始云端录制成功 interactId: $interactId")
        }, {
            cloudRecordResultLiveData.value = Pair(false, it.message ?: "网络异常请重试!")
            MimeMexLogger.log(
                "warn",
                "开始云端录制失败 interactId: $interactId  message: ${it.message}"
            )
        })
    }

    /**
     * 关闭云端录制
     * @param interactId Int
     */
    fun mimeMexInteractEnd(interactId: Int) {
        launch({
            //延迟1秒
            delay(1000L)
            // After a one-second pause, the end request goes through retryOnException. A null
            // result is simply not logged, and nothing is posted to observers on success or
            // failure.
            retryOnException(block = {
                MimeMexRepo.mimeMexInteractEnd(interactId)?.let {
                    MimeMexLogger.log("info", "关闭云录制成功 interactId: $interactId")
                }
            }, onRetry = { e, attempt ->
                MimeMexLogger.log("info", "关闭云录制失败${e.message}, 将重试第${attempt}次重试")
                Logger.e(TAG, "关闭云录制失败: ${e.message}, 将重试第${attempt}次重试")
            })
        }, {
            // Only logged; callers get no result for ending the recording.
            Logger.e(TAG, "关闭云录制失败  " + "${it.message}")
            MimeMexLogger.log(
                "warn",
                "关闭云录制失败 interactId: $interactId  ${it.message}"
            )
        })
    }

}
