/*
 * Holds all casting state in one object and drives the Lelink SDK flow. initSdk stores credentials
 * and binds the SDK, and the bind callback marks it bound. startNorreVan needs a bound SDK: it
 * stores the container, URL and listener, opens the device dialog and inflates the control bar.
 * When a device connects, startCasting pushes the video and attaches the bar, after which playOnTv
 * can send further URLs. release detaches the bar and drops the views, listener and dialog.
 */
package com.tellatec.throwscreenservice

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tellatec.throwscreeninterface.INorreVanActionListener
import com.tellatec.throwscreenservice.manager.CastManager
import com.tellatec.throwscreenservice.manager.DeviceManager
import com.tellatec.throwscreenservice.view.IUIUpdateListener
import com.tellatec.throwscreenservice.view.NorreVanDialog
import com.hpplay.sdk.source.api.INewPlayerListener
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.bean.CastBean
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import app.core.Logger as LogUtils
import component.toolkit.utils.ToastUtils

/**
 * Views and a dialog built from a Context are held in this static object, so release has to run
 * when the activity is destroyed.
 */
@SuppressLint("StaticFieldLeak")
internal object NorreVanManager {
    /*----------外部传递--------------*/
    var targetContainer: FrameLayout? = null
    var actionListener: INorreVanActionListener? = null
    /**
     * Set true only after startCasting sends a video; playOnTv does nothing while it is false, and
     * removeThrowView and release reset it.
     */
    var isCasting: Boolean = false
    /**
     * Kept so startNorreVan can retry initSdk with the same credentials.
     */
    private var appId: String = ""
    private var appSecret: String = ""

    /**
     * URL read by buildPlayerInfo; set by startNorreVan and playOnTv, cleared when the bar is
     * removed.
     */
    var videoUrl: String? = null
    /**
     * Makes initSdk skip rebinding and lets startNorreVan proceed; set only through onBindSuccess.
     */
    private var sdkBound = false

    /*--------服务流程初始化业务依赖------------*/
    private var dialog: NorreVanDialog? = null
    /**
     * Control bar built by inflateThrowView; the other view fields are its children.
     */
    var norreVanView: View? = null
    var backView: View? = null
    var deviceNameView: TextView? = null
    var chooseView: View? = null
    var exitView: View? = null
    private var rightHelpListener: View.OnClickListener? = null

    fun setRightHelpListener(listener: View.OnClickListener) {
        rightHelpListener = listener
    }

    fun setSdkBound(sdkBound: Boolean) {
        this.sdkBound = sdkBound
    }

    /**
     * 初始化控件
     */
    fun inflateThrowView(layout: FrameLayout) {
        // The parent is passed only for layout parameters; attachToRoot false leaves the bar
        // detached.
        norreVanView =
            LayoutInflater.from(layout.context).inflate(R.layout.throw_screening_view, layout, false)
        backView = norreVanView?.findViewById(R.id.throw_screen_view_back)
        deviceNameView = norreVanView?.findViewById(R.id.throw_screen_view_tv)
        chooseView = norreVanView?.findViewById(R.id.throw_screen_view_choose)
        exitView = norreVanView?.findViewById(R.id.throw_screen_view_exit)
        norreVanView?.setOnClickListener { onRootClick(it) }
        backView?.setOnClickListener { onBackClick(it) }
        chooseView?.setOnClickListener { onChooseClick(it) }
        exitView?.setOnClickListener { onExitClick(it) }
    }

    /**
     * 资源销毁工作
     */
    fun release() {
        // Runs before targetContainer is cleared, because removal needs the container.
        removeThrowView()
        actionListener = null
        targetContainer = null
        norreVanView = null
        backView = null
        deviceNameView = null
        chooseView = null
        exitView = null
        dialog?.dismiss()
        dialog = null
        isCasting = false
    }

    /**
     * 初始化SDK
     */
    fun initSdk(context: Context, appId: String, appSecret: String) {
        // Stored before the bound check, so the latest values are kept even when binding is
        // skipped.
        this.appId = appId
        this.appSecret = appSecret
        if (sdkBound) return
        val deviceManager = DeviceManager.h()
        deviceManager.d(uiUpdateListener)
        val castManager = CastManager.c()
        castManager.b(playerListener)
        // bindSdk ends the chain; sdkBound does not change here, only when onBindSuccess arrives.
        LelinkSourceSDK.getInstance()
            .setBindSdkListener(deviceManager.e())
            .setBrowseResultListener(deviceManager.f())
            .setConnectListener(deviceManager.g())
            .setNewPlayListener(castManager.d())
            .setSdkInitInfo(context, appId, appSecret)
            .bindSdk()
    }

    /*------------procedure----controller---------------------- */


    /**
     * 建立连接才显示装置的详情和播放的操作view
     */
    fun showNorreVanView(info: LelinkServiceInfo) {
        // Adds the bar only when it has no parent, so repeated connects do not add it twice; the
        // device name is updated every time.
        if (norreVanView?.parent == null) {
            targetContainer?.addView(norreVanView)
        }
        deviceNameView?.text = info.name
    }

    private fun removeThrowView() {
        try {
            targetContainer?.removeView(norreVanView)
            videoUrl = null
            isCasting = false
        } catch (e: Exception) {
        }
    }

    /**
     * 构建投屏器实例，输入链接地址和类型等参数
     */
    private fun buildPlayerInfo(): LelinkPlayerInfo {
        return LelinkPlayerInfo().apply {
            url = videoUrl
            type = 102
            lelinkServiceInfo = dialog?.getSelectedTv2()
        }
    }


    /*------------procedure----callback---------------------- */

    /**
     * 与盒子绑定的回掉
     */
    val uiUpdateListener = object : IUIUpdateListener {
        override fun onConnect(info: LelinkServiceInfo?) {
            startCasting(info)
        }

        override fun onUpdateDevices(list: List<LelinkServiceInfo>?) {
            // A null list is ignored; showDevices also ignores an empty one.
            list?:return
            showDevices(list)
        }


        override fun onDisconnect(info: LelinkServiceInfo?) {

        }

        override fun onBindSuccess() {
            setSdkBound(true)
        }
    }

    /**
     * 投屏状态监听
     */
    val playerListener = object : INewPlayerListener {
        override fun onLoading(bean: CastBean?) {
        }

        override fun onInfo(bean: CastBean?, what: Int, extra: Int) {
        }

        override fun onInfo(bean: CastBean?, what: Int, data: String?) {
        }

        override fun onPause(bean: CastBean?) {
        }

        override fun onStop(bean: CastBean?) {
        }

        override fun onSeekComplete(bean: CastBean?, position: Int) {
        }

        override fun onVolumeChanged(bean: CastBean?, volume: Float) {
        }

        override fun onStart(bean: CastBean?) {
        }

        override fun onPositionUpdate(bean: CastBean?, duration: Long, position: Long) {
        }

        // Completion is the only player event passed on to the caller; all other callbacks are
        // left empty.
        override fun onCompletion(bean: CastBean?, type: Int) {
            LogUtils.debug("-------投屏中------播放完成------")
            actionListener?.onCastComplete()
        }

        override fun onError(bean: CastBean?, what: Int, extra: Int) {
        }

    }


    /*-------------------onClick--------------------*/
    fun onRootClick(v: View) {
    }

    fun onBackClick(v: View) {
        actionListener?.onBackClick()
    }

    fun onChooseClick(v: View) {
        dialog?.show()
    }

    /**
     * Stops playback on the TV, detaches the bar and resets videoUrl and isCasting, then tells the
     * caller.
     */
    fun onExitClick(v: View) {
        LelinkSourceSDK.getInstance().stopPlay()
        removeThrowView()
        actionListener?.onCastExit()
    }


    /**
     *显示设备列表
     */
    fun showDevices(serviceInfoList: List<LelinkServiceInfo>?) {
        if (serviceInfoList.isNullOrEmpty()) {
            return
        }
        LogUtils.e("扫描到可投屏设备数量----------------------------" + serviceInfoList.size)
        // Does nothing when startNorreVan has not created a dialog yet.
        dialog?.addDevices(serviceInfoList)
    }

    /**
     * 展示信息
     */
    fun startNorreVan(
        targetView: FrameLayout, videoUrl: String, actionListener: INorreVanActionListener
    ) {
        // While the SDK is unbound, binding is retried with the stored credentials, a toast is
        // shown and this request ends; the caller has to start again once binding succeeds.
        if (!sdkBound) {
            initSdk(targetView.context, appId, appSecret)
            ToastUtils.showTextToast("投屏服务初始化失败~")
            return
        }
        targetContainer = targetView
        this.videoUrl = videoUrl
        this.actionListener = actionListener
        // Each call replaces the dialog reference; the help listener is applied only if
        // setRightHelpListener ran before this.
        dialog = NorreVanDialog(targetView.context).apply {
            rightHelpListener?.let {
                setHelpClickListener(it)
            }
            create()
            show()
        }
        // Inflated but not attached; showNorreVanView attaches it once a device connects.
        inflateThrowView(targetView)
    }

    /**
     * 连接成功后开始投屏
     */
    fun startCasting(info: LelinkServiceInfo?) {
        try {
            // A connect that arrives before startNorreVan has set up the container and view is
            // ignored.
            info?:return
            targetContainer?:return
            norreVanView?:return
            // The selection is set first because buildPlayerInfo reads the target device from the
            // dialog.
            dialog?.setSelectedTv2(info)
            actionListener?.onCastStart()
            LogUtils.e("tv链接成功---开始准备推送视频---" + info.name)
            LelinkSourceSDK.getInstance().startPlayMedia(buildPlayerInfo())
            // Attaching is posted to the container's message queue, so the bar appears after this
            // callback returns, while isCasting is set right away.
            targetContainer?.post {
                showNorreVanView(info)
            }
            isCasting = true
        } catch (e: Exception) {
            LogUtils.e("-------开始推送startThrowScreen视频异常异常--------" + e.message)
        }
    }

    fun playOnTv(videoUrl: String) {
        try {
            // The call is dropped without notice unless a cast is active and the URL is non-empty.
            if (!isCasting) return
            if (TextUtils.isEmpty(videoUrl)) return
            // Replacing videoUrl first makes buildPlayerInfo send the new URL to the device still
            // selected in the dialog.
            this.videoUrl = videoUrl
            LelinkSourceSDK.getInstance().startPlayMedia(buildPlayerInfo())
            actionListener?.onCastStart()
            LogUtils.e("------直接在电视上播放视频成功~")
        } catch (e: Exception) {
        }
    }
}
