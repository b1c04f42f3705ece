/*
 * Wraps one RtcClient, created once as an AgoraRtcClient, behind a single shared instance that the
 * classroom calls to set up, join, leave and release the channel and to bind, mute and measure its
 * streams. initEngine makes the manager itself the client's event and stats receiver. The client's
 * callbacks then come into the overrides at the end, which pass each one to the registered
 * RtcEventListeners, or, for network quality and statistics, to the RtcStatsListeners. streamState
 * is shared state kept by joining, role changes and release. release and destroy empty both
 * listener lists, so listeners must be added again after either one.
 */
package rtcengine

import android.content.Context
import android.view.View
import com.sydetra.core.rtc.agora.AgoraRtcClient
import com.sydetra.core.rtc.enums.Role
import com.tellatec.rtc.bean.AudioVolumeEvaluateParams
import com.tellatec.rtc.bean.ChannelParams
import com.tellatec.rtc.bean.VoiceVolumeInfo
import rtc.ConnectStatsListener
import rtc.RemoteVideoStatsInfo
import rtc.RtcClient
import rtc.RtcStatsInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live classroom's one RTC engine (over AgoraRtcClient): the channel, the student's own
 * stream on stage and the video views, with its events handed to every added listener.
 */
class RtcEngineManager private constructor(private val client: RtcClient) :
    rtc.RtcEventListener, ConnectStatsListener {

    /**
     * The instance is built eagerly, and get, getInstance and engine all return that same object.
     */
    companion object {
        @JvmField
        val instance = RtcEngineManager(AgoraRtcClient())

        @JvmStatic
        fun get(): RtcEngineManager = instance

        @JvmStatic
        fun getInstance(): RtcEngineManager = instance

        @JvmStatic
        fun engine(): RtcEngineManager = instance
    }

    /**
     * Copy-on-write lists: each forEach below walks a snapshot, so a listener may add or remove
     * listeners from inside a callback without breaking the loop.
     */
    private val eventListeners = CopyOnWriteArrayList<RtcEventListener>()
    private val statsListeners = CopyOnWriteArrayList<RtcStatsListener>()

    /** 0: the student publishes (broadcaster), 1: only watches (audience). */
    var streamState = 1
        private set

    fun addEventListener(listener: RtcEventListener) {
        // The contains check keeps a listener from being added twice, so it hears each event once.
        if (!eventListeners.contains(listener)) eventListeners.add(listener)
    }

    fun addStatsListener(listener: RtcStatsListener) {
        if (!statsListeners.contains(listener)) statsListeners.add(listener)
    }

    /**
     * Both receivers are set before initialize, so any event the client reports from then on
     * already reaches this manager.
     */
    fun initEngine(context: Context, appId: String, config: RtcLogConfig?) {
        client.setEventListener(this)
        client.setConnectStatsListener(this)
        client.initialize(context, appId, config)
    }

    fun joinChannel(context: Context, channelParams: ChannelParams): Int {
        // Derived from the role before joining: Role.ANCHOR gives 0, and any other role gives 1.
        streamState = if (channelParams.role == Role.ANCHOR) 0 else 1
        return client.joinChannel(context, channelParams)
    }

    fun leaveChannel() = client.leaveChannel()

    /** Releases the engine; the listeners go with it (the next initEngine adds them again). */
    fun release() {
        client.release()
        eventListeners.clear()
        statsListeners.clear()
        // Returns to 1, the audience value, so a later session starts as watching.
        streamState = 1
    }

    fun destroy() {
        // Leaves while the client is still initialized, and only then releases it.
        client.leaveChannel()
        release()
    }

    fun updateToken(token: String) = client.renewToken(token)

    /** streamType 0: the high stream, 1: the low one. */
    fun setRemoteStreamType(uid: String, streamType: Int): Int =
        client.setRemoteVideoStreamType(uid, streamType)

    /**
     * A null muted is read as false, so muteAllRemoteAudio(null) unmutes.
     */
    fun muteAllRemoteAudio(muted: Boolean?): Int = client.muteAllRemoteAudio(muted == true)

    fun muteLocalAudioStream(muted: Boolean): Int = client.muteLocalAudio(muted)

    fun muteLocalVideoStream(muted: Boolean): Int = client.muteLocalVideo(muted)

    fun setupLocalVideo(uid: String, view: View, fitMode: Int = 0) =
        client.bindLocalVideo(uid, view, fitMode)

    fun setupRemoteVideo(uid: String, view: View, fitMode: Int = 0) =
        client.bindRemoteVideo(uid, view, fitMode)

    /**
     * Unbinding reuses the bind call with a view that may be null and fit mode 0.
     */
    fun removeLocalVideo(uid: String, view: View?) = client.bindLocalVideo(uid, view, 0)

    fun removeRemoteVideo(uid: String, view: View?) = client.bindRemoteVideo(uid, view, 0)

    /** Volume callbacks every interval ms; off when not enabled or interval is 0. */
    fun enableAudioVolumeIndication(enable: Boolean, interval: Int) {
        client.enableAudioVolumeEvaluation(enable, AudioVolumeEvaluateParams().apply {
            this.interval = interval
        })
    }

    /** 0 starts publishing the student's stream (broadcaster), 1 stops it (audience). */
    fun setStreamState(state: Int) {
        // Stored before the role request, so streamState shows the requested value at once.
        // onClientRoleChanged sets it again from the real role, and onClientRoleChangeFailed
        // leaves it as it is.
        streamState = state
        client.setClientRole(state)
    }

    /** Sets the stream state again, or only when it differs unless force is given. */
    fun resetStreamState(state: Int, force: Boolean) {
        // Example: streamState 1 and state 1 with force false does nothing. With force true,
        // setClientRole(1) is sent again.
        if (force || streamState != state) {
            setStreamState(state)
        }
    }

    /** The stage ends: no more volume callbacks. */
    fun releaseStage() {
        // Null parameters are passed because no interval matters when evaluation is turned off.
        client.enableAudioVolumeEvaluation(false, null)
    }

    override fun onJoinChannelSuccess(channel: String, uid: String) =
        eventListeners.forEach { it.onJoinChannelSuccess(channel, uid) }

    /**
     * The client's onLeaveChannel reaches listeners as onLeftChannel.
     */
    override fun onLeaveChannel() = eventListeners.forEach { it.onLeftChannel() }

    override fun onClientRoleChanged(oldRole: Role, newRole: Role) {
        // Updated before listeners are told, so a listener that reads streamState sees the new
        // role.
        streamState = if (newRole == Role.ANCHOR) 0 else 1
        eventListeners.forEach { it.onRoleChanged(oldRole, newRole) }
    }

    override fun onClientRoleChangeFailed(currentRole: Role, reason: Int) =
        eventListeners.forEach { it.onRoleChangeFailed(currentRole, reason) }

    /**
     * Not forwarded; listeners follow the connection through onConnectionStateChanged.
     */
    override fun onConnectionLost() {}

    override fun onConnectionStateChanged(state: Int, reason: Int) =
        eventListeners.forEach { it.onConnectionStateChanged(state, reason) }

    override fun onError(err: Int, message: String?) =
        eventListeners.forEach { it.onError(err, message) }

    override fun onTokenWillExpire(token: String?) =
        eventListeners.forEach { it.onTokenWillExpire(token) }

    override fun onUserJoined(uid: String) = eventListeners.forEach { it.onUserJoined(uid) }

    override fun onUserMuteAudio(uid: String, muted: Boolean) =
        eventListeners.forEach { it.onRemoteAudioMuted(uid, muted) }

    override fun onUserMuteVideo(uid: String, muted: Boolean) =
        eventListeners.forEach { it.onRemoteVideoMuted(uid, muted) }

    override fun onUserOffline(uid: String, reason: Int) =
        eventListeners.forEach { it.onUserOffline(uid, reason) }

    /**
     * Not forwarded; only video state changes reach listeners, as onRemoteUserStateChanged.
     */
    override fun onRemoteAudioStateChanged(uid: String, state: Int, reason: Int) {}

    override fun onRemoteVideoStateChanged(uid: String, state: Int, reason: Int) =
        eventListeners.forEach { it.onRemoteUserStateChanged(uid, state, reason) }

    override fun onAudioVolumeIndication(volumes: MutableList<VoiceVolumeInfo>) =
        eventListeners.forEach { it.onVolumeIndication(volumes) }

    /**
     * Network quality and the two statistics callbacks below go to the stats listeners; every
     * other event goes to the event listeners.
     */
    override fun onNetworkQuality(rxQuality: Int, desc: String) =
        statsListeners.forEach { it.onNetworkQuality(rxQuality, desc) }

    override fun onRtcStats(stats: RtcStatsInfo) = statsListeners.forEach {
        // A new RtcQualityStats is built inside the loop, so each listener gets its own object.
        it.onQualityStats(RtcQualityStats(stats.lastmileDelay, stats.rxPacketLossRate))
    }

    override fun onRemoteVideoStats(stats: RemoteVideoStatsInfo) =
        statsListeners.forEach { it.onRemoteStats(RtcRemoteStats(stats)) }
}
