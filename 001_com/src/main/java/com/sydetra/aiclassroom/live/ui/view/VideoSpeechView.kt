/*
 * Shows a student's on-stage speaking panel with mic and camera buttons and a local preview, and
 * publishes the student's audio and video to an RTC channel while the server's push flag asks for
 * it. The host calls initRtcSpeechView for the user id, updateData to start a session and request
 * permissions, and onStreamData for the channel, token and push flag; applyState then sets the
 * buttons and may join the channel. Later server updates go through handleDataChange and
 * updateStreamStatus, which recompute whether each device is allowed. The RTC listener marks the
 * channel joined and re-sends mute flags, and detaching cancels timers, leaves the channel and
 * notifies eventListener.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.classroom.log.ClassroomLogger
import app.classroom.util.ToastHelper
import app.classroom.util.UiTextUtils
import app.databinding.VideoSpeechBinding
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.parse.PushStreamConfigBean
import com.sydetra.aiclassroom.live.bean.parse.VideoSpeechBean
import com.sydetra.aiclassroom.live.bean.parse.VideoSpeechStreamBean
import com.sydetra.aiclassroom.live.enums.MediaViewState
import com.sydetra.aiclassroom.live.ui.dialog.PermissionSettingDialog
import com.sydetra.aiclassroom.live.ui.dialog.PermissionTipsDialog
import com.sydetra.component.rtc.AbsRtcEventListener
import com.sydetra.component.rtc.RtcManager
import com.sydetra.component.rtc.bean.ChannelParams
import com.sydetra.component.rtc.bean.VideoStreamConfig
import com.sydetra.component.rtc.bean.VoiceVolumeInfo
import com.sydetra.component.rtc.enums.UserRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.request.PermissionRequester

class VideoSpeechView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent puts the layout's children directly inside this
     * FrameLayout.
     */
    private val binding = VideoSpeechBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Runs the close-button timer and the tips animation on the main thread; it is cancelled in
     * onDetachedFromWindow.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * 是否已经开始了上台发言~
     */
    private var speechStarted = false

    /**
     * 是否已经加入了上台发言频道
     */
    private var isChannelJoined = false

    /**
     * 上台发言信息
     */
    private var speechData: VideoSpeechBean? = null

    /**
     * 上台发言推流数据
     */
    private var streamData: VideoSpeechStreamBean? = null

    /**
     * Set from the permission result in updateData and from a granted camera click; applyState and
     * onJoinChannelSuccess read it.
     */
    private var cameraGranted = false

    /**
     * Set only from the permission result in updateData; together with cameraGranted it decides
     * the flag passed to onViewDetached.
     */
    private var micGranted = false

    /**
     * Set by initRtcSpeechView. While it is empty, muteStream and updateStreamStatus return early;
     * the auth checks parse it to Int and fall back to 0 when it is not numeric.
     */
    private var userId = ""

    /**
     * 根据权限和禁用名单判断是否可用
     */
    private var micEnabled = true

    /**
     * 根据权限和禁用名单判断是否可用
     */
    private var cameraEnabled = true

    /**
     * One instance serves every joinChannel call; onStreamData overwrites its token and channelId
     * on each new stream data, so both are set before applyState or updateStreamStatus requests a
     * join.
     */
    private val channelParams = ChannelParams().apply {
        // 上台发言，不需要拉流~~~
        autoSubscribeVideo = false
        autoSubscribeAudio = false
    }

    /**
     * Default encoder settings; setPublishSteamConfig overwrites them, and they are sent with
     * setVideoEncoderConfiguration right after each join request, so a new config is applied at
     * the next join.
     */
    private val streamConfig = VideoStreamConfig().apply {
        dimensionWidth = 320
        dimensionHeight = 240
        framerate = 15
    }

    /**
     * 事件监听器
     */
    var eventListener: SpeechListener? = null

    /**
     * As the click handlers call it, media type 1 is the camera and 2 the microphone, and state 1
     * follows a granted turn-on while 2 follows a user turn-off; muteStream numbers the types the
     * other way, 1 for audio and 2 for video.
     */
    interface SpeechListener {

        /**
         * 媒体状态变更（麦克风/相机），通知直播view层，媒体状态变更（开启/关闭）
         * @param type 媒体类型（音频/视频）
         * @param state 媒体状态
         */
        fun onMediaStateChanged(type: Int, state: Int)

        /**
         * 用户主动关闭了上台发言
         */
        fun onCloseClicked()

        /**
         * 上台发言开始了~
         */
        fun onSpeechStarted()

        /**
         * 上台发言view被Detached时，通知直播界面
         * @param detached 是否已授权麦克风或相机权限
         */
        fun onViewDetached(detached: Boolean)
    }

    /**
     * Rtc 事件监听器
     */
    private val rtcEventListener = object : AbsRtcEventListener() {
        // Errors are only logged; the joined flag and the buttons stay as they were.
        override fun onError(code: Int, message: String?) {
            super.onError(code, message)
            log("error", "onError, code=$code, message=$message")
        }

        override fun onJoinChannelSuccess(channel: String, uid: String) {
            super.onJoinChannelSuccess(channel, uid)
            // Callbacks for any other channel are ignored, because channelParams.channelId may
            // already hold a newer channel set by onStreamData.
            if (!channel.isNullOrEmpty() && channelParams.channelId == channel) {
                if (!isAttachedToWindow) {
                    // The view left the window while the join was pending, so the channel is left
                    // right away instead of publishing.
                    RtcManager.instance.leaveChannel(channel)
                    return
                }
                log("info", "加入上台发言频道成功！channel=$channel")
                // muteStream does nothing until this flag is true, so it is set before the two
                // mute calls below.
                isChannelJoined = true
                RtcManager.instance.setUserRole(channel, uid, UserRole.ANCHOR)
                // Volume evaluation is turned on with an interval argument of 300 so that
                // onAudioVolumeIndication can drive the mic animation.
                RtcManager.instance.enableAudioVolumeEvaluation(channelParams.channelId, true, 300)

                // Mute changes made before the join were dropped by muteStream, so the current
                // button states are sent now: type 1 audio, type 2 video.
                muteStream(1, !binding.mic.isMediaOn)
                muteStream(2, !binding.camera.isMediaOn)

                // 如果允许上台发言，相机按钮是开启的，就不需要显示【未授权】界面
                if (cameraGranted && cameraEnabled && binding.camera.isMediaOn) {
                    binding.noPermissionLayout.visibility = INVISIBLE
                }
            }
        }

        // Clearing the flag lets a later applyState or push-flag change join again; the mic
        // animation is reset to DEFAULT_VALUE.
        override fun onLeaveChannelSuccess() {
            super.onLeaveChannelSuccess()
            log(
                "info",
                "离开上台发言频道成功：channel=${channelParams.channelId}"
            )
            isChannelJoined = false
            binding.mic.updateVolumeAnimation(DEFAULT_VALUE)
        }

        override fun onAudioVolumeIndication(volumes: MutableList<VoiceVolumeInfo>) {
            super.onAudioVolumeIndication(volumes)
            volumes.forEach {
                // Only readings of 10 or more update the animation; a reading of 8 leaves the last
                // level in place.
                if (it.volume >= 10 && (channelParams.channelId.isNotEmpty() || it.uid != "0")) {
                    binding.mic.updateVolumeAnimation(it.volume)
                }
            }
        }
    }

    init {
        binding.closeButton.setOnClickListener(this::onCloseClick)
        binding.mic.setOnClickListener(this::onMicClick)
        // Only an actual change re-sends the audio mute flag; from == to is ignored.
        binding.mic.setOnStateChangedListener { from, to ->
            if (from == to) {
                return@setOnStateChangedListener
            }
            val audioEnable = MediaViewState.ENABLED == to
            val type = 1
            muteStream(type, !audioEnable)
        }
        binding.camera.setOnClickListener(this::onCameraClick)
        // Besides the video mute flag, the camera state also starts or stops the local preview and
        // hides or shows the no-permission overlay.
        binding.camera.setOnStateChangedListener { from, to ->
            if (from == to) {
                return@setOnStateChangedListener
            }
            log("info", "摄像头媒体状态变化，from=$from，to=$to")
            if (to == MediaViewState.ENABLED) {
                RtcManager.instance.startPreview()
                binding.noPermissionLayout.visibility = INVISIBLE
            } else {
                binding.noPermissionLayout.visibility = VISIBLE
                RtcManager.instance.stopPreview()
            }
            val videoEnable = MediaViewState.ENABLED == to
            val type = 2
            muteStream(type, !videoEnable)
        }
        setBackgroundResource(R.drawable.ds_shape_video_speech_bg)
        UiTextUtils.setRoundedOutline(this, 4f)
    }

    /**
     * Cancelling the scope stops a pending close timer or tips animation, and clearing
     * speechStarted makes a still-pending permission callback from updateData return early. The
     * channel is left here only if already joined; a join still pending is left in
     * onJoinChannelSuccess through its isAttachedToWindow check. onViewDetached gets true when
     * either permission was granted.
     */
    override fun onDetachedFromWindow() {
        scope.coroutineContext.cancel()
        scope.cancel()
        super.onDetachedFromWindow()
        speechStarted = false
        if (isChannelJoined) {
            log("info", "准备离开上台发言频道：${channelParams.channelId}")
            RtcManager.instance.leaveChannel(channelParams.channelId)
        }
        RtcManager.instance.unbindLocalUserVideo(userId, true)
        eventListener?.onViewDetached(micGranted || cameraGranted)
    }

    /**
     * Every message is reported under the "StageToSpeak" event with the text in a "msg" entry.
     */
    private fun log(level: String, msg: String) {
        ClassroomLogger.reportEvent(level, "StageToSpeak", linkedMapOf("msg" to msg))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Does nothing until updateData has stored speechData. Each button gets state 1 when its
     * permission is granted and 2 otherwise, then the allow rules and mute flags are reapplied;
     * the mute calls have no effect until the channel is joined. The channel is joined only when
     * isPushStream is 1 and it is not already joined, while the preview follows the camera button
     * either way.
     */
    private fun applyState() {
        if (speechData == null) {
            return
        }

        binding.mic.changeState(if (micGranted) 1 else 2)
        updateMicState()
        val audioMuted = !binding.mic.isMediaOn
        val audioType = 1
        muteStream(audioType, audioMuted)

        binding.camera.changeState(if (cameraGranted) 1 else 2)
        updateCameraState()
        val videoMuted = !binding.camera.isMediaOn
        val videoType = 2
        muteStream(videoType, videoMuted)

        val shouldPushStream = streamData != null && streamData?.isPushStream == 1

        // 如果需要推流，且未加入频道~~~
        if (shouldPushStream && !isChannelJoined) {
            log("info", "准备加入上台发言频道：channelId=${streamData?.subRtcChannelId}")
            RtcManager.instance.apply {
                val channelId = channelParams.channelId
                val appContext = context.applicationContext
                joinChannel(appContext, channelParams, rtcEventListener)
                // The encoder config and the mixed-stream stop are issued right after the join
                // request, before onJoinChannelSuccess has arrived.
                setVideoEncoderConfiguration(channelId, streamConfig)
                stopPublishMixSteam(channelId)
            }
        }

        // The preview is decided apart from pushing, so the student can see the camera image even
        // while isPushStream is not 1.
        if (binding.camera.currentState == MediaViewState.ENABLED) {
            // 摄像头处于开启状态，直接开启相机预览
            log("info", "不需要加入频道推流，但是有权限，开启相机预览")
            RtcManager.instance.startPreview()
            binding.noPermissionLayout.visibility = INVISIBLE
        } else {
            // 关闭相机预览
            RtcManager.instance.stopPreview()
            binding.noPermissionLayout.visibility = VISIBLE
        }
        if (!cameraGranted) {
            log("info", "用户拒绝了权限，无法显示相机画面")
        }
    }

    /**
     * Type 1 mutes audio and type 2 video; any other type does nothing. Nothing is sent while the
     * channel id or userId is empty or the channel is not joined, which is why
     * onJoinChannelSuccess sends both flags again.
     */
    private fun muteStream(type: Int, muted: Boolean) {
        val channelId = channelParams.channelId
        if (channelId.isNullOrEmpty() || userId.isEmpty()) {
            // 参数缺省，无法修改推流状态
            return
        }
        if (!isChannelJoined) {
            // 用户未加入频道，无需修改推流状态
            return
        }
        when (type) {
            1 -> {
                val action = if (muted) "禁止" else "恢复"
                log("info", "${action}音频推流. channelId= $channelId")
                RtcManager.instance.muteLocalAudioStream(channelId, muted)
            }
            2 -> {
                val action = if (muted) "禁止" else "恢复"
                log("info", "${action}视频推流. channelId= $channelId")
                RtcManager.instance.muteLocalVideoStream(channelId, muted)
            }
        }
    }

    /**
     * 处理上台发言推流数据的变更
     */
    fun updateStreamStatus(serverData: VideoSpeechStreamBean) {
        // Without a userId the new stream data is not stored at all.
        if (userId.isEmpty()) {
            log("error", "无法更新上台发言推流状态，原因：userId 缺省")
            return
        }

        // The old push flag is read before streamData is replaced; with no earlier data it counts
        // as 2, so a first update with isPushStream 1 joins and one with 2 returns with no change.
        val oldPushStream = streamData?.isPushStream ?: 2
        streamData = serverData

        // Action types 2 and 3 only re-check the mic or camera against the new auth lists; the
        // push flag is not compared for them.
        if (2 == serverData.actionType) {
            // 更新麦克风可用状态
            updateMicState()
            return
        }

        if (3 == serverData.actionType) {
            // 更新摄像头可用状态
            updateCameraState()
            return
        }

        if (1 == serverData.actionType) {
            // 上台发言状态改变~
            if (oldPushStream == serverData.isPushStream) {
                return
            }

            if (serverData.isPushStream == 1) {
                // 需要推流~加入频道~
                log(
                    "info",
                    "上台发言推流状态变更，准备加入上台发言频道：channelId= ${serverData.subRtcChannelId}"
                )
                RtcManager.instance.apply {
                    val channelId = channelParams.channelId
                    val appContext = context.applicationContext
                    // The join uses channelParams, which onStreamData has already filled with the
                    // new token and subRtcChannelId.
                    joinChannel(appContext, channelParams, rtcEventListener)
                    setVideoEncoderConfiguration(channelId, streamConfig)
                    stopPublishMixSteam(channelId)
                }
            } else {
                // 禁止推流~离开频道~
                val channelId = channelParams.channelId
                // Both streams are muted before leaving; isChannelJoined is cleared later, in
                // onLeaveChannelSuccess.
                RtcManager.instance.muteLocalAudioStream(channelId, true)
                RtcManager.instance.muteLocalVideoStream(channelId, true)
                log(
                    "info",
                    "上台发言推流状态变更，准备离开上台发言频道：channelId= ${serverData.subRtcChannelId}"
                )
                RtcManager.instance.leaveChannel(channelParams.channelId)
            }
        }
    }

    /**
     * Null data and data equal to the stored data are ignored. For new data, token and channel id
     * go into channelParams first; if nothing is stored yet or the stored sessionId is 0, the data
     * is stored and applied in full, otherwise it is handled as a change by updateStreamStatus.
     */
    fun onStreamData(token: String, serverData: VideoSpeechStreamBean?) {
        if (serverData != null && streamData != serverData) {
            // 每次接收到数据后，更新token
            channelParams.token = token
            channelParams.channelId = serverData.subRtcChannelId
            log("info", "接收到上台发言推流数据：$serverData")
            // 第一次上台发言数据推流数据更变，不需要走状态变更逻辑，直接设置并且应用就可以了~
            if (streamData == null || streamData!!.sessionId == 0) {
                streamData = serverData
                applyState()
            } else {
                // 上台发言推流状态变更~
                updateStreamStatus(serverData)
            }
        }
    }

    fun updateCameraState() {
        // A non-numeric userId such as "s12" becomes 0 and is then looked up in the list as 0.
        val uid = try {
            userId.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        // Missing speechData counts as allowed (1); any value other than 1 counts as not allowed.
        val bAllow = speechData?.cameraAuth ?: 1
        val cameraAuth = if (1 == bAllow) {
            1
        } else {
            0
        }
        // The camera is enabled only when cameraAuth is 1 and the uid is not in cameraAuthList;
        // cameraAuth 1 with uid 42 in the list gives enable false.
        val isToastEnable = streamData?.cameraAuthList?.contains(uid) == true
        val enable = cameraAuth != 0 && !isToastEnable
        // 没有变化
        if (cameraEnabled == enable) {
            log("info", "摄像头禁用状态没有变化，不做处理！cameraEnable=$cameraEnabled")
            return
        }
        log("info", "摄像头可用状态（cameraEnable）变化，old=$cameraEnabled，new=$enable")
        cameraEnabled = enable
        binding.camera.applyDisabled(!cameraEnabled)
    }


    /**
     * Called by updateData once a session exists. newSpeech is stored whatever its actionType;
     * only type 2 re-checks the mic and type 3 the camera, and other types are only logged.
     */
    fun handleDataChange(newSpeech: VideoSpeechBean) {
        if (speechData == newSpeech) {
            // 数据一致，不需要处理~
            return
        }
        val old1 = speechData?.cameraAuth
        val old2 = speechData?.micAuth

        speechData = newSpeech
        if (newSpeech.actionType == 2) {
            val new2 = speechData?.micAuth
            log(
                "info", "主讲/导播变更麦克风权限(micAuth)，old=$old2，new=$new2"
            )
            updateMicState()
        } else if (newSpeech.actionType == 3) {
            val new1 = speechData?.cameraAuth
            log(
                "info", "主讲/导播变更摄像头权限(cameraAuth)，old=$old1，new=$new1"
            )
            updateCameraState()
        } else {
            log("warn", "上台发言数据变更，未识别到的动作。$newSpeech")
        }
    }

    /**
     * Same rule as updateCameraState but with micAuth and micAuthList; on a change the volume
     * animation is also reset to 0.
     */
    fun updateMicState() {
        val uid = try {
            userId.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        val bAllow = speechData?.micAuth ?: 1
        val micAuth = if (1 == bAllow) {
            1
        } else {
            0
        }
        val isToastEnable = streamData?.micAuthList?.contains(uid) == true
        val enable = micAuth != 0 && !isToastEnable
        // 没有变化
        if (micEnabled == enable) {
            log("info", "麦克风禁用状态没有变化，不做处理！micEnable=$micEnabled")
            return
        }
        log("info", "麦克风可用状态（micEnable）变化，old=$micEnabled，new=$enable")
        micEnabled = enable
        binding.mic.applyDisabled(!micEnabled)
        binding.mic.updateVolumeAnimation(0)
    }

    /**
     * While the stored data has no nonzero sessionId, a call starts a session: it sets
     * speechStarted, schedules the close button and requests both permissions. Once a session
     * exists, calls with different data go to handleDataChange.
     */
    fun updateData(newSpeech: VideoSpeechBean) {
        if (speechData == newSpeech) {
            // 数据一致，不需要处理~
            return
        }

        val sessionId = speechData?.sessionId ?: 0

        if (sessionId != 0) {
            // 非首次打开上台发言，接收到的数据是主讲、导播变更麦克风/摄像头权限~
            handleDataChange(newSpeech)
            return
        }

        // 首次接收到上台发言数据
        speechStarted = true
        speechData = newSpeech

        // 多次调用，以最后一次调用为准
        scope.coroutineContext.cancelChildren()

        scope.launch {
            // With canCloseSecond 5 the close button appears after 5000 ms.
            delay(newSpeech.canCloseSecond * 1000L)
            log(
                "info",
                "定时时间（${newSpeech.canCloseSecond}s）结束，显示'关闭'按钮"
            )
            binding.closeButton.visibility = VISIBLE
        }

        // 请求摄像头、麦克风权限，如果被拒绝，则不可用
        requestPermissions(
            listOf(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
            )
        ) { granted, denied ->
            if (!speechStarted) {
                log("info", "权限申请结束时老师已经结束了上台发言")
                return@requestPermissions
            }

            // 授权或者排除权限列表中，无麦克风与相机权限。说明允许了权限，即state=Enable
            micGranted = granted || !denied.contains(Manifest.permission.RECORD_AUDIO)
            cameraGranted = granted || !denied.contains(Manifest.permission.CAMERA)
            log(
                "info",
                "权限请求结果。mic=$micGranted，camera=$cameraGranted"
            )

            if (granted || denied.size < 2) {
                eventListener?.onSpeechStarted()
                showTipsView()
            }

            applyState()
        }
    }

    /**
     * The view's context must be a FragmentActivity, or the cast throws. The explanation dialog is
     * shown only when the library passes push as true, and a denial shows a settings dialog. The
     * result reaches function only while the view is attached, so results that come after a detach
     * are dropped.
     */
    fun requestPermissions(list: List<String>, function: (Boolean, MutableList<String>) -> Unit) {
        val activity = context as FragmentActivity
        PermissionRequester.from(activity).permissions(list).explainBeforeRequest()
            .onExplainReason { rationaleScope, deniedList, push ->
                if (push) {
                    val appName = UiTextUtils.getAppName(context)
                    val message = "是否允许${appName}申请相机权限、麦克风权限用于上台发言"
                    rationaleScope.showReasonDialog(PermissionTipsDialog(activity, message, deniedList))
                }
            }.onDenied { deniedScope, deniedList ->
                val appName = UiTextUtils.getAppName(context)
                val message = "$appName" + "申请相机权限、麦克风权限用于上台发言，需要您在设置页面打开相机权限"
                deniedScope.showSettingsDialog(
                    PermissionSettingDialog(activity, message, deniedList)
                )
            }.request { result, _, denied ->
                if (context != null && isAttachedToWindow) {
                    function(result, denied)
                }
            }
    }

    /** The local student who speaks, and the name shown under the preview. */
    fun initRtcSpeechView(uid: String, name: String) {
        userId = uid
        binding.studentName.text = name
    }

    /**
     * A null bean keeps the current settings; otherwise frame rate, bitrate, width and height are
     * all replaced.
     */
    fun setPublishSteamConfig(bean: PushStreamConfigBean?) {
        if (bean != null) {
            streamConfig.apply {
                framerate = bean.fps
                bitrate = bean.bitrate
                dimensionWidth = bean.width
                dimensionHeight = bean.height
            }
            log("info", "设置学生上台发言推流配置：$bean")
        }
    }

    /**
     * The tips appear 1200 ms after the call and hide 1000 ms later; cancelling the scope stops
     * either step.
     */
    private fun showTipsView() {
        scope.launch {
            delay(1200)
            binding.tips.visibility = VISIBLE
            delay(1000)
            binding.tips.visibility = GONE
        }
    }

    /**
     * Only notifies the listener; this view neither leaves the channel nor hides itself here, and
     * the cleanup runs on detach.
     */
    private fun onCloseClick(view: View) {
        log("info", "用户点击关闭按钮，主动关闭了上台发言")
        eventListener?.onCloseClicked()
    }

    /**
     * A disabled mic shows a toast, an enabled one is turned off and reported as (2, 2), and any
     * other state asks for the mic permission and turns on only if it is granted. A resulting
     * state change reaches muteStream through the listener set in init.
     */
    private fun onMicClick(view: View) {
        when (binding.mic.currentState) {
            MediaViewState.DISABLED -> {
                ToastHelper.showToast("别着急，一会老师请你上台哦~", 0, 3)
            }
            MediaViewState.ENABLED -> {
                // 麦克风开启了，点击关闭麦克风~
                binding.mic.changeState(2)
                eventListener?.onMediaStateChanged(2, 2)
            }
            else -> {
                // 麦克风关闭了，请求权限
                requestPermissions(listOf(Manifest.permission.RECORD_AUDIO)) { granted, _ ->
                    if (granted) {
                        binding.mic.changeState(1)
                        eventListener?.onMediaStateChanged(
                            2,
                            1
                        )
                    }
                }
            }
        }
    }

    /**
     * Works like onMicClick but reports type 1, and a granted request also sets cameraGranted so
     * that applyState and onJoinChannelSuccess see it.
     */
    private fun onCameraClick(view: View) {
        when (binding.camera.currentState) {
            MediaViewState.DISABLED -> {
                ToastHelper.showToast("别着急，一会老师请你上台哦~", 0, 3)
            }
            MediaViewState.ENABLED -> {
                // 摄像头开启了，点击关闭摄像头~
                binding.camera.changeState(2)
                eventListener?.onMediaStateChanged(1, 2)
            }
            else -> {
                // 摄像头关闭了，请求权限
                requestPermissions(listOf(Manifest.permission.CAMERA)) { granted, _ ->
                    if (granted) {
                        cameraGranted = true
                        binding.camera.changeState(1)
                        eventListener?.onMediaStateChanged(
                            1,
                            1
                        )
                    }
                }
            }
        }
    }
}
