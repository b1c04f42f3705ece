/*
 * Wraps the Agora RtcEngine behind the RtcClient interface: it creates one engine, joins and
 * leaves channels, binds video views, and relays engine callbacks to listeners. Call initialize
 * first; while no engine exists, the int-returning methods return an error code (-7 in most cases)
 * and the others do nothing. joinChannel applies private engine parameters before joining. Each
 * callback in eventHandler maps the engine's values to this module's types and posts the listener
 * call to the main thread through mainHandler. release clears the listeners and pending posts,
 * then destroys the engine on a background coroutine; a later initialize waits for that coroutine
 * to finish.
 */
package com.sydetra.core.rtc.agora

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.TextureView
import android.view.View

import com.tellatec.rtc.bean.AudioVolumeEvaluateParams
import com.tellatec.rtc.bean.ChannelParams
import com.tellatec.rtc.bean.VoiceVolumeInfo
import com.sydetra.core.rtc.enums.Role

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.VideoCanvas

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.json.JSONArray
import org.json.JSONObject

import rtc.ConnectStatsListener
import rtc.RemoteVideoStatsInfo
import rtc.RtcClient
import rtc.RtcEventListener
import rtc.RtcInitConfig
import rtc.RtcStatsInfo

class AgoraRtcClient : RtcClient {

    companion object

    /**
     * Null before initialize, after release, or when engine creation threw; every method checks it
     * and returns early in that case.
     */
    private var rtcEngine: RtcEngine? = null
    private var eventListener: RtcEventListener? = null
    private var connectStatsListener: ConnectStatsListener? = null
    /**
     * The background destroy launched by release; initialize joins it so a new engine is never
     * created while the old one is still being destroyed.
     */
    private var destroyJob: Job? = null

    /**
     * A second call while an engine exists is ignored, so config changes only take effect after
     * release.
     */
    override fun initialize(context: Context, appId: String, config: RtcInitConfig?) {
        if (rtcEngine != null) {
            return
        }
        // runBlocking blocks the calling thread, possibly the main thread, until the earlier
        // RtcEngine.destroy() returns.
        destroyJob?.let { runBlocking { it.join() } }
        destroyJob = null
        // If create throws, the stack trace is printed and rtcEngine stays null, so later calls
        // behave as if initialize was never called.
        try {
            val engineConfig = RtcEngineConfig().apply {
                mContext = context
                mAppId = appId
                mEventHandler = eventHandler
            }
            // A log file path is set only when the config is present and the path is non-empty;
            // otherwise the engine keeps its default log settings.
            config?.logFilePath()?.takeIf { it.isNotEmpty() }?.let {
                engineConfig.mLogConfig = RtcEngineConfig.LogConfig().apply {
                    filePath = it
                }
            }
            rtcEngine = RtcEngine.create(engineConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the engine's joinChannel result, or -7 when initialize has not created an engine.
     */
    override fun joinChannel(context: Context, channelParams: ChannelParams): Int {
        val engine = rtcEngine?: return -7
        val option = ChannelMediaOptions().apply {
            channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            autoSubscribeAudio = true
            autoSubscribeVideo = true
            // Role.ANCHOR joins as broadcaster; any other role joins as audience.
            clientRoleType = if (channelParams.role == Role.ANCHOR)
                Constants.CLIENT_ROLE_BROADCASTER else Constants.CLIENT_ROLE_AUDIENCE
        }
        // A null userId becomes uid 0; a non-numeric userId makes toInt throw out of this method.
        val uid: Int = channelParams.userId?.toInt() ?: 0
        rtcEngine?.enableVideo()
        // Private parameters are set after video is enabled and before the join, so proxy and
        // decoder settings are already in place when the join starts.
        applyChannelParams(channelParams)
        return engine.joinChannel(
            channelParams.token,
            channelParams.channelId,
            uid,
            option
        )
    }

    override fun leaveChannel() {
        val engine = rtcEngine ?: return
        engine?.leaveChannel()
    }

    /**
     * Does nothing when no engine exists, so repeated calls are harmless.
     */
    override fun release() {
        if (rtcEngine == null) {
            return
        }
        // Drops every callback already posted but not yet run, so listeners get no more events
        // after release returns.
        mainHandler.removeCallbacksAndMessages(null)
        eventListener = null
        connectStatsListener = null

        // Destroy runs on Dispatchers.IO so release does not wait for it; the Job is kept for
        // initialize to join.
        destroyJob = CoroutineScope(Dispatchers.IO).launch {
            RtcEngine.destroy()
        }
        // Cleared at once, so calls made while destroy is still running see no engine.
        rtcEngine = null
    }

    /**
     * Each of the three mute methods returns the engine result, or -7 when there is no engine.
     */
    override fun muteLocalAudio(muted: Boolean): Int {
        return rtcEngine?.muteLocalAudioStream(muted) ?: -7
    }

    override fun muteLocalVideo(muted: Boolean): Int {
        return rtcEngine?.muteLocalVideoStream(muted) ?: -7
    }

    override fun muteAllRemoteAudio(muted: Boolean): Int {
        return rtcEngine?.muteAllRemoteAudioStreams(muted) ?: -7
    }

    override fun startPreview() {
        rtcEngine?.startPreview()
    }

    override fun stopPreview() {
        rtcEngine?.stopPreview()
    }

    override fun setConnectStatsListener(connectStatsListener: ConnectStatsListener?) {
        this.connectStatsListener = connectStatsListener
    }

    override fun setEventListener(eventListener: RtcEventListener?) {
        this.eventListener = eventListener
    }

    override fun renewToken(token: String) {
        rtcEngine?.renewToken(token)
    }

    /**
     * A null view is passed through to VideoCanvas; a View that is neither a TextureView nor a
     * SurfaceView is ignored without an error.
     */
    override fun bindLocalVideo(uid: String, view: View?, fitMode: Int) {
        if (view != null && view !is TextureView && view !is SurfaceView) {
            return
        }
        val videoCanvas = VideoCanvas(view).apply {
            // fitMode 0 selects RENDER_MODE_HIDDEN and any other value selects RENDER_MODE_FIT,
            // e.g. fitMode 1 gives FIT.
            renderMode = if (fitMode == 0) Constants.RENDER_MODE_HIDDEN else Constants.RENDER_MODE_FIT
            // A uid that is not numeric only prints a trace; the canvas keeps its default uid and
            // is still set up.
            try {
                this.uid = uid.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        rtcEngine?.setupLocalVideo(videoCanvas)
    }

    /**
     * Same view check, render-mode mapping and uid parsing as bindLocalVideo, but the canvas goes
     * to setupRemoteVideo.
     */
    override fun bindRemoteVideo(uid: String, view: View?, fitMode: Int) {
        if (view != null && view !is TextureView && view !is SurfaceView) {
            return
        }
        val videoCanvas = VideoCanvas(view).apply {
            renderMode =
                if (fitMode == 0) Constants.RENDER_MODE_HIDDEN
                else Constants.RENDER_MODE_FIT
            try {
                this.uid = uid.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        rtcEngine?.setupRemoteVideo(videoCanvas)
    }

    /**
     * Returns the engine result, or -7 when there is no engine.
     */
    override fun setRemoteSubscribeFallbackOption(option: Int): Int {
        val streamFallbackOptions: Int
        val optionDesc: String
        // Only option 1 turns on fallback to the low video stream; 0, 2 or any other value
        // disables fallback.
        when (option) {
            1 -> {
                streamFallbackOptions = Constants.StreamFallbackOptions.STREAM_FALLBACK_OPTION_VIDEO_STREAM_LOW
                optionDesc = "网络条件较差时，只接收视频小流（低分辨率、低码率视频流）"
            }
            else -> {
                streamFallbackOptions = Constants.StreamFallbackOptions.STREAM_FALLBACK_OPTION_DISABLED
                optionDesc = "网络条件较差时，不对音视频流作回退处理，但不能保证音视频流的质量"
            }
        }
        val ret = rtcEngine?.setRemoteSubscribeFallbackOption(streamFallbackOptions) ?: -7
        return ret
    }

    /**
     * Returns the engine result, or -1 (not -7) when there is no engine.
     */
    override fun setRemoteVideoStreamType(uid: String, streamType: Int): Int {
        // A uid that fails to parse is replaced by -1, which is then passed to the engine.
        val userId = try {
            uid.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
        // 1 selects the low stream; 0 and any unknown value select the high stream.
        val videoStreamType = when (streamType) {
            0 -> Constants.VideoStreamType.VIDEO_STREAM_HIGH
            1 -> Constants.VideoStreamType.VIDEO_STREAM_LOW
            else -> Constants.VideoStreamType.VIDEO_STREAM_HIGH
        }
        val ret = rtcEngine?.setRemoteVideoStreamType(userId, videoStreamType) ?: -1
        return ret
    }

    /**
     * Uses plain ints, unlike joinChannel's Role: 0 means broadcaster and every other value means
     * audience.
     */
    override fun setClientRole(role: Int) {
        val engine = rtcEngine ?: return
        engine?.setClientRole(if (role == 0)
            Constants.CLIENT_ROLE_BROADCASTER else Constants.CLIENT_ROLE_AUDIENCE)

    }

    /**
     * Disabling, a null params, or an interval of 0 or less all turn the indication off.
     */
    override fun enableAudioVolumeEvaluation(enable: Boolean, params: AudioVolumeEvaluateParams?) {
        val engine = rtcEngine ?: return
        if (params == null || params.interval <= 0 || !enable) {
            // An interval of 0 is what switches the indication off; the third argument stays false
            // in both branches.
            engine?.enableAudioVolumeIndication(0, 3, false)
            return
        }
        // For example, interval 200 and smooth 3 call enableAudioVolumeIndication(200, 3, false).
        val interval = params.interval
        val smooth = params.smooth
        engine?.enableAudioVolumeIndication(interval, smooth, false)
    }


    /**
     * Builds one JSON object and passes it to setParameters in a single call.
     */
    private fun applyChannelParams(channelParams: ChannelParams) {
        // For example, TCP on and soft decoding off give rtc.proxy_server, rtc.enable_proxy true,
        // che.hardware_decoding 1 and engine.video.enable_hw_decoder true.
        val hwConfig = JSONObject().apply {
            if (channelParams.isUseTcpProtocol) {
                // proxy server settings used when TCP transport is requested
                put("rtc.proxy_server", JSONArray().apply {
                    put(0x000d)
                    put("")
                    put(0)
                })
                put("rtc.enable_proxy", true)
            } else {
                put("rtc.enable_proxy", false)
            }

            // Both the che and engine.video decoder keys are set together, so they always agree.
            if (channelParams.isUseSoftDecoder) {
                put("che.hardware_decoding", 0)
                put("engine.video.enable_hw_decoder", false)
            } else {
                put("che.hardware_decoding", 1)
                put("engine.video.enable_hw_decoder", true)
            }
        }
        // Does nothing when no engine exists, and the result of setParameters is ignored.
        rtcEngine?.setParameters(hwConfig.toString())
    }

    /**
     * Bound to the main looper so every listener call runs on the UI thread whatever thread the
     * engine calls back on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Created with the object and passed to RtcEngineConfig in initialize; its callbacks read
     * eventListener and connectStatsListener when the posted block runs, so a listener set or
     * cleared later is the one that gets the event.
     */
    private val eventHandler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            // A null channel name reaches the listener as an empty string, and the int uid becomes
            // a decimal string.
            mainHandler.post {
                eventListener?.onJoinChannelSuccess(channel ?: "", uid.toString())
            }
        }

        // Only CLIENT_ROLE_BROADCASTER maps to Role.ANCHOR; every other role value is reported as
        // Role.AUDIENCE.
        override fun onClientRoleChangeFailed(reason: Int, currentRole: Int) {
            super.onClientRoleChangeFailed(reason, currentRole)
            mainHandler.post {
                eventListener?.onClientRoleChangeFailed(
                    if (currentRole == Constants.CLIENT_ROLE_BROADCASTER)
                        Role.ANCHOR else Role.AUDIENCE, reason
                )
            }
        }

        override fun onClientRoleChanged(
            oldRole: Int,
            newRole: Int,
            newRoleOptions: ClientRoleOptions?
        ) {
            super.onClientRoleChanged(oldRole, newRole, newRoleOptions)
            mainHandler.post {
                eventListener?.onClientRoleChanged(
                    if (oldRole == Constants.CLIENT_ROLE_BROADCASTER)
                        Role.ANCHOR else Role.AUDIENCE,
                    if (newRole == Constants.CLIENT_ROLE_BROADCASTER)
                        Role.ANCHOR else Role.AUDIENCE
                )
            }
        }

        override fun onConnectionLost() {
            super.onConnectionLost()
            mainHandler.post {
                eventListener?.onConnectionLost()
            }
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            mainHandler.post {
                eventListener?.onConnectionStateChanged(state, reason)
            }
        }

        override fun onError(err: Int) {
            super.onError(err)
            // only these error codes are forwarded to the listener
            when (err) {
                3, 5, 7, 22, 109, 112, 1008, 1009 ->
                    mainHandler.post {
                        eventListener?.onError(err, "")
                    }
            }
        }

        override fun onLeaveChannel(stats: RtcStats?) {
            super.onLeaveChannel(stats)
            mainHandler.post {
                eventListener?.onLeaveChannel()
            }
        }

        // Goes to connectStatsListener, not eventListener.
        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            super.onNetworkQuality(uid, txQuality, rxQuality)
            // Only reports for uid 0 are forwarded; reports for other users are dropped.
            if (uid == 0) {
                mainHandler.post {
                    // rxQuality gets a text label: 1 and 2 share one, 3 and 4 each have their own,
                    // 5 and 6 share one, and any other value, such as 0, gets the fallback label;
                    // the raw value is passed along too.
                    val networkQuality = when (rxQuality) {
                        1, 2 -> "良好"
                        3 -> "一般"
                        4 -> "差"
                        5, 6 -> "糟糕"
                        else -> "未知"
                    }
                    connectStatsListener?.onNetworkQuality(rxQuality, networkQuality)
                }
            }
        }

        override fun onRemoteVideoStats(stats: RemoteVideoStats?) {
            super.onRemoteVideoStats(stats)
            // A null stats object is dropped rather than reported.
            if (stats == null) {
                return
            }
            mainHandler.post {
                val remoteVideoStatsInfo = RemoteVideoStatsInfo().apply {
                    setUid(stats.uid.toString())
                    setFrameLossRate(stats.frameLossRate)
                    setPacketLossRate(stats.packetLossRate)
                    setDecoderOutputFrameRate(stats.decoderOutputFrameRate)
                    setRendererOutputFrameRate(stats.rendererOutputFrameRate)
                }
                connectStatsListener?.onRemoteVideoStats(remoteVideoStatsInfo)
            }
        }

        override fun onRtcStats(stats: RtcStats?) {
            super.onRtcStats(stats)
            mainHandler.post {
                connectStatsListener?.onRtcStats(RtcStatsInfo().apply {
                    // A null stats object is still reported, with both the delay and the loss rate
                    // set to 0.
                    setLastmileDelay(stats?.lastmileDelay ?: 0)
                    setRxPacketLossRate(stats?.rxPacketLossRate ?: 0)
                })
            }
        }

        override fun onTokenPrivilegeWillExpire(token: String) {
            super.onTokenPrivilegeWillExpire(token)
            mainHandler.post {
                eventListener?.onTokenWillExpire(token)
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            mainHandler.post {
                eventListener?.onUserJoined(uid.toString())
            }
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            super.onUserMuteAudio(uid, muted)
            mainHandler.post {
                eventListener?.onUserMuteAudio(uid.toString(), muted)
            }
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            super.onUserMuteVideo(uid, muted)
            mainHandler.post {
                eventListener?.onUserMuteVideo(uid.toString(), muted)
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
            mainHandler.post {
                // Reason 0 and 1 keep their value, 2 becomes 3, and any other value becomes -1.
                val mReason = when (reason) {
                    0 -> 0
                    1 -> 1
                    2 -> 3
                    else -> -1
                }
                eventListener?.onUserOffline(uid.toString(), mReason)
            }
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
            // The uid string and mapped state are computed on the callback thread, before the
            // post.
            val uidStr = uid.toString()
            // States 1 and 2 both become 1, 3 becomes 2, and values from 4 upward become 3; reason
            // is passed through unchanged.
            val stateArg = when(state) {
                0 -> 0
                1, 2 -> 1
                3 -> 2
                else -> 3
            }
            mainHandler.post {
                eventListener?.onRemoteAudioStateChanged(uidStr, stateArg, reason)
            }
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
            val uidStr = uid.toString()
            // Same state mapping as the audio callback: for example, state 2 becomes 1 and state 4
            // becomes 3.
            val stateArg = when(state) {
                0 -> 0
                1, 2 -> 1
                3 -> 2
                else -> 3
            }
            mainHandler.post {
                eventListener?.onRemoteVideoStateChanged(uidStr, stateArg, reason)
            }
        }

        override fun onAudioVolumeIndication(
            speakers: Array<out AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            // The list is built on the callback thread and then handed to the posted runnable,
            // which only reads it.
            val volumeList = mutableListOf<VoiceVolumeInfo>()
            speakers?.forEach {
                val info = VoiceVolumeInfo()
                info.uid = it.uid.toString()
                info.volume = it.volume
                volumeList.add(info)
            }
            // A null or empty speakers array posts nothing, so the listener never gets an empty
            // list.
            val runnable = if (volumeList.isEmpty()) null else
                Runnable {
                    eventListener?.onAudioVolumeIndication(volumeList)
                }
            runnable?.let {
                mainHandler.post(it)
            }
        }
    }
}
