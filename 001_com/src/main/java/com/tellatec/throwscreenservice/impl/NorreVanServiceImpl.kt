/*
 * Runs screen casting through the Lelink source SDK: a device is picked in a NorreVanDialog, and
 * then a video URL is cast or the screen is mirrored, depending on norreVanType. initSdk registers
 * connectListener and playerListener once and binds the SDK. Until onBindSuccess sets bound,
 * startNorreVan only retries that bind. After binding, startNorreVan opens the dialog and inflates
 * an overlay for the player container, and a later connect callback runs startCast, which casts
 * and attaches the overlay. stop() and the overlay's exit button end the session through
 * stopNorreVan.
 */
package com.tellatec.throwscreenservice.impl

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import lelink.LelinkConnectManager
import lelink.LelinkPlayerManager
import app.norrevan.ScreenStateListener
import app.norrevan.NorreVanController

import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.throwscreenservice.R
import com.tellatec.throwscreenservice.interfacc.INorreVanService
import com.hpplay.sdk.source.api.INewPlayerListener
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.bean.CastBean
import com.hpplay.sdk.source.browse.api.AuthListener
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

import norrevan.dialog.NorreVanConnectListener
import norrevan.dialog.NorreVanDialog

/**
 * 投屏实现类
 */
@Route(path = "/throw/throw_screen_service")
class NorreVanServiceImpl : INorreVanService {

    /**
     * URL cast in video mode; startNorreVan and playVideo set it, stopNorreVan clears it, and
     * castVideo skips video casting while it is empty.
     */
    private var videoUrl: String? = null
    /**
     * Container supplied by the caller; this class only adds norreVanView to it and removes it
     * again.
     */
    private var playerView: FrameLayout? = null
    private var norreVanView: View? = null
    private var backView: View? = null
    private var nameView: TextView? = null
    private var chooseView: View? = null
    private var exitView: View? = null
    private var dialog: NorreVanDialog? = null

    private var actionListener: ScreenStateListener? = null
    private var stateListener: NorreVanController? = null
    /**
     * Becomes true only after startCast finishes every step, and stopNorreVan resets it; playVideo
     * ignores new URLs while it is false.
     */
    private var throwing = false
    /**
     * Set only by the connect listener's onBindSuccess; until then startNorreVan just calls
     * initSdk and returns.
     */
    var bound = false

    /**
     * Credentials from the last initSdk call, kept so startNorreVan can retry binding; they start
     * empty.
     */
    private var appId: String = ""
    private var appSecret: String = ""
    private var androidId = ""

    /**
     * Playback is stopped first because stopNorreVan still needs playerView, norreVanView
     * and the dialog's selected device.
     */
    override fun stop() {
        stopNorreVan(false)
        actionListener = null
        playerView = null
        norreVanView = null
        backView = null
        nameView = null
        chooseView = null
        exitView = null
        dialog = null
        throwing = false
    }

    override fun init(context: Context) {

    }

    override fun startNorreVan(
        context: Context,
        targetView: FrameLayout?,
        videoUrl: String,
        actionListener: ScreenStateListener?,
        isScreen: Boolean,
        norreVanState: Int,
        defaultState: Int,
        controller: NorreVanController?
    ) {
        // When the SDK is not bound, this call only retries binding with the stored credentials
        // and returns without opening the dialog, so the caller has to call startNorreVan again
        // once binding has succeeded.
        if (!bound) {
            initSdk(context, appId, appSecret, androidId)
            return
        }
        this.playerView = targetView
        this.videoUrl = videoUrl
        this.actionListener = actionListener
        // defaultState sets the starting mode (1 video cast, 2 mirror), and the dialog's switch
        // toggles it afterwards.
        this.norreVanType = defaultState
        this.stateListener = controller
        // Each call builds a new dialog and replaces the reference to any earlier one.
        dialog = NorreVanDialog(
            context,
            isScreen,
            isMirrorState(norreVanState),
            norreVanType
        )
        clickListener?.also {
            dialog?.setHelpClickListener(it)
        }
        dialog?.setDialogListener(object : NorreVanDialog.NorreVanDialogListener {
            override fun onSwitchClicked() {
                // The switch flips the mode: 1 becomes 2, and any other value becomes 1.
                if (norreVanType == 1) {
                    norreVanType = 2
                    dialog?.setSwitchText("镜像")
                } else {
                    norreVanType = 1
                    dialog?.setSwitchText("投屏")
                }
            }

            override fun onMirrorChanged(isNorreVanMirror: Boolean) {
                controller?.setScreenMirror(isNorreVanMirror)
            }

        })
        dialog?.create()
        dialog?.show()
        // The overlay is only inflated here; showViewAfterLayout attaches it to playerView once a
        // video cast starts.
        addNorreVanView(targetView)
    }

    /**
     * 停止乐播投屏
     */
    private fun stopNorreVan(isPlay: Boolean) {
        try {
            // This runs before the overlay is removed and the URL is cleared, because it reads
            // norreVanType and the dialog's selected device.
            stopPlaybackByType(isPlay)
            playerView?.removeView(norreVanView)
            videoUrl = null
            throwing = false
        } catch (e: Exception) {
        }
    }

    private fun stopPlaybackByType(isPlay: Boolean) {
        // isPlay is true from the exit button, which disconnects all video casts; from stop() it
        // is false, and the selected device is passed to onDeviceSelected instead. In mirror mode
        // both paths go to the mirror caster's onDeviceSelected.
        when (norreVanType) {
            1 -> {
                if (isPlay) {
                    defaultImpl.disconnectAll()
                } else {
                    defaultImpl.onDeviceSelected(dialog?.getSelectedDevice())
                }
            }

            2 -> {
                mirrorImpl.onDeviceSelected(dialog?.getSelectedDevice())
            }

        }
    }

    private fun addNorreVanView(playerView: FrameLayout?) {
        if (playerView == null) {
            return
        }
        (norreVanView?.parent as? ViewGroup)?.removeView(norreVanView)
        // attachToRoot is false, so the view gets playerView's layout params but is added only
        // when a cast starts.
        norreVanView = LayoutInflater.from(playerView.context).inflate(
            R.layout.throw_screening_view,
            playerView,
            false
        )
        backView = norreVanView?.findViewById(R.id.throw_screen_view_back)
        nameView = norreVanView?.findViewById(R.id.throw_screen_view_tv)
        chooseView = norreVanView?.findViewById(R.id.throw_screen_view_choose)
        exitView = norreVanView?.findViewById(R.id.throw_screen_view_exit)

        // 拦截点击，避免穿透到播放器
        norreVanView?.setOnClickListener {

        }
        backView?.setOnClickListener {
            actionListener?.onConnect()
        }
        chooseView?.setOnClickListener {
            dialog?.show()
        }
        exitView?.setOnClickListener {
            // Exit passes isPlay true, so a video cast disconnects everything rather than handing
            // back the device, and then the caller is told to reset.
            stopNorreVan(true)
            actionListener?.onReset()
        }
    }

    private fun updateDevices(list: MutableList<LelinkServiceInfo>?) {
        // Null or empty browse results are dropped, so the dialog keeps its last device list.
        if (list.isNullOrEmpty()) {
            return
        }
        dialog?.setDevices(list)
    }

    private fun startCast(info: LelinkServiceInfo?) {
        if (info == null) return
        try {
            // The device is recorded in the dialog first, because playVideo and stopNorreVan read
            // it back through getSelectedDevice. If any step throws, the exception is logged and
            // throwing keeps its old value.
            dialog?.setSelectedDevice(info)
            actionListener?.onStateChanged(norreVanType)
            castVideo(info)
            showViewAfterLayout(info)
            throwing = true
        } catch (e: Exception) {
            Log.e("NorreVan", "-------开始推送startThrowScreen视频异常异常--------" + e.message, e)
        }
    }

    private fun castVideo(info: LelinkServiceInfo?) {
        info ?: return
        when (norreVanType) {
            1 -> {
                // In video mode, a cast the controller reports as already running blocks a second
                // one, and an empty URL also stops the cast.
                if (stateListener?.isThrowingScreen() == true) {
                    return
                }
                if (TextUtils.isEmpty(videoUrl)) return
                defaultImpl.castVideo(
                    videoUrl ?: "", info
                )
                stateListener?.setNorreVanState(norreVanType)
            }

            2 -> {
                mirrorImpl.startMirroring(info)
                stateListener?.setNorreVanState(norreVanType)
            }
        }
    }

    /**
     * Only video mode attaches the overlay; mirror mode attaches nothing. post defers the work to
     * playerView's message queue, and the parent check stops the same view from being added twice
     * when casting repeats.
     */
    private fun showViewAfterLayout(info: LelinkServiceInfo) {
        if (norreVanType == 1) {
            playerView?.post {
                if (norreVanView?.parent == null) {
                    playerView?.addView(norreVanView)
                }
                nameView?.text = info?.name
            }
        }
    }

    private val connectListener: NorreVanConnectListener = object :
        NorreVanConnectListener {

        override fun onDisconnect(info: LelinkServiceInfo?) {
        }

        override fun onConnect(info: LelinkServiceInfo?) {
            // A connect starts casting to that device first and only then notifies the controller.
            startCast(info)
            stateListener?.start()
        }

        override fun onBindSuccess() {
            bound = true
        }

        override fun onUpdateDevices(list: MutableList<LelinkServiceInfo>?) {
            list ?: return
            updateDevices(list)
        }

    }

    /**
     * Only two player events are passed on: completion tells the caller the device disconnected,
     * and stop tells the controller. All other events are ignored.
     */
    private val playerListener: INewPlayerListener = object : INewPlayerListener {
        override fun onStart(bean: CastBean?) {
        }

        override fun onLoading(bean: CastBean?) {
        }

        override fun onPause(bean: CastBean?) {
        }

        override fun onInfo(bean: CastBean?, what: Int, extra: Int) {
        }

        override fun onInfo(bean: CastBean?, what: Int, extra: String?) {
        }

        override fun onVolumeChanged(bean: CastBean?, percent: Float) {
        }

        override fun onCompletion(bean: CastBean?, type: Int) {
            actionListener?.onDisconnect()
        }

        override fun onSeekComplete(bean: CastBean?, position: Int) {
        }

        override fun onError(bean: CastBean?, what: Int, extra: Int) {
        }

        override fun onStop(bean: CastBean?) {
            stateListener?.stop()
        }

        override fun onPositionUpdate(bean: CastBean?, duration: Long, position: Long) {
        }

    }

    /**
     * Changes the URL of a session that is already casting. If throwing is false or the URL is
     * empty, nothing changes. Otherwise the URL is stored and cast again to the dialog's selected
     * device, which in video mode still yields when the controller reports a running cast.
     */
    override fun playVideo(videoUrl: String) {
        try {
            if (!throwing) return
            if (TextUtils.isEmpty(videoUrl)) return
            this.videoUrl = videoUrl
            castVideo(dialog?.getSelectedDevice())
            actionListener?.onStateChanged(norreVanType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initSdk(context: Context, appId: String, appSecret: String, androidId: String) {
        // Credentials are stored even when already bound, so a later startNorreVan can rebind
        // with them.
        this.appId = appId
        this.appSecret = appSecret
        this.androidId = androidId
        // Once bound, later calls only update the stored credentials; before that, every call
        // tries to bind again.
        if (bound) return
        val connectManager = LelinkConnectManager.getInstance()
        if (!sdkInitialized) connectManager.addListener(connectListener)
        val playerManager = LelinkPlayerManager.getInstance()
        if (!sdkInitialized) playerManager.addListener(playerListener)

        val sdk = LelinkSourceSDK.getInstance()
        sdk.setBindSdkListener(connectManager.getBindSdkListener())
            .setBrowseResultListener(connectManager.getBrowseResultListener())
            .setConnectListener(connectManager.getConnectListener())
            .setNewPlayListener(playerManager.getNewPlayListener())
            .setSdkInitInfo(context, appId, appSecret)
            .bindSdk()
        sdkInitialized = true
        LelinkSourceSDK.getInstance().setOption(65540, authListener)
    }

    private val authListener = object : AuthListener {
        override fun onAuthSuccess(s: String, s1: String) {
            // authFlag limits the setPermissionMode call to the first successful authentication
            // for this instance; later successes do nothing.
            if (authFlag) {
                authFlag = false
                LelinkSourceSDK.getInstance().setPermissionMode(1, androidId)
            }
        }

        override fun onAuthFailed(code: Int, message: String?) {

        }
    }

    /**
     * Mode 1 casts videoUrl through defaultImpl and mode 2 mirrors through mirrorImpl; with any
     * other value, castVideo and stopPlaybackByType do nothing.
     */
    private var norreVanType = 1
    val defaultImpl: VideoCaster by lazy { VideoCaster() }
    val mirrorImpl: MirrorCaster by lazy { MirrorCaster() }
    val splitImpl: NorreVanHelper by lazy { NorreVanHelper() }
    private var clickListener: View.OnClickListener? = null
    /**
     * Set after the first bind attempt, so repeated initSdk calls while still unbound do not
     * register connectListener and playerListener again.
     */
    private var sdkInitialized: Boolean = false
    private var authFlag: Boolean = true
    /**
     * The listener is only handed to dialogs that later startNorreVan calls create, not to a
     * dialog already open.
     */
    override fun setFloatClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    /**
     * Only state 3 opens the dialog in mirror state; for example, 1 or 2 give false.
     */
    private fun isMirrorState(norreVanState: Int): Boolean {
        return norreVanState == 3
    }
}
