/*
 * Runs a one-to-one session between a remote digital-human pane and the student's own camera pane,
 * and shows its state through placeholders, a connecting label and two mic icons. A caller hands
 * over a DigitalContainerBean with setData, may register a listener with setEventCallback, then
 * calls loginRoom, which builds the configs from the bean and starts DigitalHumanManager with this
 * view as its IOneByOneDigital listener. Session callbacks reach this view first, update the
 * panes, and most are then passed on to eventCallback. Detaching from the window stops the session
 * and resets the mic icons.
 */
package com.tellatec.talnonor.practice.ui.view

import android.Manifest
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.sydetra.component.digital.DigitalHumanManager
import com.sydetra.component.digital.bean.AudioChatMessage
import com.sydetra.component.digital.bean.DigitalConfigBean
import com.sydetra.component.digital.bean.DigitalNetworkQualityInfo
import com.sydetra.component.digital.bean.RenderConfig
import com.sydetra.component.digital.enums.DigitalNetworkQualityLevel
import com.sydetra.component.digital.enums.RoomUpdateType
import com.sydetra.component.digital.interfaces.IOneByOneDigital
import com.tellatec.archservice.R
import com.tellatec.talnonor.databinding.DigitalContainerViewBinding
import com.tellatec.talnonor.practice.data.model.DigitalContainerBean
import com.tellatec.talnonor.practice.enm.SubjectType
import app.core.Logger
import permission.request.PermissionRequester

/**
 * explain : 数字人容器view
 */
class DigitalContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), IOneByOneDigital {
    private val TAG = "digital"

    /**
     * Optional outer listener; every forwarding call uses a safe call, so while this is null the
     * events are dropped.
     */
    private var eventCallback: IOneByOneDigital? = null

    /**
     * Inflated with this view as parent, so the layout is attached here; the init block reads it,
     * so inflation happens during construction.
     */
    private val binding by lazy {
        DigitalContainerViewBinding.inflate(LayoutInflater.from(context), this)
    }
    /**
     * Set only by setData; loginRoom does nothing while it is null, and with no bean the subject
     * checks take the non-English branch.
     */
    private var bean: DigitalContainerBean? = null

    /**
     * Gives both pane containers rounded corners with a radius of 8.0.
     */
    init {
        val clDigital = binding.clDigital
        clDigital.setRoundCorners(8.0f)
        val clSelf = binding.clSelf
        clSelf.setRoundCorners(8.0f)
    }

    /**
     * Runs on detach: stops the session, stops both animations, puts the static icon back wherever
     * an animation is still showing, and clears the references so the next loud level builds a new
     * animation.
     */
    private fun release() {
        DigitalHumanManager.instance.stopDigital()
        Logger.d(TAG, "释放了资源")
        digitalAnimationDrawable?.stop()
        selfAnimationDrawable?.stop()
        // The type check leaves a static icon alone, such as the off icon set in loginRoomSuccess.
        if (binding.clDigitalInclude.ivDigitalMic.drawable is AnimationDrawable) {
            binding.clDigitalInclude.ivDigitalMic.setImageResource(R.drawable.icon_mic_digital_0)
        }
        if (binding.clSelfInclude.ivSelfMic.drawable is AnimationDrawable) {
            binding.clSelfInclude.ivSelfMic.setImageResource(R.drawable.icon_mic_digital_0)
        }
        digitalAnimationDrawable = null
        selfAnimationDrawable = null
    }

    /**
     * An ENGLISH subject uses tvVideoConnect; any other subject, or no bean, uses
     * tvVideoConnectMath.
     */
    private fun setVideoConnectTextVisible(isShow: Boolean) {
        if (bean?.subjectType == SubjectType.ENGLISH) {
            binding.tvVideoConnect.visibility = if (isShow) View.VISIBLE else View.GONE
        } else {
            binding.tvVideoConnectMath.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Keep the running mic animations so they can be stopped later; each one is replaced whenever
     * mic_anim is set again.
     */
    private var digitalAnimationDrawable: AnimationDrawable? = null
    private var selfAnimationDrawable: AnimationDrawable? = null
    /**
     * Levels above 5 animate the remote mic and 5 or below restore the static icon. Because the
     * type check comes first, repeated loud levels keep the running animation instead of
     * restarting it.
     */
    private fun updateDigitalMicState(soundLevel: Int) {
        if (soundLevel > 5) {
            if (binding.clDigitalInclude.ivDigitalMic.drawable is AnimationDrawable) {
            } else {
                binding.clDigitalInclude.ivDigitalMic.setImageResource(R.drawable.mic_anim)
                // The cast relies on mic_anim loading as an AnimationDrawable; any other drawable
                // type would throw here.
                digitalAnimationDrawable =
                    binding.clDigitalInclude.ivDigitalMic.drawable as AnimationDrawable
                digitalAnimationDrawable?.start()
            }
        } else {
            if (binding.clDigitalInclude.ivDigitalMic.drawable is AnimationDrawable) {
                digitalAnimationDrawable?.stop()
                binding.clDigitalInclude.ivDigitalMic.setImageResource(R.drawable.icon_mic_digital_0)
            }
        }
    }

    /**
     * Same threshold and restart guard as updateDigitalMicState, applied to the student's own mic
     * icon.
     */
    private fun updateSelfMicState(soundLevel: Int) {
        if (soundLevel > 5) {
            if (binding.clSelfInclude.ivSelfMic.drawable is AnimationDrawable) {
            } else {
                binding.clSelfInclude.ivSelfMic.setImageResource(R.drawable.mic_anim)
                //开始播放动画
                selfAnimationDrawable =
                    binding.clSelfInclude.ivSelfMic.drawable as AnimationDrawable
                selfAnimationDrawable?.start()
            }

        } else {
            if (binding.clSelfInclude.ivSelfMic.drawable is AnimationDrawable) {
                //停止播放动画
                selfAnimationDrawable?.stop()
                binding.clSelfInclude.ivSelfMic.setImageResource(R.drawable.icon_mic_digital_0)
            }
        }
    }

    /**
     * 数字人加载失败
     * @param errorCode 错误码
     * @param errorMsg 错误描述
     */
    override fun digitalHumanFail(errorCode: Int, errorMsg: String?) {
        Logger.d(TAG, "数字人加载失败 $errorCode")
        eventCallback?.digitalHumanFail(errorCode, errorMsg)
    }

    /**
     * 数字人加载成功
     */
    override fun digitalHumanSuccess() {
        Logger.d(TAG, "数字人加载成功")
        // Hides the placeholder image that setData made visible.
        binding.clDigitalInclude.ivDigitalHolder.visibility = View.GONE
        eventCallback?.digitalHumanSuccess()
    }

    /**
     * Call after setData. Builds the credentials config, attaches a RenderConfig with the two
     * target views, where the second flag is true only for roomType 1, converts it with
     * useZegoPlatform and starts the session.
     */
    fun loginRoom() {
        bean?.apply {
            val digitalConfigBean =
                DigitalConfigBean(appId, userId, token, roomId).apply {
                    this.logPath = logDirPath
                }
            val renderConfig = RenderConfig(
                true,
                roomType == 1,
                true,
                true,
                binding.clDigitalInclude.digitalView,
                binding.clSelfInclude.selfView
            )
            digitalConfigBean.renderConfig = renderConfig
            val zegoConfigBean = digitalConfigBean.useZegoPlatform(
                agentStreamId,
                userStreamId,
                digitalHumanConfig,
                protocol,
                beginCharacters,
                endCharacters,
                filterChars
            )
            // The label is needed because inside apply a bare this means the bean, not the
            // listener view.
            DigitalHumanManager.instance.startDigital(context, zegoConfigBean, this@DigitalContainerView)
        }
    }

    /**
     * 加入房间失败
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    override fun loginRoomFail(errorCode: Int, errorMsg: String) {
        Logger.d(TAG, "加入房间失败 $errorCode")
        // Only the text changes, so the message shows only while the label is still visible:
        // setData shows the label and the first remote audio frame hides it.
        if (bean?.subjectType == SubjectType.ENGLISH) {
            binding.tvVideoConnect.text = "连接失败"
        } else {
            binding.tvVideoConnectMath.text = "连接失败"
        }
        eventCallback?.loginRoomFail(errorCode, errorMsg)
    }

    /**
     * 加入房间成功
     */
    override fun loginRoomSuccess() {
        Logger.d(TAG, "加入房间成功")
        // The cast requires the view to live in a FragmentActivity, or it throws. The mic shows
        // the normal static icon when audio permission is granted, otherwise the off icon.
        if (PermissionRequester.hasPermission(
                context as FragmentActivity,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            binding.clSelfInclude.ivSelfMic.setImageResource(R.drawable.icon_mic_digital_0)
        } else {
            binding.clSelfInclude.ivSelfMic.setImageResource(R.drawable.icon_mic_digital_off)
        }
        // The camera error icon is shown only without permission; a first captured video frame
        // hides it again.
        if (!PermissionRequester.hasPermission(context as FragmentActivity, Manifest.permission.CAMERA)) {
            binding.clSelfInclude.ivSelfCamera.visibility = View.VISIBLE
            binding.clSelfInclude.ivSelfCamera.setImageResource(R.drawable.icon_camera_error)
        }
        eventCallback?.loginRoomSuccess()
    }

    /**
     * 自己音量大小变化
     * @param soundLevel 音量大小
     */
    override fun onCapturedSoundLevelUpdate(soundLevel: Float) {
        // toInt truncates toward zero before the threshold check: 5.9 becomes 5 and stays static,
        // while 6.2 becomes 6 and animates.
        updateSelfMicState(soundLevel.toInt())
        eventCallback?.onCapturedSoundLevelUpdate(soundLevel)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releasing here ties the session to window attachment; a view attached again needs
        // loginRoom to restart it.
        release()
    }

    /**
     * 回调消息列表
     */
    override fun onMessageList(messagesList: MutableList<AudioChatMessage>) {
        Logger.d(TAG, "onMessageList ${messagesList.size}")
        eventCallback?.onMessageList(messagesList)
    }

    /**
     * 远端音频首帧
     */
    override fun onPlayerRecvAudioFirstFrame() {
        Logger.d(TAG, "远端音频首帧")
        // The first remote audio frame counts as connected, so the connecting label is hidden.
        setVideoConnectTextVisible(false)
        eventCallback?.onPlayerRecvAudioFirstFrame()
    }

    /**
     * 自己的视频首帧
     */
    override fun onPublisherCapturedVideoFirstFrame() {
        Logger.d(TAG, "回调视频首帧，相机预览成功")
        binding.clSelfInclude.ivSelfCamera.visibility = View.GONE
        eventCallback?.onPublisherCapturedVideoFirstFrame()
    }

    override fun onRecvCustomCommand(roomID: String?, eventId: String, eventData: String) {
        // Runs the interface's default handling, then forwards the command unchanged.
        super.onRecvCustomCommand(roomID, eventId, eventData)
        eventCallback?.onRecvCustomCommand(roomID, eventId, eventData)
    }

    /**
     * 设置数据
     */
    fun setData(bean: DigitalContainerBean) {
        // Stores the bean for loginRoom and the label choice, fills both names, shows the
        // placeholder and loads its picture through Glide bound to this view, then shows the
        // connecting label.
        this.bean = bean
        binding.clSelfInclude.tvSelfName.text = bean.studentName
        binding.clDigitalInclude.tvDigitalName.text = bean.teacherName
        binding.clDigitalInclude.ivDigitalHolder.visibility = View.VISIBLE
        Glide.with(this).load(bean.digitalHumanHolderPic).into(binding.clDigitalInclude.ivDigitalHolder)
        setVideoConnectTextVisible(true)
    }

    /**
     * Passed straight through to the outer listener with no local handling.
     */
    override fun llmOrders(round: Long, orderJson: String) {
        eventCallback?.llmOrders(round, orderJson)
    }

    /**
     * 回调网络质量
     * @param level 网络质量等级
     * @param info 网络质量信息
     */
    override fun onNetworkQualityChanged(
        level: DigitalNetworkQualityLevel,
        info: DigitalNetworkQualityInfo
    ) {
        // Only the interface default runs; network quality is not forwarded to eventCallback.
        super.onNetworkQualityChanged(level, info)
    }

    /**
     * 远端音量大小变化
     */
    override fun onRemoteSoundLevelUpdate(soundLevel: Float) {
        // The remote level drives only the digital mic icon and is not forwarded.
        updateDigitalMicState(soundLevel.toInt())
    }

    /**
     * 运行时异常
     * @param code 异常码
     * @param message 异常消息
     */
    override fun onRoomRuntimeError(code: Int, message: String?) {
        // Only the interface default runs; runtime errors are not passed on to eventCallback.
        super.onRoomRuntimeError(code, message)
    }

    /**
     * 房间用户变更
     * @param userId 用户id
     * @param type 变更类型
     */
    override fun onRoomUserUpdate(userId: String?, type: RoomUpdateType) {
        // User changes are not forwarded; only the default runs.
        super.onRoomUserUpdate(userId, type)
    }

    /**
     * 数字人是否在讲话
     * @param text 讲话内容
     */
    override fun onDigitalHumanSpeakStatus(status: Int, text: String?) {
        // Speaking status is not forwarded; only the default runs.
        super.onDigitalHumanSpeakStatus(status, text)
    }

    /**
     * 回调说话状态
     * @param userID 用户id
     * @param state 说话状态
     */
    override fun onSpeakingState(userID: String?, state: Int) {
        // Speaking state is handled only by the interface default.
        super.onSpeakingState(userID, state)
    }

    /**
     * 音量太低
     */
    override fun soundLevelTooLow() {
        // The low-volume signal is not forwarded to eventCallback.
        super.soundLevelTooLow()
    }

    /**
     * 设置回调
     */
    fun setEventCallback(callback: IOneByOneDigital?) {
        // Replaces any previous listener; passing null stops all forwarding.
        eventCallback = callback
    }
}
