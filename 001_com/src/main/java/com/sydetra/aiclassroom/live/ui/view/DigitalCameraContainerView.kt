/*
 * Hosts the one-to-one digital human video tile and the local student tile, and handles the
 * digital human SDK's callbacks. Callers call bindConfig first, which stores the config, names,
 * mode and extra stream values and shows the placeholder image. Then startDigitalSession builds a
 * DigitalConfigBean from that stored state and registers this view with DigitalHumanManager as the
 * listener. Each callback writes to the courseware or digital event log, chosen by mode, updates
 * the tile UI and then forwards to the optional eventCallback. Detaching stops the session and
 * stops any mic animations.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.Manifest
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.parse.DigitalConfigResponseBean
import com.sydetra.aiclassroom.live.bean.parse.RtmMessageBean
import com.sydetra.aiclassroom.live.manager.RtmMessageManager
import com.sydetra.aiclassroom.manager.ClassroomLogPathOption
import com.sydetra.component.digital.DigitalHumanManager
import com.sydetra.component.digital.bean.DigitalConfigBean
import com.sydetra.component.digital.bean.RenderConfig
import com.sydetra.component.digital.interfaces.IOneByOneDigital
import app.databinding.CameraContainerBinding
import app.classroom.log.ClassroomLogger
import permission.request.PermissionRequester
import app.classroom.util.Logger
import app.classroom.util.UiTextUtils

class DigitalCameraContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IOneByOneDigital {
    private val logTag = "digital"
    /**
     * Only the exact value "AICourseware" selects the math connect text view and the courseware
     * log; any other value, including this default, selects the digital ones.
     */
    private var mode = "Digital"
    /**
     * Set only by loginRoomSuccess and read on detach to decide whether feedback is sent.
     */
    private var loggedIn = false

    //双方 活动/静默 动画
    private var remoteMicAnim: AnimationDrawable? = null
    private var localMicAnim: AnimationDrawable? = null
    /**
     * Receives every SDK callback after this view has handled it; when null, nothing is forwarded.
     */
    private var eventCallback: IOneByOneDigital? = null
    /**
     * Null leaves startDigitalSession as a no-op.
     */
    private var config: DigitalConfigResponseBean? = null
    private var selfName: String = ""
    private var digitalName: String = ""
    private var zegoExtraA: String = ""
    private var zegoExtraB: String = ""
    private var zegoExtraC: String = ""
    private var extraStreamList: List<String> = emptyList()

    /**
     * Inflates the layout with this view as its parent, so the tiles become this layout's
     * children.
     */
    private val binding = CameraContainerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Gives both tiles rounded corners with radius 8.
     */
    init {
        UiTextUtils.setRoundedOutline(binding.clDigital, 8f)
        UiTextUtils.setRoundedOutline(binding.clSelf, 8f)
    }
    private fun setVideoConnectText(text: String) {
        val tv = if (mode == "AICourseware") binding.tvVideoConnectMath else binding.tvVideoConnect
        tv.text = text
    }

    private fun setVideoConnectTextVisible(isShow: Boolean) {
        val tv = if (mode == "AICourseware") binding.tvVideoConnectMath else binding.tvVideoConnect
        tv.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * The placeholder image stays visible here, because only digitalHumanSuccess hides it.
     */
    override fun digitalHumanFail(code: Int, msg: String?) {
        Logger.log(logTag, "数字人加载失败 $code")
        val action = "1v1数字人加载失败 code: $code"
        if (mode == "AICourseware") {
            ClassroomLogger.logCoursewareEvent("error", action)
        } else {
            ClassroomLogger.logDigitalEvent("error", action)
        }
        eventCallback?.digitalHumanFail(code, msg)
    }

    override fun digitalHumanSuccess() {
        Logger.log(logTag, "数字人加载成功")
        if (mode == "AICourseware") {
            ClassroomLogger.logCoursewareEvent("info", "1v1数字人加载成功")
        } else {
            ClassroomLogger.logDigitalEvent("info", "1v1数字人加载成功")
        }
        // Hides the placeholder image now that the digital human is loaded.
        binding.clDigitalInclude.ivDigitalHolder.visibility = GONE
        eventCallback?.digitalHumanSuccess()
    }

    override fun loginRoomFail(code: Int, msg: String) {
        Logger.log(logTag, "加入房间失败 $code")
        val action = "1v1加入房间失败 code: $code"
        if (mode == "AICourseware") {
            ClassroomLogger.logCoursewareEvent("error", action)
        } else {
            ClassroomLogger.logDigitalEvent("error", action)
        }
        // Writes to whichever connect text view the current mode selects.
        setVideoConnectText("连接失败")
        eventCallback?.loginRoomFail(code, msg)
    }

    override fun loginRoomSuccess() {
        Logger.log(logTag, "加入房间成功")
        if (mode == "AICourseware") {
            ClassroomLogger.logCoursewareEvent("info", "1v1加入房间成功")
        } else {
            ClassroomLogger.logDigitalEvent("info", "1v1加入房间成功")
        }
        // Records that a room was joined, so that detaching can send positive_feedback.
        loggedIn = true
        // The view's context must be a FragmentActivity, or the cast below throws
        // ClassCastException.
        val context = context
        //检查声音权限
        if (PermissionRequester.hasPermission(
                context as FragmentActivity, Manifest.permission.RECORD_AUDIO
            )
        ) {
            // The mic icon reflects only the permission here; sound-level updates later replace it
            // with the animation.
            binding.clSelfInclude.ivSelfMic.setImageResource(R.drawable.ds_icon_mic_digital_0)
        } else {
            binding.clSelfInclude.ivSelfMic.setImageResource(R.drawable.ds_icon_mic_digital_off)
        }
        //检查相机权限
        if (!PermissionRequester.hasPermission(
                context, Manifest.permission.CAMERA
            )
        ) {
            // Shows the camera-error icon until onPublisherCapturedVideoFirstFrame hides it.
            binding.clSelfInclude.ivSelfCamera.visibility = VISIBLE
            binding.clSelfInclude.ivSelfCamera.setImageResource(R.drawable.ds_icon_camera_error)
        }
        eventCallback?.loginRoomSuccess()
    }


    /**
     * First stops the digital session, then sends feedback only if the room was joined, then
     * releases the animations.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        DigitalHumanManager.instance.stopDigital()
        if (loggedIn) {
            if (PermissionRequester.hasPermission(
                    context as FragmentActivity, Manifest.permission.RECORD_AUDIO
                )
            ) {
                if (PermissionRequester.hasPermission(
                        context as FragmentActivity, Manifest.permission.CAMERA
                    )
                ) {
                    // Sent only when both RECORD_AUDIO and CAMERA are granted; otherwise nothing
                    // is sent.
                    RtmMessageManager.instance.notifyListener(
                        RtmMessageBean(
                            "positive_feedback", ""
                        )
                    )
                }
            }
        }
        Logger.log(logTag, "释放了资源")
        // Stops the animations before dropping the references, so a drawable still attached to an
        // ImageView does not keep animating.
        remoteMicAnim?.stop()
        localMicAnim?.stop()
        remoteMicAnim = null
        localMicAnim = null
    }

    //设置数字人占位背景图
    private fun setDigitalHolderImage(backgroundUrl:String?) {
        // Shows the placeholder again on every bind, so a rebind covers the video until
        // digitalHumanSuccess.
        binding.clDigitalInclude.ivDigitalHolder.visibility = VISIBLE
        // Glide ties the load to the image view itself.
        Glide
            .with(binding.clDigitalInclude.ivDigitalHolder)
            .load(backgroundUrl)
            .into(binding.clDigitalInclude.ivDigitalHolder)
    }

    /**
     * Builds the session from the fields set by bindConfig, so it must run after bindConfig.
     * Without a config it does nothing.
     */
    fun startDigitalSession() {
        config?.let {
            DigitalHumanManager.instance.startDigital(
                context,
                DigitalConfigBean(it.app_id,it.zego_user_id,it.token,it.rtc_room_id).apply {
                    logPath = ClassroomLogPathOption.digitalRtcLogPath
                    // The second flag is true only when room_type equals 1. Both video views are
                    // passed so the SDK can render the digital human and the local camera.
                    renderConfig = RenderConfig(
                        true,
                        it.room_type==1,
                        true,
                        true,
                        binding.clDigitalInclude.digitalVideoView,
                        binding.clSelfInclude.selfVideoView
                    )
                }.useZegoPlatform(
                    it.agent_stream_id,
                    it.student_stream_id,
                    it.digital_human_encode_config,
                    zegoExtraA,
                    zegoExtraB,
                    zegoExtraC,
                    extraStreamList
                )

                , this
            )
        }
    }
    fun bindConfig(
        config: DigitalConfigResponseBean?,
        selfName: String?,
        digitalName: String?,
        mode: String,
        zegoExtraA: String?,
        zegoExtraB: String?,
        zegoExtraC: String?,
        extraStreamList: List<String>?
    ) {
        // mode must be set before setVideoConnectTextVisible below, because that call picks its
        // text view by mode.
        this.mode = mode
        this.config = config
        // Null inputs become empty strings or an empty list, so later use never sees null.
        this.selfName = selfName ?: ""
        this.digitalName = digitalName ?: ""
        this.zegoExtraA = zegoExtraA ?: ""
        this.zegoExtraB = zegoExtraB ?: ""
        this.zegoExtraC = zegoExtraC ?: ""
        this.extraStreamList = extraStreamList ?: emptyList()
        binding.clDigitalInclude.tvDigitalName.text = this.digitalName
        binding.clSelfInclude.tvSelfName.text = this.selfName
        setDigitalHolderImage(this.config?.digital_human_pic)

        // The connect text stays visible until the first remote audio frame hides it.
        setVideoConnectTextVisible(true)
    }


    /**
     * Passes orders straight through with no local handling.
     */
    override fun llmOrders(orderId: Long, orderJson: String) {
        eventCallback?.llmOrders(orderId, orderJson)
    }


    override fun onCapturedSoundLevelUpdate(soundLevel: Float) {
        // toInt truncates, so 5.9 becomes 5 and counts as silent, while 6.0 starts the animation.
        if (soundLevel.toInt() > 5) {
            // Swaps the drawable only when it is not already animating, so repeated loud updates
            // do not restart the animation.
            if (binding.clSelfInclude.ivSelfMic.drawable !is AnimationDrawable) {
                binding.clSelfInclude.ivSelfMic.setImageResource(R.drawable.ds_mic_anim)
                localMicAnim = binding.clSelfInclude.ivSelfMic.drawable as AnimationDrawable
                localMicAnim!!.start()
            }
        } else {
            // Reverts only if the animation is showing, and always back to the
            // ds_icon_mic_digital_0 icon.
            if (binding.clSelfInclude.ivSelfMic.drawable is AnimationDrawable) {
                localMicAnim?.stop()
                binding.clSelfInclude.ivSelfMic.setImageResource(R.drawable.ds_icon_mic_digital_0)
            }
        }
    }

    override fun onPlayerRecvAudioFirstFrame() {
        Logger.log(logTag, "远端音频首帧")

        // The first remote audio frame is what marks the connection as done.
        setVideoConnectTextVisible(false)
        eventCallback?.onPlayerRecvAudioFirstFrame()
    }




    override fun onPublisherCapturedVideoFirstFrame() {
        Logger.log(logTag, "回调视频首帧，相机预览成功")
        // A captured frame proves the camera works, so the error icon is hidden.
        binding.clSelfInclude.ivSelfCamera.visibility = GONE
        eventCallback?.onPublisherCapturedVideoFirstFrame()
    }


    /**
     * Uses the same threshold and swap rules as onCapturedSoundLevelUpdate, applied to the digital
     * human's mic icon.
     */
    override fun onRemoteSoundLevelUpdate(soundLevel: Float) {
        if (soundLevel.toInt() > 5) {
            if (binding.clDigitalInclude.ivRemoteMic.drawable !is AnimationDrawable) {
                binding.clDigitalInclude.ivRemoteMic.setImageResource(R.drawable.ds_mic_anim)
                remoteMicAnim = binding.clDigitalInclude.ivRemoteMic.drawable as AnimationDrawable
                remoteMicAnim!!.start()
            }
        } else {
            if (binding.clDigitalInclude.ivRemoteMic.drawable is AnimationDrawable) {
                remoteMicAnim?.stop()
                binding.clDigitalInclude.ivRemoteMic.setImageResource(R.drawable.ds_icon_mic_digital_0)
            }
        }
    }

    /**
     * Passing null stops forwarding.
     */
    fun setEventCallback(callback: IOneByOneDigital?) {
        eventCallback = callback
    }

}
