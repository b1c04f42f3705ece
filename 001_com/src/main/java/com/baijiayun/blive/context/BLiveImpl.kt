/*
 * Provides a single room facade that routes lifecycle and media calls either straight to the
 * shared BRTC engine or through a BLiveContext, depending on the pure-WebRTC flag. sharedInstance
 * creates or reuses the one instance and runs init each time. init builds a fresh context and
 * subscribes to three room-server events, each of which sets an exit reason and calls exitRoom. In
 * context mode, enterRoom drives a task queue that retries failed steps after growing delays and
 * reports every attempt. exitRoom leaves the RTC room and calls release, which reports the exit,
 * notifies the listener and destroys the context once per session.
 */
package com.baijiayun.blive.context

import android.content.Context
import android.graphics.Bitmap

import com.baijiayun.blive.listener.BLiveListener
import com.baijiayun.blive.network.ReportManager
import com.baijiayun.blive.player.BLiveRtmpEngine
import com.baijiayun.blive.player.BLiveRtmpEventObserver
import com.baijiayun.blive.player.BLiveView
import com.baijiayun.blive.utils.BLiveLogger
import com.baijiayun.blive.utils.SDKTaskQueue
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.brtc.sdk.BRTC
import org.brtc.sdk.BRTCAudioEffectManager
import org.brtc.sdk.BRTCBeautyManager
import org.brtc.sdk.BRTCDef
import org.brtc.sdk.BRTCDeviceManager
import org.brtc.sdk.BRTCEx
import org.brtc.sdk.BRTCListener
import org.brtc.sdk.BRTCLogListener
import org.brtc.sdk.BRTCVideoView

/**
 * The lateinit fields brtc, context and sdkContext are set only in init, so an instance is usable
 * only after sharedInstance has created and initialised it.
 */
class BLiveImpl : BLive() {
    private var bLiveListener: BLiveListener? = null
    /**
     * The listener goes to brtc or to the context according to the flag at call time. It is also
     * stored so that each later init can hand it to the new context.
     */
    override fun setListener(bLiveListener: BLiveListener?) {
        this.bLiveListener = bLiveListener
        if (isPureWebrtc()) {
            brtc.setListener(bLiveListener)
        } else {
            sdkContext.setBLiveListener(bLiveListener)
        }
    }

    /**
     * Set by enterRoom in context mode and cleared by release. It stays null in pure-WebRTC mode.
     */
    internal var launchQueue: SDKTaskQueue? = null
    private lateinit var brtc: BRTC
    private lateinit var context: Context
    private lateinit var sdkContext: BLiveContext
    /**
     * Must name an entry of BLiveDef.BLiveExitReason, because exitRoom and release look it up with
     * valueOf. init resets it, and the room-server handlers overwrite it before calling exitRoom.
     */
    private var exitReason: String = "SdkCloseSocket"
    private var disposableOfConflict: Disposable? = null
    private var disposableOfKickOut: Disposable? = null
    private var disposableOfReleaseRoomReason: Disposable? = null
    /**
     * Holds the delay timer for the next join retry. release disposes it, so a pending retry is
     * dropped once the room is exited.
     */
    private var subscriptionOfPauseTimer: Disposable? = null
    /**
     * Start time of the current join, used for the joinConsume reports and for the elapsed time
     * passed to onEnterBLiveRoom.
     */
    private var enterRoomTime: Long = 0
    /**
     * Counts failed queue steps since the last successful one. It is reset to 0 by enterRoom and
     * by each successful step, and also serves as the retry delay in seconds.
     */
    private var reconnectTimer = 0
    /**
     * Makes release run once; it is cleared again by init and enterRoom so the next session can
     * report its own exit.
     */
    private var released = false

    /**
     * Runs on every sharedInstance call. It takes the shared BRTC engine, drops the previous event
     * subscriptions, replaces the context with a new BLiveContextImpl and resubscribes, so calling
     * sharedInstance mid-session discards the running context.
     */
    private fun init(context: Context) {
        this.exitReason = "SdkCloseSocket"
        this.context = context
        this.brtc = BRTC.sharedInstance(context)
        disposableOfConflict?.dispose()
        disposableOfReleaseRoomReason?.dispose()
        disposableOfKickOut?.dispose()
        // The isInitialized check covers the first call, when no context exists yet. The released
        // check skips contexts that release has already destroyed.
        if (this::sdkContext.isInitialized && !released) {
            sdkContext.destroy()
        }
        released = false
        sdkContext = BLiveContextImpl(context)
        // In pure-WebRTC mode the listener belongs to brtc through setListener, so the context
        // does not get it.
        if (!isPureWebrtc) {
            sdkContext.setBLiveListener(bLiveListener)
        }
        // Each handler sets exitReason before calling exitRoom, because exitRoom and release read
        // it for their reports and the exit callback. A login conflict additionally reports error
        // -12 to the listener first.
        disposableOfConflict = sdkContext.roomServer.subjectOfConflictLogin
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                exitReason = "ReJoined"
                bLiveListener?.onError(-12, "登陆冲突", null)
                exitRoom()
            }
        disposableOfReleaseRoomReason = sdkContext.roomServer.subjectOfReleaseRoom
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                exitReason = "RoomClose"
                exitRoom()
            }
        disposableOfKickOut = sdkContext.roomServer.subjectOfKickOut
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                exitReason = "Evicted"
                exitRoom()
            }
    }

    private var isPureWebrtc = false

    /**
     * Pure-WebRTC mode always counts as anchor. Otherwise the role comes from the params given to
     * enterRoom, and if no params have been set this yields false.
     */
    private fun isAnchor(): Boolean {
        return isPureWebrtc || sdkContext.liveParams?.type == BLiveDef.BLiveRoleType.BLiveRoleAnchor
    }

    // Errors for which retrying the room join makes no sense
    private fun isDirectQuitError(error: BLiveError): Boolean {
        return error.code == -41 ||
                error.code == -65 ||
                error.code == -24 ||
                error.code == -23
    }

    /**
     * Order: report the exit with its reason, stop the launch queue, dispose the conflict and
     * retry-timer subscriptions, tell the listener the reason type, then destroy the context and
     * the ReportManager. The kick-out and room-release subscriptions are disposed on the next
     * init.
     */
    private fun release() {
        if (released) return
        released = true
        val reportParams = JsonObject()
        val now = System.currentTimeMillis()
        reportParams.addProperty("reason", BLiveDef.BLiveExitReason.valueOf(exitReason).name)
        ReportManager.getInstance().reportRetrofit(
            "sdkAction",
            "exitRoom",
            now,
            1,
            now,
            now,
            "",
            200,
            reportParams,
            2
        )
        // A queue still in its Initial state is not stopped. A null queue passes the comparison,
        // but the safe call makes stop a no-op.
        if (launchQueue?.state != SDKTaskQueue.TaskQueueState.Initial) {
            launchQueue?.stop()
        }
        launchQueue = null
        disposableOfConflict?.dispose()
        subscriptionOfPauseTimer?.dispose()
        bLiveListener?.onExitBLiveRoom(BLiveDef.BLiveExitReason.valueOf(exitReason).type)
        sdkContext.destroy()
        ReportManager.destory()
    }

    override fun callExperimentalAPI(jsonStr: String?) {
        brtc.callExperimentalAPI(jsonStr)
    }

    override fun enableAudioVolumeEvaluation(intervalMs: Int) {
        brtc.enableAudioVolumeEvaluation(intervalMs)
    }

    override fun enableEncSmallVideoStream(
        enable: Boolean,
        smallVideoEncParam: BRTCDef.BRTCVideoEncParam?
    ): Int {
        return brtc.enableEncSmallVideoStream(enable, smallVideoEncParam)
    }

    /**
     * Stores the params on the context and clears released, so the following exitRoom reports and
     * calls back again.
     */
    override fun enterRoom(params: BLiveDef.BLiveParams) {
        val reportParams = JsonObject()
        reportParams.addProperty("version", BLive.getSDKVersion())
        reportParams.addProperty("roleType", params.type.type)
        sdkContext.liveParams = params
        released = false
        if (isPureWebrtc) {
            // The BRTC role is always anchor here, whatever params.type holds.
            val param = BRTCDef.BRTCParams(params.appId, params.roomId, params.userId, params.sig, BRTCDef.BRTCRoleType.BRTCRoleAnchor)
            brtc.enterRoom(param)
        } else {
            enterRoomTime = System.currentTimeMillis()
            reconnectTimer = 0
            // The listener below is asked after each queue item whether to pause. A failed item
            // pauses the queue and schedules a retry, and finishing the last item completes the
            // join.
            launchQueue = sdkContext.createRoomTaskQueue(object : SDKTaskQueue.BTaskQueueListener {
                override fun areYouNeedPauseTheTaskQueue(
                    taskQueue: SDKTaskQueue,
                    currentTaskItem: SDKTaskQueue.TaskItem<*>
                ): Boolean {
                    // A step has failed exactly when its item carries an error.
                    val needPause = currentTaskItem.error != null
                    if (needPause) {
                        reconnectTimer++
                        val now = System.currentTimeMillis()
                        // reportParams is shared by all attempts of this join, so each report
                        // overwrites joinConsume and reconnect with the latest values.
                        reportParams.addProperty("joinConsume", now - enterRoomTime)
                        reportParams.addProperty("reconnect", reconnectTimer)
                        ReportManager.getInstance().reportRetrofit(
                            "sdkAction",
                            "enterRoom",
                            enterRoomTime,
                            0,
                            enterRoomTime,
                            now,
                            "",
                            currentTaskItem.error!!.code,
                            reportParams,
                            2
                        )
                        // Gives up on the fourth consecutive failure or on a code that makes
                        // retrying pointless. Example: failures one to three retry after 1 s, 2 s
                        // and 3 s, and the fourth stops the queue. In that case onEnterBLiveRoom
                        // receives the error code instead of an elapsed time.
                        if (reconnectTimer > 3 || isDirectQuitError(currentTaskItem.error!!)) {
                            subscriptionOfPauseTimer?.dispose()
                            bLiveListener?.onEnterBLiveRoom(currentTaskItem.error!!.code)
                            taskQueue.stop()
                            return true
                        }
                        // Retry after a delay growing with the number of failed attempts
                        subscriptionOfPauseTimer = Observable.timer(reconnectTimer.toLong(), TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // Runs on the main thread after the delay and resumes the queue
                                // from the failed step.
                                launchQueue!!.retry()
                            }
                    } else {
                        // Resetting on success makes the limit count consecutive failures, not
                        // failures over the whole join.
                        reconnectTimer = 0
                    }
                    // Returning true keeps the queue paused while the retry timer is pending.
                    return needPause
                }

                override fun onTaskQueueShouldStart(taskQueue: SDKTaskQueue?) {
                }

                // On success the queue is stopped, the listener gets the join time in
                // milliseconds, and the join is reported with status 200.
                override fun onTaskQueueFinished(taskQueue: SDKTaskQueue?) {
                    val now = System.currentTimeMillis()
                    taskQueue!!.stop()
                    BLiveLogger.d("BLive enter success")
                    bLiveListener?.onEnterBLiveRoom(now - enterRoomTime)

                    reportParams.addProperty("joinConsume", now - enterRoomTime)
                    ReportManager.getInstance().reportRetrofit(
                        "sdkAction",
                        "enterRoom",
                        enterRoomTime,
                        1,
                        enterRoomTime,
                        now,
                        "",
                        200,
                        reportParams,
                        2
                    )
                }
            })
            launchQueue?.start()
        }
    }

    /**
     * Called by users and by the room-server event handlers. It reports the API call, leaves the
     * BRTC room (in context mode only if the context joined one), then releases, which runs at
     * most once per session.
     */
    override fun exitRoom() {
        val reportParams = JsonObject()
        val now = System.currentTimeMillis()
        ReportManager.getInstance().reportRetrofit(
            "apiAction",
            "exitRoom",
            now,
            1,
            now,
            now,
            "",
            200,
            reportParams,
            2
        )
        // The reason is added after the apiAction report is issued, so only the exitRtcRoom report
        // is built with it.
        reportParams.addProperty("reason", BLiveDef.BLiveExitReason.valueOf(exitReason).name)
        if (!isPureWebrtc) {
            if (sdkContext.isJoinWebRTCRoom) {
                ReportManager.getInstance().reportRetrofit(
                    "sdkAction",
                    "exitRtcRoom",
                    now,
                    1,
                    now,
                    now,
                    "",
                    200,
                    reportParams,
                    2
                )
                brtc.exitRoom()
            }
        } else {
            brtc.exitRoom()
        }
        release()
    }

    override fun getAudioCaptureVolume(): Int {
        return brtc.audioCaptureVolume
    }

    override fun getAudioEffectManager(): BRTCAudioEffectManager {
        return brtc.audioEffectManager
    }

    override fun getAudioPlayoutVolume(): Int {
        return brtc.audioPlayoutVolume
    }

    override fun getBeautyManager(): BRTCBeautyManager {
        return brtc.beautyManager
    }

    override fun getDeviceManager(): BRTCDeviceManager {
        return brtc.deviceManager
    }

    /**
     * Reflects only the flag set through setPureWebrtc, which starts out false.
     */
    override fun isPureWebrtc(): Boolean {
        return isPureWebrtc
    }

    override fun muteAllRemoteAudio(mute: Boolean) {
        brtc.muteAllRemoteAudio(mute)
    }

    override fun muteAllRemoteVideoStreams(mute: Boolean) {
        brtc.muteAllRemoteVideoStreams(mute)
    }


    /**
     * Non-anchors get error -72 and nothing is muted; null means the call was forwarded to brtc.
     */
    override fun muteLocalAudio(mute: Boolean): BLiveError? {
        if (!isAnchor()) {
            return BLiveError.getNewError(-72)
        } else {
            brtc.muteLocalAudio(mute)
        }
        return null
    }


    /**
     * Same anchor check and -72 error as muteLocalAudio.
     */
    override fun muteLocalVideo(mute: Boolean): BLiveError? {
        if (!isAnchor()) {
            return BLiveError.getNewError(-72)
        } else {
            brtc.muteLocalVideo(mute)
        }
        return null
    }


    override fun muteRemoteAudio(userId: String?, mute: Boolean) {
        brtc.muteRemoteAudio(userId, mute)
    }

    override fun muteRemoteVideoStream(userId: String?, type: BRTCDef.BRTCVideoStreamType?, mute: Boolean) {
        brtc.muteRemoteVideoStream(userId, type, mute)
    }

    override fun pauseScreenCapture() {
        brtc.pauseScreenCapture()
    }

    override fun playMixStream(
        view: BLiveView?,
        mixStreamId: String?,
        url: String?,
        videoOn: Boolean,
        audioOn: Boolean
    ) {
        sdkContext.playMixStream(view, mixStreamId, url, videoOn, audioOn)
    }

    override fun playMixStream(
        view: BLiveView?,
        mixStreamId: String?,
        videoOn: Boolean,
        audioOn: Boolean
    ) {
        // Passes an empty URL to the five-argument overload, which hands everything to the
        // context.
        playMixStream(view, mixStreamId, "", videoOn, audioOn)
    }

    override fun resumeScreenCapture() {
        brtc.resumeScreenCapture()
    }

    override fun sendCustomCmdMsg(
        cmdID: Int,
        data: ByteArray?,
        reliable: Boolean,
        ordered: Boolean
    ): Boolean {
        return brtc.sendCustomCmdMsg(cmdID, data, reliable, ordered)
    }

    override fun sendSEIMsg(data: ByteArray?, repeatCount: Int): Boolean {
        return brtc.sendSEIMsg(data, repeatCount)
    }

    override fun setAudioCaptureVolume(volume: Int) {
        brtc.setAudioCaptureVolume(volume)
    }

    override fun setAudioFrameListener(listener: BRTCListener.BRTCAudioFrameListener?) {
        brtc.setAudioFrameListener(listener)
    }

    override fun setAudioPlayoutVolume(volume: Int) {
        brtc.setAudioPlayoutVolume(volume)
    }

    /**
     * Routed through the BRTC device manager, not the engine itself.
     */
    override fun setAudioRoute(route: BRTCDef.BRTCAudioRoute) {
        brtc.deviceManager.setAudioRoute(route)
    }

    override fun setConsoleEnabled(enabled: Boolean) {
        brtc.setConsoleEnabled(enabled)
    }

    override fun setDefaultStreamRecvMode(autoRecvAudio: Boolean, autoRecvVideo: Boolean) {
        brtc.setDefaultStreamRecvMode(autoRecvAudio, autoRecvVideo)
    }

    override fun setGSensorMode(mode: BRTCDef.BRTCGSensorMode?) {
        brtc.setGSensorMode(mode)
    }

    override fun setLocalRenderParams(renderParams: BRTCDef.BRTCRenderParams?) {
        brtc.setLocalRenderParams(renderParams)
    }

    override fun setLocalVideoProcessListener(
        pixelFormat: Int,
        bufferType: Int,
        listener: BRTCListener.BRTCVideoFrameListener?
    ): Int {
        return brtc.setLocalVideoProcessListener(pixelFormat, bufferType, listener)
    }

    override fun setLogDirPath(path: String?) {
        brtc.setLogDirPath(path)
    }

    override fun setLogLevel(level: BRTCDef.BRTCLogLevel?) {
        brtc.setLogLevel(level)
    }

    override fun setLogListener(logListener: BRTCLogListener?) {
        brtc.setLogListener(logListener)
    }

    override fun setNetworkQosParam(param: BRTCDef.BRTCNetworkQosParam?) {
        brtc.setNetworkQosParam(param)
    }

    /**
     * Only flips the flag. setListener, enterRoom, exitRoom, isAnchor and the next init read it
     * afterwards, and a listener already given to the current context stays there.
     */
    override fun setPureWebrtc(pureWebrtc: Boolean) {
        isPureWebrtc = pureWebrtc
    }

    override fun setRemoteAudioVolume(userId: String?, volume: Int) {
        brtc.setRemoteAudioVolume(userId, volume)
    }

    override fun setRemoteRenderParams(userId: String?, type: BRTCDef.BRTCVideoStreamType?, renderParams: BRTCDef.BRTCRenderParams?) {
        brtc.setRemoteRenderParams(userId, type, renderParams)
    }

    override fun setRemoteVideoStreamType(userId: String?, type: BRTCDef.BRTCVideoStreamType?): Int {
        return brtc.setRemoteVideoStreamType(userId, type)
    }

    /**
     * Uses the Android context captured by the most recent init.
     */
    override fun setRtmpEngineObserver(observer: BLiveRtmpEventObserver?) {
        BLiveRtmpEngine.getInstance(context).setRtmpEngineObserver(observer)
    }

    override fun setSystemVolumeType(type: BRTCDef.BRTCSystemVolumeType?) {
        brtc.deviceManager.setSystemVolumeType(type)
    }

    override fun setVideoEncoderMirror(mirror: Boolean) {
        brtc.setVideoEncoderMirror(mirror)
    }

    override fun setVideoEncoderParam(param: BRTCDef.BRTCVideoEncParam?) {
        brtc.setVideoEncoderParam(param)
    }

    override fun setVideoEncoderRotation(rotation: BRTCDef.BRTCVideoRotation?) {
        brtc.setVideoEncoderRotation(rotation)
    }

    override fun setVideoMuteImage(image: Bitmap?, fps: Int) {
        brtc.setVideoMuteImage(image, fps)
    }

    override fun setWatermark(
        image: Bitmap?,
        streamType: Int,
        x: Float,
        y: Float,
        width: Float,
        height: Float
    ) {
        brtc.setWatermark(image, streamType, x, y, width, height)
    }

    override fun snapShotVideo(
        userId: String?,
        type: BRTCDef.BRTCVideoStreamType?,
        listener: BRTCListener.BRTCSnapShotListener?
    ) {
        brtc.snapShotVideo(userId, type, listener)
    }

    override fun startLocalAudio(quality: BRTCDef.BRTCAudioQuality?) {
        brtc.startLocalAudio(quality)
    }

    override fun startLocalPreview(frontCamera: Boolean, view: BRTCVideoView?) {
        brtc.startLocalPreview(frontCamera, view)
    }

    /**
     * Reports the task id and layout mode, then hands the layout to the context, which carries out
     * the transcode.
     */
    override fun startMixTranscode(mixLayoutBean: BLiveDef.MixStreamParams) {
        val reportParams = JsonObject()
        val now = System.currentTimeMillis()
        reportParams.addProperty("taskId", mixLayoutBean.mixStreamId)
        reportParams.addProperty("mode", mixLayoutBean.mode.layout)
        ReportManager.getInstance().reportRetrofit(
            "apiAction",
            "startMixTranscode",
            now,
            1,
            now,
            now,
            "",
            200,
            reportParams,
            2
        )
        sdkContext.startMixTranscode(mixLayoutBean)
    }

    /**
     * Non-anchors get error -72 and no view is started; otherwise the call goes to brtc and null
     * is returned.
     */
    override fun startRemoteView(
        userId: String?,
        type: BRTCDef.BRTCVideoStreamType?,
        view: BRTCVideoView?
    ): BLiveError? {
        if (!isAnchor()) {
            return BLiveError.getNewError(-72)
        } else {
            brtc.startRemoteView(userId, type, view)
        }
        return null
    }


    override fun startScreenCapture(
        streamType: Int,
        view: BRTCVideoView?,
        encParams: BRTCDef.BRTCVideoEncParam?,
        shareParams: BRTCDef.BRTCScreenShareParams?
    ) {
        brtc.startScreenCapture(streamType, view, encParams, shareParams)
    }

    override fun stopLocalAudio() {
        brtc.stopLocalAudio()
    }

    override fun stopLocalPreview() {
        brtc.stopLocalPreview()
    }

    override fun stopMixStream(mixStreamId: String?, url: String?) {
        sdkContext.stopMixStream(mixStreamId, url)
    }

    override fun stopMixStream(mixStreamId: String?) {
        // Delegates with an empty URL.
        stopMixStream(mixStreamId, "")
    }

    override fun stopMixTranscode(mixStreamId: String?) {
        val reportParams = JsonObject()
        val now = System.currentTimeMillis()
        reportParams.addProperty("taskId", mixStreamId)
        ReportManager.getInstance().reportRetrofit(
            "apiAction",
            "stopMixTranscode",
            now,
            1,
            now,
            now,
            "",
            200,
            reportParams,
            2
        )
        sdkContext.stopMixTranscode(mixStreamId)
    }

    override fun stopRemoteView(userId: String?, type: BRTCDef.BRTCVideoStreamType?) {
        brtc.stopRemoteView(userId, type)
    }

    override fun stopScreenCapture() {
        brtc.stopScreenCapture()
    }

    /**
     * Has an effect only when the shared engine is a BRTCEx; otherwise the call does nothing.
     */
    override fun stopScreenCapture(startPreview: Boolean) {
        if (brtc is BRTCEx) {
            (brtc as BRTCEx).stopScreenCapture(startPreview)
        }
    }

    /**
     * Updates the ReportManager role and reports the call before the room server performs the
     * switch.
     */
    override fun switchRole(role: BLiveDef.BLiveRoleType) {
        ReportManager.getInstance().switchRole(role.type)
        val reportParams = JsonObject()
        val now = System.currentTimeMillis()
        reportParams.addProperty("roleType", role.type)
        ReportManager.getInstance().reportRetrofit(
            "apiAction",
            "switchRole",
            now,
            1,
            now,
            now,
            "",
            200,
            reportParams,
            2
        )
        sdkContext.roomServer.switchRole(role)
    }

    override fun updateRemoteView(
        userId: String?,
        canvas: BRTCVideoView?,
        type: BRTCDef.BRTCVideoStreamType?
    ) {
        // The canvas and type arguments are passed to brtc in the order userId, type, view.
        brtc.updateRemoteView(userId, type, canvas)
    }


    companion object {
        private const val TAG = "BLive"
        /**
         * The single shared instance, created lazily by sharedInstance and cleared by
         * destroySharedInstance.
         */
        private var bLive: BLiveImpl? = null

        /**
         * Synchronized so that concurrent callers cannot create two instances. Both branches run
         * init, so every call rebuilds the context and its subscriptions.
         */
        @Synchronized
        fun sharedInstance(context: Context): BLive {
            return if (bLive == null) {
                bLive = BLiveImpl()
                bLive!!.init(context)
                bLive!!
            } else {
                bLive!!.init(context)
                bLive!!
            }
        }

        /**
         * release is a no-op if the session was already released. The instance is dropped before
         * the shared BRTC engine is destroyed, so the next sharedInstance starts from a fresh
         * object.
         */
        fun destroySharedInstance() {
            bLive?.release()
            bLive = null
            BRTC.destroySharedInstance()
        }

    }

}
