/*
 * Runs a one-to-one digital-human session in a two-pane layout with rounded corners: one pane
 * shows the remote digital human and the other shows the local user's camera. startDigital fills
 * in default permission and render settings, gives both panes to the business object found by
 * ownerKey, and wraps the caller's callback. Each event first updates this view (placeholder
 * image, connection label, mic animations) and is then forwarded to the caller. event and
 * stopDigital run on a main-thread scope owned by the view, and detaching from the window stops
 * the session and resets both mic icons. ownerKey is read again on every call, so bindOwner must
 * run before startDigital for start, events and stop to reach the same business object.
 */
package com.sydetra.busi.digital.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.sydetra.busi.digital.R
import com.sydetra.busi.digital.bean.DigitalEventPayload
import com.sydetra.busi.digital.bean.DigitalEventResponse
import com.sydetra.busi.digital.bean.DigitalHumanInfoBean
import com.sydetra.busi.digital.bean.DigitalPermissionConfig
import com.sydetra.busi.digital.bean.DigitalStartResponse
import com.sydetra.busi.digital.bean.DigitalViewStartConfig
import com.sydetra.busi.digital.databinding.BusiDigitalDefaultViewBinding
import com.sydetra.busi.digital.utils.getAppName
import com.sydetra.busi.digital.utils.roundCorners
import com.sydetra.component.digital.bean.AudioChatMessage
import com.sydetra.component.digital.bean.RenderConfig
import com.sydetra.component.digital.enums.RoomUpdateType
import com.sydetra.component.digital.interfaces.IOneByOneDigital
import com.sydetra.component.net.Result
import app.digital.manager.DigitalBusinessManager
import app.digital2.OneByOneDigitalCallback
import permission.request.PermissionRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * 1V1私教 默认UI实现效果
 */
class DigitalDefaultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IOneByOneDigital {
    /**
     * The two-argument inflate puts the layout straight into this view. The init block reads
     * binding, so inflation happens while the view is being constructed.
     */
    internal val binding : BusiDigitalDefaultViewBinding by lazy {
        BusiDigitalDefaultViewBinding.inflate(LayoutInflater.from(context),this)
    }
    /**
     * SupervisorJob keeps one failed child from cancelling the scope or its other children.
     * Main.immediate runs work at once when the caller is already on the main thread.
     */
    private val viewScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)


    /**
     * References to the running mic animations are kept so that a detach can stop them.
     */
    private var selfAnimationDrawable: AnimationDrawable? = null
    private var digitalAnimationDrawable: AnimationDrawable? = null
    init {
        binding.clDigital.roundCorners(8f)
        binding.clSelf.roundCorners(8f)
    }
    /**
     * Used when bindOwner is never called or is only given blank keys.
     */
    internal var ownerKey: String = "defaultKey"

    /**
     * A blank key is ignored: bindOwner("  ") keeps whatever key was set before.
     */
    fun bindOwner(ownerKey: String) {
        if(ownerKey.isNotBlank()){
            this.ownerKey = ownerKey
        }
    }



    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The key is copied at detach time so the background stop targets the business that was in
        // use, even if ownerKey changes later.
        val safeOwnerKey = ownerKey
        // The stop runs in its own scope on the IO dispatcher, not in viewScope, so the
        // cancelChildren call below does not cancel it. Any exception is swallowed by runCatching.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                DigitalBusinessManager.getBusiness(safeOwnerKey).stopDigital2()
            }
        }
        // This cancels the work running on viewScope. The scope stays usable, so event() and
        // stopDigital() work again once the view is attached again.
        viewScope.coroutineContext.cancelChildren()
        digitalAnimationDrawable?.stop()
        selfAnimationDrawable?.stop()
        // The icon is reset to the idle mic image only while it is still animating, so an "off"
        // icon stays as it is.
        if (binding.clDigitalInclude.ivDigitalMic.drawable is AnimationDrawable) {
            binding.clDigitalInclude.ivDigitalMic.setImageResource(R.drawable.busi_digital_icon_mic_digital_0)
        }
        if (binding.clSelfInclude.ivSelfMic.drawable is AnimationDrawable) {
            binding.clSelfInclude.ivSelfMic.setImageResource(R.drawable.busi_digital_icon_mic_digital_0)
        }
        // The drawable references are cleared here. The update methods decide by the ImageView's
        // current drawable, not by these fields.
        digitalAnimationDrawable = null
        selfAnimationDrawable = null
    }

    /**
     * 开始数字人
     */
    fun startDigital(startConfig: DigitalViewStartConfig, actionCallBack: OneByOneDigitalCallback){
        // Defaults apply only when the caller gave no permission config: camera plus record-audio,
        // with a request message and a go-to-settings message that both include the app name.
        if(startConfig.permissionConfig == null){
            startConfig.permissionConfig = DigitalPermissionConfig(true,listOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO
            ), "是否允许"+getAppName(context)+"App申请相机权限、麦克风权限用于1V1私教互动",
                getAppName(context)+"App申请相机权限、麦克风权限用于1V1私教互动，需要您在设置页面打开相机和麦克风权限")
        }
        // Any render config from the caller is always replaced. The remote stream renders into the
        // digital pane and local capture renders into the self pane.
        startConfig.renderConfig = RenderConfig().apply {
            subscribeAgentStream = true
            attachRemoteRender = true
            publishLocal     = true
            attachLocalRender  = true
            digitalContainerView = binding.clDigitalInclude.digitalView
            selfView = binding.clSelfInclude.selfView
        }
        // Exceptions thrown while the call is made synchronously are reported as onDigitalError
        // with code -999 and the exception message.
        try {
            DigitalBusinessManager.getBusiness(ownerKey).startDigital(context, startConfig,object :
                OneByOneDigitalCallback {

                //服务器请求失败
                override fun onDigitalError(code: Int, msg: String) {
                    actionCallBack.onDigitalError(code, msg)
                    "服务器请求失败 $code $msg"
                }

                override fun digitalHumanFail(errorCode: Int, errorMsg: String?) {
                    "数字人渲染失败 $errorCode $errorMsg"
                    actionCallBack.digitalHumanFail(errorCode, errorMsg)
                }

                // Hides the placeholder portrait once the digital human is actually rendering.
                override fun digitalHumanSuccess() {
                    binding.clDigitalInclude.ivDigitalHolder.visibility = GONE
                    actionCallBack.digitalHumanSuccess()
                }

                // renderView runs only when the response carries digital_human_info. The caller is
                // notified in either case.
                override fun onDigitalStartResult(result: DigitalStartResponse) {
                    result.digital_human_info?.let {
                        renderView(startConfig, it)
                    }
                    actionCallBack.onDigitalStartResult(result)
                }

                override fun llmOrders(round: Long, orderJson: String) {
                    "llmOrders $round $orderJson"
                    actionCallBack.llmOrders(round, orderJson)
                }

                override fun loginRoomFail(errorCode: Int, errorMsg: String) {
                    "登录房间失败 $errorCode $errorMsg"
                    // Replaces the connection label text to show that the connection failed.
                    binding.tvVideoConnect.text = "连接失败"
                    actionCallBack.loginRoomFail(errorCode, errorMsg)
                }

                // The mic icon becomes the "off" image when audio permission is missing, and the
                // idle image otherwise. A missing camera permission shows the camera error icon,
                // which the first captured video frame hides again.
                override fun loginRoomSuccess() {
                    if (!PermissionRequester.isGranted(context, android.Manifest.permission.RECORD_AUDIO)) {
                        binding.clSelfInclude.ivSelfMic.setImageResource(R.drawable.busi_digital_icon_mic_digital_off)
                    }else{
                        binding.clSelfInclude.ivSelfMic.setImageResource(R.drawable.busi_digital_icon_mic_digital_0)
                    }
                    if (!PermissionRequester.isGranted(context, android.Manifest.permission.CAMERA)) {
                        binding.clSelfInclude.ivSelfCamera.visibility = VISIBLE
                        binding.clSelfInclude.ivSelfCamera.setImageResource(R.drawable.busi_digital_icon_camera_error)
                    }
                    actionCallBack.loginRoomSuccess()
                }

                // The level is cut to an Int, so 5.9 becomes 5 and keeps the icon idle, while 6.0
                // starts the animation.
                override fun onCapturedSoundLevelUpdate(soundLevel: Float) {
                    updateSelfMicState(soundLevel.toInt())
                    actionCallBack.onCapturedSoundLevelUpdate(soundLevel)
                }

                override fun onDigitalHumanSpeakStatus(status: Int, driveId: String?) {
                    "数字人说话状态回调 status=$status driveId=$driveId"

                    actionCallBack.onDigitalHumanSpeakStatus(status, driveId)
                }

                // The first remote audio frame marks the connection as up, so the label is hidden.
                override fun onPlayerRecvAudioFirstFrame() {
                    binding.tvVideoConnect.visibility = GONE
                    actionCallBack.onPlayerRecvAudioFirstFrame()

                }

                // Hides the camera icon, including the error icon set in loginRoomSuccess, once
                // local video is being captured.
                override fun onPublisherCapturedVideoFirstFrame() {
                    actionCallBack.onPublisherCapturedVideoFirstFrame()
                    binding.clSelfInclude.ivSelfCamera.visibility = GONE
                }

                override fun onRecvCustomCommand(roomID: String?, eventId: String, eventData: String) {
                    "接收到自定义rtc消息 $eventId $eventData"
                    actionCallBack.onRecvCustomCommand(roomID, eventId, eventData)
                }

                override fun onRemoteSoundLevelUpdate(soundLevel: Float) {
                    updateDigitalMicState(soundLevel.toInt())
                    actionCallBack.onRemoteSoundLevelUpdate(soundLevel)
                }

                override fun onRoomUserUpdate(roomID: String?, roomUpdateType: RoomUpdateType) {
                    "房间内其他用户增加或减少 $roomID $roomUpdateType"
                    actionCallBack.onRoomUserUpdate(roomID, roomUpdateType)
                }

                override fun onSpeakingState(roomID: String?, type: Int) {
                    "房间内说话状态(1：数字人说完了 2：用户说完了)-> $type"
                    actionCallBack.onSpeakingState(roomID, type)
                }

                override fun onMessageList(messagesList: MutableList<AudioChatMessage>) {
                    actionCallBack.onMessageList(messagesList)
                }

                override fun soundLevelTooLow() {
                    actionCallBack.soundLevelTooLow()
                }
            })
        } catch (t: Throwable) {
            "startDigital 异常: ${t.message}"
            actionCallBack.onDigitalError(-999, t.message ?: "startDigital failed")
        }
    }

    /**
     * 发送事件请求
     */
    fun event(eventType: Int, payload: DigitalEventPayload, resultCallback: ((Result<DigitalEventResponse?>) -> Unit)? = null){
        // Each call launches its own child of viewScope, so the result is delivered on the main
        // thread.
        viewScope.launch {
            // Any exception becomes a Result.Error with errorCode -999 and the message, or "event
            // failed" if there is none, so the callback always receives a Result.
            val result = try {
                DigitalBusinessManager.getBusiness(ownerKey).sendEvent(eventType, payload)
            } catch (t: Throwable) {
                "event 异常: ${t.message}"
                com.sydetra.component.net.Result.Error(Exception(t.message ?: "event failed")).apply {
                    errorCode = -999
                    msg = t.message ?: "event failed"
                }
            }

            when (result) {
                is com.sydetra.component.net.Result.Success ->
                    "event 成功: eventType=$eventType"

                is com.sydetra.component.net.Result.Error ->
                    "event 失败: eventType=$eventType, code=${result.errorCode}, msg=${result.msg}"
            }

            // The callback is optional. With null, the result is only computed.
            resultCallback?.invoke(result)
        }
    }

    /**
     * 结束数字人
     */
    fun stopDigital(){
        // Any failure is ignored.
        viewScope.launch {
            // This runs in viewScope, so a detach can cancel it, but onDetachedFromWindow also
            // issues its own stop.
            runCatching {
                DigitalBusinessManager.getBusiness(ownerKey).stopDigital2()
            }
        }
    }

    /**
     * 更新用户麦克风状态
     */
    private fun updateSelfMicState(soundLevel: Int) {
        // Above 5 the animation starts only when the icon is not already animating, so a run of
        // loud updates does not restart it. At 5 or below it is stopped and the idle icon is
        // restored.
        if (soundLevel > 5) {
            if (binding.clSelfInclude.ivSelfMic.drawable !is AnimationDrawable) {
                binding.clSelfInclude.ivSelfMic.setImageResource(R.drawable.busi_digital_mic_anim)
                // The cast relies on busi_digital_mic_anim inflating to an AnimationDrawable.
                selfAnimationDrawable = binding.clSelfInclude.ivSelfMic.drawable as AnimationDrawable
                selfAnimationDrawable?.start()
            }
        } else {
            if (binding.clSelfInclude.ivSelfMic.drawable is AnimationDrawable) {
                selfAnimationDrawable?.stop()
                binding.clSelfInclude.ivSelfMic.setImageResource(R.drawable.busi_digital_icon_mic_digital_0)
            }
        }
    }

    /**
     * 更新数字人麦克风状态
     */
    private fun updateDigitalMicState(soundLevel: Int) {
        // Same threshold and start/stop rules as the self mic, applied to the remote sound level
        // and the digital pane's icon.
        if (soundLevel > 5) {
            if (binding.clDigitalInclude.ivDigitalMic.drawable !is AnimationDrawable) {
                binding.clDigitalInclude.ivDigitalMic.setImageResource(R.drawable.busi_digital_mic_anim)
                digitalAnimationDrawable = binding.clDigitalInclude.ivDigitalMic.drawable as AnimationDrawable
                digitalAnimationDrawable?.start()
            }
        } else {
            if (binding.clDigitalInclude.ivDigitalMic.drawable is AnimationDrawable) {
                digitalAnimationDrawable?.stop()
                binding.clDigitalInclude.ivDigitalMic.setImageResource(R.drawable.busi_digital_icon_mic_digital_0)
            }
        }
    }

    /**
     * 渲染视图
     */
    private  fun renderView(startConfig: DigitalViewStartConfig, digitalHumanInfo: DigitalHumanInfoBean) {
        // The student name comes from the start config, and the digital name and picture come from
        // the server response.
        binding.clSelfInclude.tvSelfName.text = startConfig.studentName
        binding.clDigitalInclude.tvDigitalName.text = digitalHumanInfo.name
        // The placeholder is shown with the returned picture until digitalHumanSuccess hides it.
        // Glide.with(this) ties the image load to this view.
        binding.clDigitalInclude.ivDigitalHolder.visibility = VISIBLE
        Glide.with(this).load(digitalHumanInfo.pic).into(binding.clDigitalInclude.ivDigitalHolder)
    }


}
