/*
 * Keeps the list of on-stage students for a RecyclerView and, per row, shows avatar, name, mic and
 * camera state, a volume wave and an RTC video surface, while steering the local student's RTC
 * role and streams. setChannelConfig supplies the channel id, volume interval, threshold and
 * encoder settings, and should run before any RTC call, since every call here uses channelId.
 * onLocalJoinedChannel and updateStudents decide whether the local student publishes as anchor or
 * only enables volume evaluation. Event methods mutate the StudentSpeakBean held in students, then
 * post string payloads that the three-argument onBindViewHolder applies as partial refreshes.
 * speakCounts gates remote video: a remote surface is bound only once its counter reaches 2.
 */
package com.sydetra.aiclassroom.live.ui.adapter

import android.annotation.SuppressLint
import android.graphics.PixelFormat
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.StudentSpeakBean
import com.sydetra.aiclassroom.live.bean.parse.PushStreamConfigBean
import com.sydetra.aiclassroom.live.bean.parse.StudentBean
import com.sydetra.aiclassroom.live.ui.dialog.PermissionSettingDialog
import com.sydetra.aiclassroom.live.ui.dialog.PermissionTipsDialog
import com.sydetra.component.rtc.RtcManager
import com.sydetra.component.rtc.bean.CameraCapturerConfig
import com.sydetra.component.rtc.bean.VideoStreamConfig
import com.sydetra.component.rtc.enums.UserRole
import app.classroom.log.ClassroomLogger
import app.classroom.util.ToastHelper
import permission.request.PermissionRequester
import permission.request.ForwardScope as PermissionDeniedScope
import permission.request.ExplainScope as PermissionRationaleScope
import java.util.concurrent.atomic.AtomicInteger

class StudentStageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 是否加入频道 */
    private var joined: Boolean = false

    /** 频道Id */
    private var channelId: String = ""

    /** 本地StudentId */
    var localStudentId: String = ""

    /** 麦克风状态正常，音量衡量标准 */
    var voiceThreshold = 10

    /** 音量检测回调时间间隔 */
    private var evaluationInterval: Int = 300
    
    /** 上麦学生列表 */
    val students = ArrayList<StudentSpeakBean>()
    
    /** 推流流畅配置 */
    private val streamConfig = VideoStreamConfig().apply {
        // 设置编码分辨率
        dimensionWidth = 320 // 宽
        // These 320x240 at 15 fps values apply until setChannelConfig gets a non-null
        // PushStreamConfigBean, which overwrites fps, bitrate, width and height together; bitrate
        // is never set here, so it keeps the VideoStreamConfig default until then.
        dimensionHeight = 240 // 高
        // 帧率
        framerate = 15 // fps
    }

    /** 学生上台/加入频道计数 */
    private val speakCounts = LinkedHashMap<String, AtomicInteger>()
    
    /**
     * 本地加入频道后调用，若我在上台列表中则切换为主播身份，否则开启音量检测
     */
    fun onLocalJoinedChannel() {
        // joined is set before the empty-list return, so a list that arrives later through
        // updateStudents still triggers the anchor switch, and bindData then renders the local
        // preview.
        joined = true
        // With nobody on stage there is nothing to publish; updateStudents performs the same check
        // once a list arrives, because it tests joined.
        if (students.isEmpty()) {
            return
        }

        // 当前上台学生中是我时，把自己的身份切换为主播
        val isMeInStudents = students.find { it.studentId == localStudentId }
        // Here the whole list is searched for the local student, as updateStudents also does.
        if (isMeInStudents == null) {
            // 学生不在上台发言列表中

            // 开启音量检测
            RtcManager.instance.enableAudioVolumeEvaluation(
                channelId,
                true,
                evaluationInterval
            )
            // The local student is not on stage, so the RTC role is left unchanged and only volume
            // callbacks are turned on.
            return
        }
        // 我在上台列表中，切换为主播身份
        log("我($localStudentId)在上台发言列表中-WhenMeJoinedChannel，准备切换为主播身份", "info")
        // startLocalPublish switches to anchor and mutes or unmutes audio and video from this
        // bean's auth and state fields.
        startLocalPublish(isMeInStudents)
        // indexOf finds the same object that find returned, so the position is valid; the
        // "student_prepare" payload hides the offline group and binds the local preview surface.
        notifyItemChanged(students.indexOf(isMeInStudents), "student_prepare")
    }

    /**
     * An inner class, so each holder reads the adapter's localStudentId, joined, channelId,
     * speakCounts and students directly.
     */
    inner class StudentStageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById(R.id.iv_live_stage_studentAvatar) // 学生头像
        val nameView: TextView = itemView.findViewById(R.id.tv_live_stage_studentName) // 学生名称
        val micView: ImageView = itemView.findViewById(R.id.iv_live_stage_microphone) // 麦克风状态
        val cameraView: ImageView = itemView.findViewById(R.id.iv_live_stage_camera) // 摄像头状态
        val volumeView = itemView.findViewById<View>(R.id.v_live_stage_volume) // 音量状态
        val offlineGroup: Group = itemView.findViewById(R.id.v_live_stage_offline_group) // 离线UI组
        val surfaceView: SurfaceView = itemView.findViewById(R.id.sv_live_stage_screen)

        init {
            surfaceView.run {
                // Media-overlay Z order lets this surface draw above another SurfaceView in the
                // window, and the translucent format lets the surface show transparency.
                setZOrderMediaOverlay(true)
                holder.setFormat(PixelFormat.TRANSLUCENT)
            }
        }

        /**
         * Performs a full bind. Video binding runs first, then the liveState check overrides
         * offlineGroup, so an offline student (liveState 3) shows the offline group even when a
         * surface was just bound. Surface visibility is decided by camera auth and state alone.
         */
        fun bindData(data: StudentSpeakBean) {
            val isMe = localStudentId == data.studentId
            // A null name becomes empty, and the local row gets the "(我)" prefix. For example, a
            // null name on the local row shows "(我)".
            var name = data.name ?: ""
            if (isMe) {
                name = "(我)$name"
            }
            nameView.text = name
            val avatarUrl = data.avatar
            // 显示用户头像, 圆角处理
            val avatarTarget = avatarUrl?.let { url ->
                Glide.with(itemView.context)
                    .load(url)
                    .error(R.drawable.ds_icon_avatar_default)
                    .apply(
                        RequestOptions()
                            .transform(CenterCrop(), RoundedCorners(90))
                    )
                    .into(avatarView)
            }
            // avatarTarget is null only when the URL is null; a non-null URL that fails to load
            // gets the same default image through Glide's error drawable.
            if (avatarTarget == null) {
                avatarView.setImageResource(R.drawable.ds_icon_avatar_default)
            }
            // 视频流绑定
            if (data.studentId == localStudentId && joined) {
                // 1.展示自己
                offlineGroup.visibility = View.GONE
                // 要对自己本地的图像进行渲染
                bindSurface(data.studentId, true)
            } else {
                // 计数达到2次后才绑定画面
                if (speakCounts.containsKey(data.studentId)
                    && (speakCounts[data.studentId]?.get() ?: 0) >= 2
                ) {
                    // For remote students the surface is bound only from a count of 2. For
                    // example, a student who was just listed has a count of 1 and stays unbound
                    // until a prepare event. The local student never gets an entry, because both
                    // counting paths skip them, so before joining nothing is bound for them.
                    offlineGroup.visibility = View.GONE
                    bindSurface(data.studentId, true)
                }
            }
            // liveState == 3 表示当前学生离线
            if (data.liveState == 3) {
                // 离线
                offlineGroup.visibility = View.VISIBLE
            } else {
                // 不离线
                offlineGroup.visibility = View.GONE
            }
            // 展示摄像头状态
            if (isMe) {
                // Only the local row shows a camera icon; INVISIBLE rather than GONE keeps its
                // layout space on other rows.
                cameraView.visibility = View.VISIBLE
                // 摄像头权限开启
                val cameraIcon = if (1 == data.cameraAuth
                    && 1 == data.cameraState
                ) {
                    // Chooses the icon. Auth 1 with state 1 gives "on", auth 1 with any other
                    // state gives "off", and any other auth gives "disable". For example, auth=1
                    // and state=2 shows ds_icon_camera_off.
                    R.drawable.ds_icon_camera_on
                } else if (1 == data.cameraAuth) {
                    R.drawable.ds_icon_camera_off // 摄像头已关闭
                } else {
                    R.drawable.ds_icon_camera_disable // 摄像头已禁用
                }
                cameraView.setImageResource(cameraIcon)
            } else {
                cameraView.visibility = View.INVISIBLE
            }
            // 摄像头开启时显示画面
            if (1 == data.cameraAuth && 1 == data.cameraState) {
                // This applies to every row, whether or not bindSurface ran above, so a remote
                // camera that is on but still counted below 2 shows an unbound surface.
                surfaceView.visibility = View.VISIBLE
            } else {
                surfaceView.visibility = View.GONE
            }
            // 展示麦克风
            updateMicIcon(data)
            // 展示麦克风音波效果
            if (1 == data.micAuth
                && 1 == data.micState
                && data.voiceVolume > voiceThreshold
            ) {
                // The wave needs a volume strictly above voiceThreshold. For example, with
                // threshold 10, a volume of 10 stays INVISIBLE and 11 shows it.
                volumeView.visibility = View.VISIBLE
            } else {
                volumeView.visibility = View.INVISIBLE
            }
            // 麦克风控制
            micView.setOnClickListener {
                // Listeners are replaced on every bind. The lambda reads data's fields when
                // clicked, and the update methods mutate these same bean objects, so a click sees
                // later state changes until updateStudents replaces the list. isLocalItem
                // re-checks the holder's current position so that other students' rows ignore
                // taps.
                if (!isLocalItem()) {
                    return@setOnClickListener
                }
                // 没有麦克风权限，不能操作
                if (data.micAuth != 1) {
                    // Without mic auth the student cannot change the mic, and only a toast is
                    // shown.
                    ToastHelper.showToast("不要着急，等会老师请你发言哦~", 0, 3)
                    return@setOnClickListener
                }
                // 当前麦克风已开启，关闭麦克风
                if (data.micState == 1) {
                    // 更新麦克风状态：关闭
                    updateStudentMediaState(
                        data.studentId,
                        1,
                        2
                    )
                    // 停止发送音频，本地暂停音频流
                    RtcManager.instance.muteLocalAudioStream(channelId, true)
                    // The state is updated before muting, so the icon refreshes through the
                    // "update_audio" payload even though the mute call comes after it.
                    ClassroomLogger.logRtcInfo("学生( ${data.studentId} ) 点击关闭麦克风，停止发送音频流")
                } else { // 当前麦克风已关闭，请求麦克风权限，开启麦克风
                    // Turning the mic on goes through a runtime permission request; the lambda
                    // runs only when onPermissionResult sees every permission granted.
                    requestPermission("android.permission.RECORD_AUDIO") {
                        ClassroomLogger.logRtcInfo("学生( ${data.studentId} ) 点击开启麦克风，准备发送音频流")
                        // 更新麦克风状态：开启
                        updateStudentMediaState(
                            data.studentId,
                            1,
                            1
                        )
                        // 开始发送音频，本地继续音频流
                        RtcManager.instance.muteLocalAudioStream(channelId, false)
                    }
                }
            }
            // 摄像头按钮控制
            cameraView.setOnClickListener {
                if (!isLocalItem()) {
                    return@setOnClickListener
                }
                // 当前摄像头权限已禁用
                if (data.cameraAuth != 1) {
                    // Without camera auth the student cannot change the camera, and only a toast
                    // is shown.
                    ToastHelper.showToast("摄像头暂不可开启", 0, 3)
                    return@setOnClickListener
                }
                // 当前摄像头权限已启用
                if (data.cameraState == 1) {// 摄像头正在使用
                    // 更新摄像头状态：关闭
                    updateStudentMediaState(
                        data.studentId,
                        2,
                        2
                    )
                    // 停止发送视频，本地暂停视频流
                    RtcManager.instance.muteLocalVideoStream(channelId, true)
                    // updateStudentMediaState with type 2 posts a full rebind, which hides the
                    // surface, since cameraState is now 2.
                    ClassroomLogger.logRtcInfo("学生( ${data.studentId} ) 点击关闭摄像头，停止发送视频流")
                } else {
                    // As with the mic, the camera is unmuted only after the CAMERA permission is
                    // granted.
                    requestPermission("android.permission.CAMERA") {
                        ClassroomLogger.logRtcInfo("学生( ${data.studentId} ) 点击开始摄像头，准备发送视频流")
                        // 更新摄像头状态：开启
                        updateStudentMediaState(
                            data.studentId,
                            2,
                            1
                        )
                        // 开始发送视频，本地继续视频流
                        RtcManager.instance.muteLocalVideoStream(channelId, false)
                    }
                }
            }
        }

        /**
         * With mic auth and state both 1, the icon follows volume. Above 150 gives voice_3, above
         * 80 gives voice_2, at or below voiceThreshold gives mic_on, and otherwise voice_1. For
         * example, with threshold 10, volumes 200, 100, 50 and 5 give voice_3, voice_2, voice_1
         * and mic_on.
         */
        fun updateMicIcon(data: StudentSpeakBean) {
            if (1 == data.micAuth &&
                1 == data.micState
            ) {
                // 展示麦克风音量效果 麦克风已开启
                if (data.voiceVolume > 150) {
                    // 音量高
                    micView.setImageResource(R.drawable.ds_icon_mic_voice_3)
                } else if (data.voiceVolume > 80) {
                    // 音量中
                    micView.setImageResource(R.drawable.ds_icon_mic_voice_2)
                } else {
                    // 音量小
                    val id = if (data.voiceVolume <= voiceThreshold) {
                        R.drawable.ds_icon_mic_on// 麦克风已开启
                    } else {
                        R.drawable.ds_icon_mic_voice_1
                    }
                    micView.setImageResource(id)
                }
            } else {
                // 展示麦克风状态
                if (localStudentId == data.studentId) {
                    // 本地学生：有权限显示关闭，无权限显示禁用
                    val id = if (1 == data.micAuth) {
                        R.drawable.ds_icon_mic_off
                    } else {
                        R.drawable.ds_icon_mic_disable
                    }
                    micView.setImageResource(id)
                } else {
                    micView.setImageResource(R.drawable.ds_icon_mic_off)
                }
            }
        }

        /**
         * 当前 ViewHolder item 是否对应于本地的学生
         */
        fun isLocalItem(): Boolean {
            // adapterPosition is negative when the holder is no longer bound, and may exceed the
            // list after a removal that layout has not caught up with; either case counts as not
            // local.
            if (adapterPosition < 0 || adapterPosition >= students.size) {
                return false
            }
            val data = students[adapterPosition]
            return localStudentId == data.studentId
        }

        // 请求权限
        fun requestPermission(permission: String, function: () -> Unit) {
            // Only CAMERA and RECORD_AUDIO go through the requester; any other string runs the
            // action at once, without asking.
            if (permission != "android.permission.CAMERA" && permission != "android.permission.RECORD_AUDIO") {
                // 只需要处理相机和麦克风权限
                function.invoke()
                return
            }
            // Requires the item's context to be a FragmentActivity; any other context throws
            // ClassCastException here and in the two dialog helpers.
            val activity = itemView.context as FragmentActivity
            // The rationale step is requested before the system prompt, and the denied-forever
            // step shows a settings dialog; the action runs only from the final result callback.
            PermissionRequester.from(activity)
                .permissions(permission)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList, beforeRequest ->
                    showPermissionRationale(permission, scope, deniedList, beforeRequest)
                }
                .onForwardToSettings { scope, deniedList ->
                    showPermissionDenied(permission, scope, deniedList)
                }
                .request { allGranted, grantedList, deniedList ->
                    onPermissionResult(function, allGranted, grantedList, deniedList)
                }
        }

        /**
         * Shows the explanation dialog only when beforeRequest is true; when the callback comes
         * after a denial, this method shows nothing.
         */
        private fun showPermissionRationale(
            permission: String,
            scope: PermissionRationaleScope,
            deniedList: List<String>,
            beforeRequest: Boolean,
        ) {
            // 处理权限上下文解释
            if (beforeRequest) {
                // The mic text is the fallback, because requestPermission forwards only CAMERA and
                // RECORD_AUDIO here.
                val showMessage = if (permission == "android.permission.CAMERA") {
                    "是否允许${AppUtils.getAppName()}申请相机权限用于连麦"
                } else {
                    // 显示麦克风申请的原因
                    "是否允许${AppUtils.getAppName()}申请麦克风权限用于连麦"
                }
                val dialog = PermissionTipsDialog(
                    (itemView.context as FragmentActivity),
                    showMessage,
                    deniedList
                )
                scope.showRequestReasonDialog(dialog) // 显示权限说明对话框
            }
        }

        /**
         * Called when the permission can no longer be requested in-app; the dialog built here is
         * handed to the scope, which guides the user to system settings.
         */
        private fun showPermissionDenied(
            permission: String,
            scope: PermissionDeniedScope,
            deniedList: List<String>,
        ) {
            // 处理权限拒绝后的事件，引导用户去设置页面修改
            val showMessage = if (permission == "android.permission.CAMERA") {
                "${AppUtils.getAppName()}申请相机权限用于连麦，需要您在设置页面打开相机权限"
            } else {
                // 显示麦克风申请的原因
                "${AppUtils.getAppName()}申请麦克风权限用于连麦，需要您在设置页面打开麦克风权限"
            }
            val dialog = PermissionSettingDialog(
                (itemView.context as FragmentActivity),
                showMessage,
                deniedList
            )
            scope.showForwardToSettingsDialog(dialog) // 显示前往设置对话框
        }

        /**
         * grantedList and deniedList are ignored. Since one permission is requested at a time,
         * allGranted says whether that single permission was granted.
         */
        private fun onPermissionResult(
            function: (() -> Unit)?,
            allGranted: Boolean,
            grantedList: List<*>,
            deniedList: List<*>
        ) {
            if (allGranted) {
                function?.invoke()
            }
        }

        /**
         * The local user is bound or unbound by studentId alone, and remote users by channelId
         * plus studentId; bind=false is used by the offline payload.
         */
        fun bindSurface(studentId: String, bind: Boolean) {

            if (bind) {
                if (localStudentId == studentId) {
                    RtcManager.instance.bindLocalUserVideo(
                        studentId,
                        surfaceView,
                        0
                    )
                } else {
                    RtcManager.instance.bindRemoteUserVideo(
                        channelId,
                        studentId,
                        surfaceView,
                        0
                    )
                }
            } else {
                if (localStudentId == studentId) {
                    RtcManager.instance.unbindLocalUserVideo(studentId)
                } else {
                    RtcManager.instance.unbindRemoteUserVideo(
                        channelId,
                        studentId
                    )
                }
            }

        }
    }

    companion object {
        /**
         * Routes stage messages to ClassroomLogger.logStageEvent with a free-form level string
         * such as "info" or "warn".
         */
        private fun log(text: String, level: String) {
            ClassroomLogger.logStageEvent(text, level)
        }
    }

    /**
     * 开始本地流的发布，并且切换为主播身份
     */
    fun startLocalPublish(isMeInStudents: StudentSpeakBean) {
        // The steps run in order: capture config, anchor role, encoder config, stop the mix
        // stream, set mute states, then volume evaluation. For example, cameraAuth=1 with
        // cameraState=2 mutes video, and micAuth=1 with micState=1 sends audio. Every call to
        // updateStudents that lists the local student repeats this whole sequence.
        val rtc = RtcManager.instance
        // 设置摄像头采集配置
        rtc.setCameraCapturerConfiguration(
            CameraCapturerConfig(false)
        )
        // 切换为主播
        rtc.setUserRole(channelId, localStudentId, UserRole.ANCHOR)
        // 设置视频编码属性（推流流畅配置）
        rtc.setVideoEncoderConfiguration(channelId, streamConfig)
        // 连麦之前停止旁路推流
        rtc.stopPublishMixSteam(channelId)
        // 按摄像头权限和状态决定是否发送视频流
        rtc.muteLocalVideoStream(channelId, isMeInStudents.cameraAuth != 1
                || isMeInStudents.cameraState != 1)
        // 按麦克风权限和状态决定是否发送音频流
        rtc.muteLocalAudioStream(channelId, isMeInStudents.micAuth != 1
                || isMeInStudents.micState != 1)
        // 开启音量检测
        RtcManager.instance.enableAudioVolumeEvaluation(channelId, true, evaluationInterval)
    }

    /**
     * 设置加入频道时的配置
     */
    fun setChannelConfig(
        channelId: String,
        interval: Int,
        threshold: Int,
        pushStreamConfigBean: PushStreamConfigBean?
    ) {
        // channelId is used by every RTC call in this adapter; before this runs it is the empty
        // initial value.
        this.channelId = channelId
        this.evaluationInterval = interval
        this.voiceThreshold = threshold
        // A null bean leaves the previous encoder values in place, whether defaults or values from
        // an earlier call.
        pushStreamConfigBean?.let {
            streamConfig.framerate = it.fps
            streamConfig.bitrate = it.bitrate
            streamConfig.dimensionWidth = it.width
            streamConfig.dimensionHeight = it.height
            log("设置连麦RTC推流配置：fps=${it.fps}，bitrate=${it.bitrate}，width=${it.width}，height=${it.height}", "info")
        }
    }

    /**
     * 更新学生直播状态
     * @param liveState 学生的直播状态
     * @param studentId 学生ID
     */
    fun updateStudentLiveState(liveState: Int, studentId: String) {
        // liveState 1 means prepare and 3 means offline. Every other value is stored and clears
        // the volume, but posts no refresh.
        if (students.isEmpty()) {
            return
        }

        val position = students.indexOfFirst { it.studentId == studentId }
        if (position < 0) {
            // 列表中没有该学生，更新失败
            return
        }
        val student = students[position]
        student.liveState = liveState
        student.voiceVolume = 0// 音量归零
        when (liveState) {
            1 -> { // 准备
                // If the local student is preparing but not yet joined, nothing is refreshed;
                // onLocalJoinedChannel later posts the same prepare payload.
                if (studentId == localStudentId) {
                    if (joined) {
                        notifyItemChanged(position, "student_prepare")
                    } else {
                        // 我还未加入RTC 频道，等待加入频道成功后处理
                        log("我还未加入RTC 频道，等待加入频道成功后处理", "info")
                    }
                } else {
                    // 记录学生加入频道的进入次数
                    if (!speakCounts.containsKey(studentId)) {
                        // An entry is created on first sight, so a prepare event for a student
                        // that no updateStudents call has newly listed starts from 0.
                        speakCounts[studentId] =
                            AtomicInteger(0)
                    }
                    // Each remote student is counted once when an updateStudents call newly lists
                    // them and once per prepare event, and video is bound only from 2 on. Example:
                    // listed (1), then prepare (2), so the surface binds. Going offline drops it
                    // to 1, so the next prepare reaches 2 again. The count has no upper cap.
                    val r = speakCounts[studentId]?.incrementAndGet() ?: 0
                    if (r >= 2) {
                        // 计数达到2次后显示画面
                        notifyItemChanged(position, "student_prepare")
                    } else {
                        // A count of 1 means only one of the two expected events has been seen, so
                        // the row is not refreshed and the surface stays unbound.
                        log("学生( ${studentId} )加入频道，状态异常，r=${r}", "warn")
                    }
                }
            }

            3 -> { // 下台发言，停播
                log("上台发言学生( $studentId ) , 离线...", "info")
                // The counter is decremented only while above 0, so it never goes negative; a
                // student with no entry is left untouched.
                if (speakCounts.containsKey(studentId) && speakCounts[studentId]?.get()!! > 0) {
                    speakCounts[studentId]?.getAndDecrement()
                }
                // Both states are set to off (2), so the offline payload's updateMicIcon shows
                // "off" and a later full bind hides the surface.
                student.cameraState = 2
                student.micState = 2
                // 将当前的状态设置为离线
                notifyItemChanged(position, "student_offline")
            }
        }
    }

    /**
     * 更新学生媒体权限
     * @param newData 新的学生数据
     */
    fun updateStudentMediaAuth(newData: StudentBean) {
        // Applies new mic and camera auth. Only changes for the local student touch RTC streams or
        // trigger a refresh.
        if (students.isEmpty()) {
            return
        }
        val position = students.indexOfFirst { it.studentId == newData.studentId }
        if (position < 0) {
            // 列表中没有该学生，更新失败
            return
        }
        val student = students[position]

        // 是否更新标记
        var isChangeId = false

        // Remote auth is copied without setting isChangeId, so a remote row shows the new auth
        // only at its next bind.
        if (newData.studentId != localStudentId) {
            // 非本地学生时，直接更新麦克风和摄像头权限
            student.cameraAuth = newData.cameraAuth
            student.micAuth = newData.micAuth
        } else {
            // 修改摄像头权限
            if (student.cameraAuth != newData.cameraAuth) {
                // 一旦发生变化，则标记必须更新
                log("变更学生（${student.studentId}）的摄像头权限, 当前=${student.cameraAuth}, 变更后=${newData.cameraAuth}", "info")
                isChangeId = true
                // Acts only on a camera auth change. If the old auth was 1 with the camera on,
                // video is muted and the state set to 2. If the old auth was not 1 but the state
                // is 1, video is unmuted. For example, auth 1 to 0 while on mutes video, and auth
                // 0 to 1 with state 1 resumes it.
                if (student.cameraAuth == 1
                    && student.cameraState == 1
                ) {
                    // 原有摄像头权限且摄像头开启：关闭本地视频流
                    RtcManager.instance.muteLocalVideoStream(channelId, true)
                    student.cameraState = 2
                } else if (student.cameraAuth != 1 && student.cameraState == 1) {
                    // 原无摄像头权限但摄像头状态为开启：恢复本地视频流
                    RtcManager.instance.muteLocalVideoStream(channelId, false)
                }

                student.cameraAuth = newData.cameraAuth
            }
            // 麦克风权限修改
            if (student.micAuth != newData.micAuth) {
                // 一旦发生变化，则标记必须更新
                log("变更学生（${student.studentId}）的麦克风权限, 当前=${student.micAuth}, 变更后=${newData.micAuth}", "info")
                isChangeId = true
                // 1、麦克风正在开启的状态
                if (student.micState == 1) {
                    // 1.1、开启状态，如果麦克风的权限被关闭，则我自己的麦克风就会停止发声
                    // 按新权限静音或恢复本地音频流
                    RtcManager.instance.muteLocalAudioStream(
                        channelId,
                        newData.micAuth != 1
                    )
                }
                student.micAuth = newData.micAuth
                // 2、音量归零
                student.voiceVolume = 0
            }
        }
        // A full rebind is needed because the camera icon, the surface visibility and the click
        // guards all live in bindData.
        if (isChangeId) {
            notifyItemChanged(position)
        }
    }

    /**
     * 更新麦克风状态或者摄像头状态，只做麦克风状态和摄像头状态的更新
     * @param studentId 学生ID
     * @param mediaType 媒体类型：1表示麦克风，2表示摄像头
     * @param newState 媒体状态：1表示开启，2表示关闭
     */
    @Synchronized
    fun updateStudentMediaState(studentId: String, mediaType: Int, newState: Int) {
        // @Synchronized locks on the adapter instance, so concurrent callers update beans one at a
        // time. Types other than 1 and 2 are ignored, and so is any studentId not in the list.
        if (students.isEmpty()) {
            return
        }
        if (mediaType != 1 && mediaType != 2) {
            // 麦克风或摄像头的状态错误，更新失败
            return
        }
        val position = students.indexOfFirst { it.studentId == studentId }
        if (position < 0) {
            // 列表中没有该学生，更新失败
            log(
                "更新学生（${studentId}）媒体状态失败，原因：未找到匹配的studentId，mediaType=${mediaType}。",
                "info"
            )
            return
        }
        val student = students[position]
        if (1 == mediaType) {// 麦克风
            log(
                "更新学生（${studentId}）的音频流状态：${if (newState == 1) "开" else "关"}",
                "info"
            )
            student.micState = newState
            // The volume is reset with the mic state, so the wave stays hidden until a new volume
            // value above the threshold is stored.
            student.voiceVolume = 0
            // 局部刷新 麦克风图标
            notifyItemChanged(position, "update_audio")
        } else {// 摄像头
            log(
                "更新学生（${studentId}）的视频流状态：${if (newState == 1) "开" else "关"}",
                "info"
            )
            student.cameraState = newState
            // A camera change needs a full bind, since the surface visibility and camera icon are
            // only set there; a mic change needs only the "update_audio" payload.
            notifyItemChanged(position)
        }
    }

    /**
     * 数据更新时，修改 RTC 角色
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateStudents(data: List<StudentSpeakBean>) {
        // Ids are captured before clearing so that newcomers can be told apart. For example,
        // previous [A,B] and new [B,C] increments only C's counter, leaves B unchanged and keeps
        // A's entry.
        val listedIds = students.map { it.studentId }
        if (students.isNotEmpty()) {
            students.clear()
        }
        // The list now holds the caller's bean objects, which the update methods later mutate in
        // place.
        students.addAll(data)
        data.forEach {
            if (it.studentId != localStudentId && it.studentId !in listedIds) {
                val id = it.studentId
                if (!speakCounts.containsKey(id)) {
                    speakCounts[id] = AtomicInteger(0)
                }
                // This raises the same counter that the prepare event raises. Only students not in
                // the previous list are counted, and entries for students no longer listed stay in
                // the map.
                speakCounts[id]?.incrementAndGet()
            }
        }
        // After the full refresh, the RTC role logic runs only when joined and the list is
        // non-empty; an empty list leaves RTC untouched, since teardown belongs to clearStudents.
        notifyDataSetChanged()
        // 当前上台学生中是我时，把自己的身份切换为主播
        if (students.isNotEmpty() && joined) {
            // The whole list is searched for the local student; otherwise only volume evaluation
            // is enabled.
            val me = students.find { it.studentId == localStudentId }
            // An empty localStudentId never counts as on stage, even if a bean has an empty id.
            if (localStudentId.isNotEmpty() && me != null) {
                // 上台的学生主动切换身份
                log("我($localStudentId)在上台发言列表中-Metadata，准备切换为主播身份", "info")
                startLocalPublish(me)
            } else {
                // 开启音量检测
                RtcManager.instance.enableAudioVolumeEvaluation(
                    channelId,
                    true,
                    evaluationInterval
                )
            }
        }
    }

    // 返回 RecyclerView 的列表长度
    override fun getItemCount(): Int {
        return students.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 填充上麦布局文件
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ds_item_student_stage, parent, false)
        return StudentStageViewHolder(view)
    }

    // 每次 item 滑入当前屏幕时候，调用，绑定数据控件的信息
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns StudentStageViewHolder.
        val stageViewHolder = holder as StudentStageViewHolder
        stageViewHolder.bindData(students[position])
    }

    /**
     * 按 payload 局部刷新 item
     * @param holder 组件
     * @param position 组件位置
     * @param payloads 当没有 payload 参数的仅仅刷新布局 调用onBindViewHolder(holder, position)
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val stageViewHolder = holder as StudentStageViewHolder
        // With no payload, super forwards to the two-argument onBindViewHolder, which runs
        // bindData.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // 有 payload 参数 仅刷新界面绑定关系
            val key = payloads.first() as? String ?: ""
            when (key) {
                "update_audio",
                "update_voice_volume" -> {
                    // Mic updates touch only the icon and the wave, leaving the surface and the
                    // offline group unchanged.
                    val data = students[position]
                    // 更新麦克风图标
                    stageViewHolder.updateMicIcon(data)
                    // 展示麦克风音波效果
                    if (1 == data.micAuth
                        && 1 == data.micState
                        && data.voiceVolume > voiceThreshold
                    ) {
                        stageViewHolder.volumeView.visibility = View.VISIBLE
                    } else {
                        stageViewHolder.volumeView.visibility = View.INVISIBLE
                    }
                }

                "student_offline" -> {
                    // Going offline shows the offline group, hides the wave, unbinds video and
                    // hides the surface; updateStudentLiveState has already set both media states
                    // to 2.
                    val data = students[position]
                    // 更新UI
                    stageViewHolder.offlineGroup.visibility = View.VISIBLE
                    stageViewHolder.volumeView.visibility = View.INVISIBLE
                    // 更新麦克风图标
                    stageViewHolder.updateMicIcon(data)
                    // 解绑 Surface View
                    stageViewHolder.bindSurface(data.studentId, false)
                    stageViewHolder.surfaceView.visibility = View.GONE
                }

                "student_prepare" -> {
                    // Prepare binds the surface but leaves its visibility as the last full bind
                    // set it, so a camera that is off still shows no picture.
                    val data = students[position]
                    // 更新UI
                    stageViewHolder.offlineGroup.visibility = View.GONE
                    stageViewHolder.bindSurface(data.studentId, true)
                }

                else -> {}
            }
        }
    }

    /**
     * 删除指定index 和 学生
     */
    fun removeStudent(studentId: String) {
        // Removing the local student mutes both streams, returns to audience and unbinds the
        // preview; removing a remote student only unbinds their video.
        if (students.isEmpty()) {
            return
        }
        val position = students.indexOfFirst { it.studentId == studentId }
        if (position < 0) {
            // 列表中没有该学生，删除失败
            return
        }
        if (studentId == localStudentId) {
            // 本地学生
            RtcManager.instance.run {
                muteLocalAudioStream(channelId, true)
                muteLocalVideoStream(channelId, true)
                // 本地学生离开，改为观众身份
                setUserRole(channelId, localStudentId, UserRole.AUDIENCE)
                // 解除本地视频绑定
                unbindLocalUserVideo(localStudentId)
            }
        } else {
            // 远程学生
            // 解除远程视频绑定
            RtcManager.instance.unbindRemoteUserVideo(channelId, studentId)
        }
        // Dropping the counter means a student who is listed again restarts from 0, and the next
        // updateStudents that lists them counts them to 1.
        speakCounts.remove(studentId)
        students.removeAt(position)
        // notifyItemRemoved shifts later rows, which is why holders re-check adapterPosition
        // before acting on clicks.
        notifyItemRemoved(position)
    }

    /**
     * 清空列表后，修改 RTC 角色
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearStudents() {
        // An empty list returns before volume evaluation is turned off. joined is not reset, so a
        // later list still triggers the anchor logic.
        if (students.isEmpty()) {
            return
        }
        // Volume evaluation is turned off before unbinding; unlike removeStudent, the local unbind
        // here passes an extra true.
        RtcManager.instance.offAudioVolumeEvaluation(channelId)
        students.forEach {
            if (it.studentId == localStudentId) {
                // 当本地上台的学生是自己时，切换身份，关闭推流
                RtcManager.instance.run {
                    muteLocalAudioStream(channelId, true)
                    muteLocalVideoStream(channelId, true)
                    setUserRole(
                        channelId,
                        localStudentId,
                        UserRole.AUDIENCE // 本地学生离开，改为观众身份
                    )
                    unbindLocalUserVideo(it.studentId, true)
                }
            } else {
                // 解绑远程用户视图
                RtcManager.instance.unbindRemoteUserVideo(channelId, it.studentId)
            }
        }
        students.clear()
        // All counters are cleared, so every remote student listed afterwards must again reach a
        // count of 2 before video binds.
        speakCounts.clear()
        notifyDataSetChanged()
    }

}
