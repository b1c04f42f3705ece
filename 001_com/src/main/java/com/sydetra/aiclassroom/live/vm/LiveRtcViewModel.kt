/*
 * Wraps the RTC engine for a live classroom page and turns its callbacks into LiveData that the
 * page observes. Setup runs readLocalUserLiveSetting to restore the stored line and protocol pair,
 * then initRtc to start the engine with that pair, then joinChannel2, which registers the single
 * rtcEventListener. Callbacks filter events by teacherUserId and localUserId, so these ids and
 * channelName must be set before joining. Remote video stats from the teacher feed detectStuck,
 * which keeps timed samples in streamMonitor and raises a prompt. changeLine and
 * rejoinChannelByMonitor apply new protocol and decoder options, leave, rejoin and persist the
 * choice to KeyValueStore.
 */
package com.sydetra.aiclassroom.live.vm

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydetra.aiclassroom.live.bean.LiveStuckDetectionResponse
import com.sydetra.aiclassroom.live.bean.VideoStreamMonitorBean
import com.sydetra.aiclassroom.live.enums.LineState
import com.sydetra.aiclassroom.live.manager.LineDefinitionManager
import com.sydetra.aiclassroom.manager.ClassroomLogPathOption
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.component.rtc.AbsRtcEventListener
import com.sydetra.component.rtc.RtcManager
import com.sydetra.component.rtc.bean.ChannelParams
import com.sydetra.component.rtc.bean.RtcConfig
import com.sydetra.component.rtc.bean.RtcConnectStats
import com.sydetra.component.rtc.bean.VideoStreamStats
import com.sydetra.component.rtc.bean.VoiceVolumeInfo
import com.sydetra.component.rtc.enums.UserRole
import com.sydetra.component.rtc.enums.VideoStreamType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.kvstore.KeyValueStore
import app.classroom.log.ClassroomLogger

/**
 * 封装直播页RTC相关的逻辑
 */
class LiveRtcViewModel : ViewModel() {

    /**
     * 连接状态
     */
    private val _connectionState = MutableLiveData<Int>()
    /**
     * Carries raw integer codes set by the listener; changeLine and rejoinChannelByMonitor move a
     * value of 3 back to 2 before rejoining.
     */
    val connectionStateData: LiveData<Int> = _connectionState

    /**
     * 老师uid
     */
    private val _teacherUid = MutableLiveData<String>()
    val teacherUidData: LiveData<String> = _teacherUid

    /**
     * 显示卡顿提示
     */
    private val _stuckPromptVisible = MutableLiveData(false)
    /**
     * Starts false; detectStuck sets it true and then stops sampling, and only resetStreamStats
     * sets it back to false.
     */
    val stuckPromptVisibleData: LiveData<Boolean> = _stuckPromptVisible

    /**
     * 网络状态
     */
    private val _networkQualityDesc = MutableLiveData<String>()
    val networkQualityDescData: LiveData<String> = _networkQualityDesc

    private val _rtcStats = MutableLiveData<RtcConnectStats>()
    val rtcStatsData: LiveData<RtcConnectStats> = _rtcStats

    private val _roleChangeRequest = MutableLiveData<Pair<String, Int>>()
    /**
     * Pairs a user id with an integer action: 1 when a remote user joins or the local role becomes
     * ANCHOR, 3 when a non-teacher user leaves.
     */
    val roleChangeRequestData: LiveData<Pair<String, Int>> = _roleChangeRequest

    private val _joinedChannel = MutableLiveData<String>()
    val joinedChannelData: LiveData<String> = _joinedChannel

    private val _remoteMuteState = MutableLiveData<Triple<String, Int, Int>>()
    /**
     * Triple of uid, media kind (1 audio, 2 video, per the inline notes) and state (2 when muted,
     * 1 otherwise); the teacher is never reported here.
     */
    val remoteMuteStateData: LiveData<Triple<String, Int, Int>> = _remoteMuteState

    private val _volumeInfo = MutableLiveData<List<VoiceVolumeInfo>>()
    val volumeInfoData: LiveData<List<VoiceVolumeInfo>> = _volumeInfo

    private val _tokenRefreshSignal = MutableLiveData<Int>()
    val tokenRefreshSignalData: LiveData<Int> = _tokenRefreshSignal
    /**
     * Prefix-incremented in onTokenWillExpire, so the first warning emits 1 and every later
     * warning emits a new, larger value.
     */
    private var tokenRefreshCount = 0

    /**
     * While this is null or its enable flag is false, detectStuck returns at once and no prompt
     * can appear.
     */
    var stuckDetectionConfig: LiveStuckDetectionResponse? = null

    /**
     * Filled by readLocalUserLiveSetting and read by initRtc; if initRtc runs before that
     * coroutine has set it, the engine keeps the RtcConfig defaults.
     */
    var savedProtocol: Pair<Int, Int>? = null

    /**
     * 频道信息
     */
    val channelParams = ChannelParams()
    /**
     * Must equal the channel reported by onJoinChannelSuccess for joinedChannelData to fire; it is
     * also passed to switchDefinition after each join.
     */
    var channelName: String = ""
    var teacherUserId: String = ""
    var localUserId: String = ""

    /**
     * Only AUTO lets detectStuck run; changeLine compares against it to ignore a repeated
     * selection.
     */
    var currentLine = LineState.AUTO

    /**
     * 卡顿监测数据
     */
    private val streamMonitor = VideoStreamMonitorBean()

    /**
     * Passed to every joinChannel call in joinChannel2, so each rejoin reuses this one listener.
     */
    private val rtcEventListener = object : AbsRtcEventListener() {

        override fun onError(code: Int, msg: String?) {
            super.onError(code, msg)
            logError(
                if (109 == code) {
                    "Token已过期"
                } else {
                    "code=${code}, $msg"
                }
            )
            // Code 109 only changes the log text; the emitted state depends on 112 alone, which
            // gives 6, while every other code, 109 included, gives 7.
            val newState = if (112 == code) 6 else 7
            // LiveData.setValue must run on the main thread, so this callback and the others using
            // setValue rely on being delivered there.
            _connectionState.setValue(newState)
        }

        override fun onTokenWillExpire(token: String?) {
            super.onTokenWillExpire(token)
            logWarn("token即将过期")
            _tokenRefreshSignal.setValue(++tokenRefreshCount)
        }

        override fun onAudioVolumeIndication(volumes: MutableList<VoiceVolumeInfo>) {
            // postValue lets these stats callbacks publish from any thread; several posts before
            // the main thread runs are merged, so observers may see only the latest value.
            _volumeInfo.postValue(volumes)
        }

        override fun onNetworkQuality(quality: Int, desc: String) {
            _networkQualityDesc.postValue(desc)
        }

        override fun onRtcStats(stats: RtcConnectStats) {
            _rtcStats.postValue(stats)
        }

        override fun onRemoteVideoStats(stats: VideoStreamStats) {
            // Stats with an empty uid or from anyone but the teacher are dropped, so only the
            // teacher's stream drives stuck detection.
            if (stats.uid.isNotEmpty() && teacherUserId == stats.uid) {
                detectStuck(stats)
            }
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            // These four state and reason pairs return before logging; every other change is
            // logged, and no path here touches connectionStateData.
            if ((state == 3 && reason == 1)
                || (state == 2 && reason == 0)
                || (state == 1 && reason == 5)
                || (state == 5 && reason == 9)
            ) {
                return
            }
            logInfo("网络连接状态改变，state:${state}, reason:${reason}")
        }

        override fun onRemoteUserVideoStateChanged(uid: String, state: Int, reason: Int) {
            super.onRemoteUserVideoStateChanged(uid, state, reason)
            if (teacherUserId.isNotEmpty() && teacherUserId == uid) {
                // Only the teacher's video state is mapped: state 1 emits 3, state 2 emits 2, and
                // any other state leaves the connection state unchanged.
                when (state) {
                    1 -> {
                        _connectionState.setValue(3)
                    }

                    2 -> {
                        _connectionState.setValue(2)
                    }
                }
            }
        }

        override fun onClientRoleChangeFailed(currentRole: UserRole, reason: Int) {
            super.onClientRoleChangeFailed(currentRole, reason)
            val msg = "身份切换失败，role=$currentRole, reason:$reason"
            ClassroomLogger.logRtcEvent(msg, "error")
        }

        override fun onClientRoleChanged(oldRole: UserRole, newRole: UserRole) {
            super.onClientRoleChanged(oldRole, newRole)
            if (UserRole.ANCHOR == newRole) {
                val msg = "身份切换成功，role=$newRole"
                ClassroomLogger.logRtcInfo(msg)
                // Emits the same action 1 used for a remote join, but with localUserId; a change
                // to any role other than ANCHOR emits nothing.
                _roleChangeRequest.setValue(Pair(localUserId, 1))
            }
        }

        override fun onJoinChannelSuccess(channel: String, uid: String) {
            super.onJoinChannelSuccess(channel, uid)
            logInfo("加入频道成功！$channelParams")
            // The success log above is written even when channel or uid do not match, but
            // joinedChannelData fires only for this user in channelName.
            if (channel.isNotEmpty() && channel == channelName && uid == localUserId) {
                _joinedChannel.setValue(channel)
            }
        }

        override fun onLeaveChannelSuccess() {
            super.onLeaveChannelSuccess()
            logInfo("自己离开频道！")
        }

        override fun onRemoteUserVideoMuted(uid: String, muted: Boolean) {
            super.onRemoteUserVideoMuted(uid, muted)
            if (teacherUserId != uid) {
                //学生，2为视频
                _remoteMuteState.setValue(
                    Triple(
                        uid, 2,
                        if (muted) 2 else 1
                    )
                )
            }

        }

        override fun onRemoteUserAudioMuted(uid: String, muted: Boolean) {
            super.onRemoteUserAudioMuted(uid, muted)
            if (teacherUserId != uid) {
                //学生，1为音频
                _remoteMuteState.setValue(
                    Triple(
                        uid, 1,
                        if (muted) 2 else 1
                    )
                )
            }
        }

        override fun onRemoteUserLeaveChannel(uid: String, reason: Int) {
            super.onRemoteUserLeaveChannel(uid, reason)
            if (teacherUserId == uid) {
                logInfo("老师（$uid）离开频道（$channelName），原因：$reason")
                //老师
                when (reason) {
                    0 -> _connectionState.setValue(2)
                    1 -> _connectionState.setValue(4)
                    else -> {}
                }
            } else {
                logInfo("学生（$uid）离开直播间（$channelName），原因：$reason")

                //学生
                _roleChangeRequest.setValue(Pair(uid, 3))
            }
        }

        override fun onRemoteUserJoinChannel(uid: String) {
            super.onRemoteUserJoinChannel(uid)
            // An empty uid, or any uid that is not teacherUserId, takes the student branch and
            // emits action 1.
            if (uid.isNotEmpty() && teacherUserId == uid) {
                logInfo("老师（$uid）进入频道（$channelName）")
                //老师
                _connectionState.setValue(2)
                _teacherUid.setValue(uid)
            } else {
                //学生
                val msg = "学生（$uid）参与上台发言，以主播身份进入频道（$channelName）"
                ClassroomLogger.logRtcInfo(msg)
                _roleChangeRequest.setValue(Pair(uid, 1))
            }
        }
    }

    fun changeLine(line: LineState) {
        // Selecting the line already in use returns before any rejoin or persistence.
        if (currentLine == line) return
        currentLine = line
        if (_connectionState.value == 3) {
            _connectionState.setValue(2)
        }
        resetStreamStats()
        //线路对应的协议与解码器
        val protocol = when (line) {
            LineState.LINE_1 -> Pair(2, 0)
            LineState.LINE_2 -> Pair(0, 2)
            LineState.LINE_3 -> Pair(2, 2)
            else -> Pair(0, 0)
        }
        // Options are applied before leaving and rejoining so the new join uses them.
        RtcManager.instance.applyOptions(protocol.first, protocol.second)
        //leave
        RtcManager.instance.leaveChannel(channelParams.channelId)
        //joinChannel
        joinChannel2(channelParams)

        // Persistence runs on the IO dispatcher after the rejoin has started;
        // readLocalUserLiveSetting reads these keys back.
        viewModelScope.launch(Dispatchers.IO) {
            KeyValueStore.instance.run {
                putString("live_line", line.name)
                putInt("live_protocol_type", protocol.first)
                putInt("live_decoder_type", protocol.second)
            }
        }

    }

    fun rejoinChannelByMonitor() {
        logMessage("info", "用户点击自动检测提示框中的切换线路")

        if (_connectionState.value == 3) {
            _connectionState.setValue(2)
        }

        // Both values are read before resetStreamStats, which sets them to 0; swapping the order
        // would apply protocol 0 and decoder 0. After a packet-loss prompt since the last reset
        // this gives protocol 2 with decoder 0.
        val protocolType = streamMonitor.protocolType
        val decoderType = streamMonitor.decoderType
        RtcManager.instance.applyOptions(protocolType, decoderType)
        resetStreamStats()
        //leave
        RtcManager.instance.leaveChannel(channelParams.channelId)
        //joinChannel
        joinChannel2(channelParams)

        //更新协议信息
        viewModelScope.launch {
            // Unlike changeLine, live_line is not rewritten, so only the protocol and decoder pair
            // change in storage.
            KeyValueStore.instance.run {
                putInt("live_protocol_type", protocolType)
                putInt("live_decoder_type", decoderType)
            }
        }
    }

    fun updateToken2(token: String?) {
        // A null or empty token is ignored; a stored token is reused by later rejoins from
        // changeLine and rejoinChannelByMonitor.
        if (token.isNullOrEmpty()) return
        channelParams.token = token
        logMessage("info", "更新token")
        RtcManager.instance.updateToken(token)
    }

    /**
     * 监测卡顿
     */
    private fun detectStuck(stats: VideoStreamStats) {
        if (currentLine != LineState.AUTO) return
        val stuckConfig = stuckDetectionConfig ?: return
        if (!stuckConfig.enable) return
        // Comparing with true treats a null value as not visible.
        if (true == _stuckPromptVisible.value) return

        //push
        if (stats.rendererOutputFrameRate < stuckConfig.rendererMinOutputFrameRate
            && stats.packetLossRate >= stuckConfig.udpPacketLossRate
        ) {
            //卡顿检测时间间隔
            val interval = stuckConfig.detectionMaxTime
            //检测频次
            val count = stuckConfig.stuckFrequencyLimit
            //更新缓存信息
            if (streamMonitor.frameLossRateStats.size >= count) streamMonitor.frameLossRateStats.pop()
            // The window keeps at most count samples. With count 3 and detectionMaxTime 10000,
            // samples at 1000, 4000 and 8000 ms span 7000 ms, which is under 10000, so the prompt
            // is shown.
            streamMonitor.frameLossRateStats.addLast(
                Pair(
                    stats,
                    SystemClock.elapsedRealtime()
                )
            )
            // With fewer than count samples the method waits for more reports.
            if (streamMonitor.frameLossRateStats.size < count) return
            val first = streamMonitor.frameLossRateStats.peekFirst()?.second ?: 0L
            val end = streamMonitor.frameLossRateStats.peekLast()?.second ?: 0L
            // Only the span between the oldest and newest sample in the full window is checked; if
            // the span is too long, the sample stays and later reports slide the window forward.
            if (end - first < interval) {
                //启用TCP策略
                streamMonitor.protocolType = 2
                _stuckPromptVisible.setValue(true)
                logWarn("监测到持续卡顿，弹出提示框，推荐切换TCP")
            }
        } else if (stats.decoderOutputFrameRate < stuckConfig.decoderMinOutputFrameRate) {
            //卡顿检测时间间隔
            val interval = stuckConfig.detectionMaxTime
            //检测频次
            val count = stuckConfig.stuckFrequencyLimit
            //更新缓存信息
            if (streamMonitor.decoderFrameRateStats.size >= count) streamMonitor.decoderFrameRateStats.pop()
            // This branch runs only when the packet-loss test fails, so each report adds to at
            // most one window; neither window is cleared when the stream recovers, only by
            // resetStreamStats.
            streamMonitor.decoderFrameRateStats.addLast(
                Pair(
                    stats,
                    SystemClock.elapsedRealtime()
                )
            )
            if (streamMonitor.decoderFrameRateStats.size < count) return
            val first = streamMonitor.decoderFrameRateStats.peekFirst()?.second ?: 0L
            val end = streamMonitor.decoderFrameRateStats.peekLast()?.second ?: 0L
            // Only decoderType is set here; protocolType keeps the value it had since the last
            // reset.
            if (end - first < interval) {
                //启用软解码策略
                streamMonitor.decoderType = 2
                //弹出提示框
                _stuckPromptVisible.setValue(true)
                logWarn("监测到持续卡顿，弹出提示框，推荐切换软件解码")
            }
        }

    }

    private fun logWarn(msg: String) {
        logMessage("warn", msg)
    }

    private fun logInfo(msg: String) {
        logMessage("info", msg)
    }

    private fun logError(msg: String) {
        logMessage("error", msg)
    }

    private fun logMessage(type: String, msg: String) {
        // Each helper forwards to logRtcEvent with its level string as the type.
        ClassroomLogger.logRtcEvent(msg, type)
    }

    /**
     * 初始化RTC
     */
    fun initRtc(context: Context?, aid: String?) {
        val ctx = context
        // A null context or an empty aid logs an error and returns before the engine is
        // initialised or login is called.
        if (ctx == null) {
            val msg = "RTC初始化失败！context 为空"
            logError(msg)
            return
        }
        if (aid.isNullOrEmpty()) {
            val msg = "RTC初始化失败! aid 为空"
            logError(msg)
            return
        }
        //初始化SDK
        val config = RtcConfig().apply {
            this.appId = aid
            this.logFilePath =
                "${ClassroomLogPathOption.rtcLogPath}${File.separator}agoraRtcSdk.log"
        }
        // When savedProtocol is null, the RtcConfig default protocol and decoder are kept.
        savedProtocol?.let {
            config.protocolType = it.first
            config.decoderType = it.second
        }
        RtcManager.instance.initEngine(ctx.applicationContext, config)
        //登录
        RtcManager.instance.login(localUserId)
        logInfo("RTC初始化结束!")
    }

    /**
     * 加入频道
     */
    fun joinChannel2(params: ChannelParams) {
        // An empty channelId or an empty token logs an error and skips the join.
        if (params.channelId.isEmpty()) {
            logError("加入频道失败！channelId 为空")
            return
        }
        if (params.token.isNullOrEmpty()) {
            logError("加入频道失败！token 为空")
            return
        }
        val ctx = ClassroomManager.getContext()
        if (ctx == null) {
            // A null context returns without logging.
            return
        }
        val result = RtcManager.instance.joinChannel(ctx, params, rtcEventListener)
        if (result < 0) {
            logError("加入频道失败！result = $result, param = $params")
        }

        // Runs even when the join result is negative, asking for the HIGH stream of the teacher in
        // channelName.
        RtcManager.instance.switchDefinition(channelName, teacherUserId, VideoStreamType.HIGH)
    }

    /**
     * 读取本地数据
     */
    fun readLocalUserLiveSetting() {
        viewModelScope.launch {
            KeyValueStore.instance.run {
                // The stored name defaults to the current line, and any name other than the three
                // line names maps to AUTO.
                val line = getString("live_line", currentLine.name)
                currentLine = when (line) {
                    "LINE_1" -> LineState.LINE_1
                    "LINE_2" -> LineState.LINE_2
                    "LINE_3" -> LineState.LINE_3
                    else -> LineState.AUTO
                }
                /**
                 * 应用选中的线路
                 */
                LineDefinitionManager.applyLine(currentLine)
                // Missing keys default to 0, so an empty store yields the pair (0, 0).
                val protocol = getInt("live_protocol_type", 0)
                val decoder = getInt("live_decoder_type", 0)
                //同步协议与解码器
                savedProtocol = Pair(protocol, decoder)
            }
        }
    }

    /**
     * 重置直播流统计信息
     */
    fun resetStreamStats() {
        if (!streamMonitor.frameLossRateStats.isEmpty()) streamMonitor.frameLossRateStats.clear()
        if (!streamMonitor.decoderFrameRateStats.isEmpty()) streamMonitor.decoderFrameRateStats.clear()
        streamMonitor.protocolType = 0
        streamMonitor.decoderType = 0
        // setValue means resetStreamStats, and so changeLine and rejoinChannelByMonitor, must be
        // called on the main thread.
        _stuckPromptVisible.setValue(false)
    }
}
