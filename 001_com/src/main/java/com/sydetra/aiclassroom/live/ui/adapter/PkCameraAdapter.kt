/*
 * Shows one tile per team member in a PK session: avatar and name, a video surface, a mic button,
 * a camera header and a score badge, each read from a TeamMember in `members`. Outside events
 * change those TeamMember objects in place and then call notifyItemChanged, sometimes with a
 * string payload, and the three-argument onBindViewHolder sends each payload to a partial refresh
 * in PkViewHolder. Several fields shared by both classes decide how each tile binds: localUserId,
 * pkChannelId, the disable lists and flags, and rtcJoined. They should be set before tiles bind,
 * because every local-versus-remote decision compares studentId.toString() with localUserId. Taps
 * on the local user's own mic or camera ask for permission when turning on, then update the
 * member, notify `listener` and mute or unmute the local stream through RtcManager.
 */
package com.sydetra.aiclassroom.live.ui.adapter

import android.Manifest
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
import com.sydetra.aiclassroom.live.bean.parse.TeamMember
import com.sydetra.aiclassroom.live.interfaces.LiveResultCallback
import com.sydetra.aiclassroom.live.ui.dialog.PermissionSettingDialog
import com.sydetra.aiclassroom.live.ui.dialog.PermissionTipsDialog
import com.sydetra.aiclassroom.live.ui.view.MediaImageView
import com.sydetra.aiclassroom.live.ui.view.MicroImageView
import com.sydetra.aiclassroom.live.ui.view.PkItemHeaderView
import com.sydetra.component.rtc.RtcManager
import kotlin.jvm.JvmField
import app.classroom.log.ClassroomLogger
import permission.request.PermissionRequester
import permission.request.ForwardScope as PermissionDeniedScope
import permission.request.ExplainScope as PermissionRationaleScope
import app.classroom.util.ToastHelper

class PkCameraAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter positions are indexes into this list, and the update methods mutate its entries in
     * place. The adapter never adds or removes entries itself, so whoever fills the list must
     * issue the matching RecyclerView notifications.
     */
    val members: ArrayList<TeamMember> = ArrayList()
    // 本地用户uid
    var localUserId = ""

    // 我加入的RTC频道ID(PK频道ID)
    var pkChannelId = ""

    // 是否位于左侧
    var isLeftSide = true

    // 禁麦名单
    val micDisabledList = ArrayList<Int>()

    // 禁摄像头名单
    val cameraDisabledList = ArrayList<Int>()

    // 全员禁麦
    @JvmField
    var allMicDisabled = false

    // 全员禁摄像头
    @JvmField
    var allCameraDisabled = false

    // 我是否加入RTC频道（PK频道）
    @JvmField
    var rtcJoined = false

    /**
     * Receives the local user's own toggles: onExitResult carries mic changes and onEnterResult
     * carries camera changes, each with 1 for on and 2 for off plus localUserId.
     */
    var listener: LiveResultCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false leaves attaching the view to RecyclerView, while the
        // parent still supplies layout params.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.ds_item_pk_camera, parent, false)
        return PkViewHolder(itemView)
    }

    /**
     * A full bind with no payload. It also runs through the payload overload's empty-list branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PkViewHolder).bindMember(members[position])
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as PkViewHolder)
        // RecyclerView passes an empty list for a full rebind, or when it drops payloads. The base
        // implementation then calls the two-argument overload, which runs bindMember.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        val data = members[position]
        // RecyclerView may merge several notifications into one payload list. distinct() stops a
        // repeated key, such as two "update_audio", from refreshing twice. Any unknown payload
        // falls back to a full bindMember.
        payloads.distinct().forEach { any ->
            if (any == "student_prepare") {
                holder.bindVideo(data)
            } else if (any == "student_offline") {
                holder.showOffline(data)
            } else if (any == "update_voice_volume" || any == "update_audio") {
                with(holder) {
                    micView.applyDisabled(data.isMicDisabled)
                    micView.changeState(data.micState)
                    micView.updateVolumeAnimation(data.voiceVolume)
                    updateVolume(data)
                }
            } else if (any == "payload_score") {
                // 只刷新分数
                // 不在PK频道中，隐藏总分图标，说明需要获取分数，隐藏动画
                // 在PK频道中，直接显示现有分数，不播放动画
                with(holder) {
                    // hideAnimation is true unless liveState is 1, so a member outside the PK
                    // channel has its pending score reset to 0.
                    bindScore(data, data.liveState != 1)
                }
            } else {
                holder.bindMember(data)
            }
        }
    }

    override fun getItemCount(): Int {
        return members.size
    }

    /**
     * An inner class so it can read the adapter's members, localUserId, pkChannelId and listener
     * directly.
     */
    internal inner class PkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val avatarView: ImageView = itemView.findViewById(R.id.iv_pk_student_avatar)
        val offlineGroup: Group = itemView.findViewById(R.id.v_pk_offline_group)

        // 姓名
        val nameView: TextView = itemView.findViewById(R.id.tv_pk_student_name)
        val volumeIndicator: View = itemView.findViewById(R.id.v_pk_student_volume_indicator)

        // 视频View
        val videoCanvas: SurfaceView =
            itemView.findViewById<SurfaceView>(R.id.sv_pk_student_canvas)
                .apply {
                    // A media-overlay Z order places this SurfaceView above other surfaces in the
                    // window, and the translucent format lets what lies beneath show through
                    // transparent pixels.
                    setZOrderMediaOverlay(true)
                    holder.setFormat(PixelFormat.TRANSLUCENT)
                }

        // 麦克风
        val micView: MicroImageView =
            itemView.findViewById<MicroImageView>(R.id.iv_pk_student_microphone)
                .apply {
                    // Only the tile that belongs to the local user reacts. Taps on other members'
                    // mic icons are ignored.
                    setOnClickListener { view ->
                        if (!isSelfPosition()) {
                            return@setOnClickListener
                        }
                        // isSelfPosition has just checked that adapterPosition is a valid index
                        // into members.
                        val member = members[adapterPosition]
                        if (member.isMicDisabled) {
                            ToastHelper.showToast("不要着急，等会老师请你发言哦~", 0, 3)
                            return@setOnClickListener
                        }
                        logEvent("学生（${localUserId}）点击关闭麦克风，停止发送音频流")
                        // micState 1 means on. Turning the mic off needs no permission. The
                        // listener is notified first, then updateAudioState redraws the tile with
                        // the "update_audio" payload, and then the RTC audio stream is muted.
                        if (member.micState == 1) {
                            listener?.onExitResult(2, localUserId)
                            updateAudioState(2, localUserId)
                            RtcManager.instance.muteLocalAudioStream(pkChannelId, true)
                        } else {
                            // Turning the mic on runs the same three steps only after RECORD_AUDIO
                            // is granted. If permission is refused, micState stays unchanged.
                            requestPermission(Manifest.permission.RECORD_AUDIO) {
                                logEvent("学生（${localUserId}）点击开启麦克风，恢复发送音频流")
                                listener?.onExitResult(1, localUserId)
                                updateAudioState(1, localUserId)
                                RtcManager.instance.muteLocalAudioStream(pkChannelId, false)
                            }
                        }
                    }
                }

        // 摄像头
        val headerView: PkItemHeaderView =
            itemView.findViewById<PkItemHeaderView>(R.id.pk_item_header)
                .apply {
                    // Mirrors the mic button for the camera. It is ignored on other members' tiles
                    // and blocked with a toast while this member is camera-disabled.
                    setCameraClickListener { view ->
                        if (!isSelfPosition()) {
                            return@setCameraClickListener
                        }
                        val member = members[adapterPosition]
                        if (member.isCameraDisabled) {
                            ToastHelper.showToast("摄像头暂不可开启", 0, 3)
                            return@setCameraClickListener
                        }

                        if (member.cameraState == 1) {
                            logEvent("学生（${localUserId}）点击关闭摄像头，停止发送视频流")
                            listener?.onEnterResult(2, localUserId)
                            // updateCameraState notifies without a payload, so the whole tile
                            // rebinds and refreshVideo hides or shows the canvas.
                            updateCameraState(2, localUserId)
                            RtcManager.instance.muteLocalVideoStream(pkChannelId, true)
                        } else {
                            // Turning the camera on requires CAMERA permission first. The block
                            // runs only on a granted result.
                            requestPermission(Manifest.permission.CAMERA) {
                                logEvent("学生（${localUserId}）点击开启摄像头，恢复发送视频流")
                                listener?.onEnterResult(1, localUserId)
                                updateCameraState(1, localUserId)
                                RtcManager.instance.muteLocalVideoStream(pkChannelId, false)
                            }
                        }
                    }
                }

        /**
         * A full rebind: avatar and name, camera header icons, the offline overlay and video
         * binding chosen by liveState, the canvas shown by refreshVideo, the mic icon and volume,
         * and finally the score.
         */
        fun bindMember(data: TeamMember) {

            // 显示头像和姓名
            bindAvatarAndName(data)

            // 头部区域
            with(data) {
                val cameraView: MediaImageView? = headerView.mIvCamera
                // The local user and remote users get different disabled-camera icons.
                // MediaImageView may be null, so the safe call skips the assignment.
                if (localUserId == studentId.toString()) {
                    // 本地用户
                    cameraView?.disableResId = R.drawable.ds_icon_pk_item_camera_disabled
                } else {
                    // 远端用户
                    cameraView?.disableResId = R.drawable.ds_icon_pk_item_camera_close
                }

                // 设置所在侧
                headerView.setIsLeftSide(this@PkCameraAdapter.isLeftSide)

            }

            // Live states 1 and 2 hide the offline overlay and attach the video surface. State 3
            // shows the overlay without binding video. Any other value hides the overlay and binds
            // nothing.
            val state = data.liveState
            // 显示画面
            if (state == 1 || state == 2) {
                offlineGroup.visibility = View.GONE
                bindVideo(data)
            } else if (state == 3) {
                offlineGroup.visibility = View.VISIBLE
            } else {
                offlineGroup.visibility = View.GONE
            }

            // 摄像机管理
            refreshVideo(data)

            // 显示麦克风状态
            // 麦克风按钮图片。本地用户(我)的麦克风图标和远程用户的麦克风图标不一样
            micView.disableResId =
                if (localUserId == data.studentId.toString())
                    R.drawable.ds_icon_stage_mic_disable
                else
                    R.drawable.ds_icon_stage_mic_off

            // The same mic refresh sequence as the "update_audio" payload branch, so a full bind
            // and a partial bind leave the icon in the same state.
            micView.applyDisabled(data.isMicDisabled)
            micView.changeState(data.micState)
            micView.updateVolumeAnimation(data.voiceVolume)

            // 更新音量
            updateVolume(data)

            // 显示分数
            bindScore(data, data.liveState != 1)
        }

        /**
         * 绑定麦序图标及微光动画
         */
        fun updateVolume(data: TeamMember) {
            // The glow needs all three: mic not disabled, mic on, and volume above 10. For
            // example, volume 30 with the mic on animates, and the indicator is visible only on
            // the local tile. Volume 8 clears the animation to 0 and hides the indicator.
            if (!data.isMicDisabled && 1 == data.micState && data.voiceVolume > 10) {
                micView.updateVolumeAnimation(data.voiceVolume)
                // 只有自己在说话时，才显示音量指示View。
                // 其他人在说话时，不显示
                volumeIndicator.visibility =
                    if (data.studentId.toString() == localUserId) View.VISIBLE else View.INVISIBLE
            } else {
                volumeIndicator.visibility = View.INVISIBLE
                micView.updateVolumeAnimation(0)
            }
        }

        // ***********************************************************
        //
        // 头像和姓名
        // 
        // ***********************************************************

        fun bindAvatarAndName(data: TeamMember) {
            // The local user's name gets the "(我)" prefix so they can find their own tile.
            val myName = if (localUserId == data.studentId.toString())
                "(我)${data.studentName}"
            else data.studentName

            nameView.text = myName

            // Glide loads the profile image with a default avatar placeholder, center-crops it,
            // then rounds the corners with a 90-pixel radius.
            Glide.with(itemView.context)
                .load(data.profile)
                .placeholder(R.drawable.ds_icon_avatar_default)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(90)))
                .into(avatarView)
        }

        // **********************************************************
        //
        //  视频流：本地视频流、远端视频流
        //
        // ***********************************************************

        fun bindVideo(data: TeamMember) {
            // The local tile binds by the local uid alone. A remote tile needs pkChannelId as well
            // as the remote uid, so pkChannelId must be set before remote tiles bind.
            if (localUserId == data.studentId.toString()) {
                // 是自己。绑定本地SurfaceView
                StringBuilder().append("uid=").append(localUserId).append(", 绑定 Local SurfaceView")
                RtcManager.instance.bindLocalUserVideo(localUserId, videoCanvas, 0)
            } else {
                // 是其他用户的
                StringBuilder().append("uid=").append(data.studentId).append(", 绑定 Remote SurfaceView")
                RtcManager.instance
                    .bindRemoteUserVideo(pkChannelId, data.studentId.toString(), videoCanvas, 0)
            }
        }

        /**
         * 根据摄像头状态显示/隐藏画布View
         */
        fun refreshVideo(data: TeamMember) {

            val isSelf = localUserId == data.studentId.toString()

            // The header gets the raw camera state, whether this is the local tile, and the
            // disabled flag, and uses them to choose its camera icon.
            headerView.updateCamera(
                data.cameraState,
                isSelf,
                data.isCameraDisabled
            )

            // The canvas is visible only when the camera is not disabled and cameraState is 1. For
            // example, cameraState 1 with isCameraDisabled true gives GONE. GONE removes the
            // surface from the layout instead of only hiding it.
            val drawable = !data.isCameraDisabled && 1 == data.cameraState
            if (drawable) {
                StringBuilder().append("refreshVideo，显示画布View。uid=").append(data.studentId)
                    .append(", pos=").append(adapterPosition)
            } else {
                StringBuilder().append("refreshVideo，隐藏画布View。uid=").append(data.studentId)
                    .append(", pos=").append(adapterPosition)
            }

            videoCanvas.visibility = if (drawable) View.VISIBLE else View.GONE
        }

        /**
         * 用户下线，刷新item UI
         */
        fun showOffline(data: TeamMember) {
            // This only changes views. updateLiveState unbinds the video stream before it sends
            // the "student_offline" payload.
            val offlineStudentId = data.studentId
            val offlineStudentPos = adapterPosition
            StringBuilder().append("用户（").append(offlineStudentId)
                .append("）下线，刷新item UI。pos=").append(offlineStudentPos)
            offlineGroup.visibility = View.VISIBLE
            volumeIndicator.visibility = View.INVISIBLE
            micView.applyDisabled(data.isMicDisabled)
            micView.changeState(data.micState)
            micView.updateVolumeAnimation(data.voiceVolume)
            // The canvas is hidden here directly, not through refreshVideo, so the surface
            // disappears regardless of cameraState.
            videoCanvas.visibility = View.GONE
        }

        /**
         * 绑定分数
         */
        fun bindScore(data: TeamMember, hideAnimation: Boolean) {
            // This writes back to the member, so a member outside the channel loses its pending
            // increment. For example, liveState 2 with latestIncrementScore 5 is reset and shows
            // 0. liveState 1 with 5 and the flag set shows 5 and fades in.
            if (hideAnimation) {
                // 不在PK频道中时，也就不需要显示任何分数，直接重置
                data.latestIncrementScore = 0
                data.shouldPlayScoreAnimation = false
            }
            val score = data.latestIncrementScore
            val playAnim = data.shouldPlayScoreAnimation
            val scoreLayout = headerView.totalPointsLayout
            val scoreText = headerView.tvTotalPoints
            val breathImage = headerView.breathImage
            // Any of the header's score views may be null. In that case the display is skipped,
            // but the animation flag below is still cleared.
            if (scoreLayout != null && scoreText != null && breathImage != null) {
                if (!hideAnimation && score > 0) {
                    scoreText.text = headerView.formatScore(score)
                    if (playAnim) {
                        headerView.fadeInTotalPoints(scoreLayout, breathImage, scoreText)
                    }
                } else {
                    headerView.hideAndResetTotalPoints(scoreLayout, breathImage)
                    scoreText.text = headerView.formatScore(0)
                }
            }

            // 重置标记
            if (data.shouldPlayScoreAnimation) {
                // The flag is cleared after one bind, so a later rebind of the same member, for
                // example after recycling, does not replay the fade-in.
                data.shouldPlayScoreAnimation = false
            }
        }

        /**
         * 判断是不是自己的item位置
         */
        fun isSelfPosition(): Boolean {
            // adapterPosition is -1 (NO_POSITION) while the holder is detached or pending a
            // layout, and it can be stale after the list shrinks. The range checks guard the index
            // before the uid comparison.
            return adapterPosition >= 0
                    && adapterPosition < members.size
                    && members[adapterPosition].studentId.toString() == localUserId
        }

        /**
         * Only CAMERA and RECORD_AUDIO go through the requester. Any other permission string runs
         * the block at once. The host context must be a FragmentActivity, or the cast below
         * throws.
         */
        fun requestPermission(permission: String, block: () -> Unit) {
            if (permission != Manifest.permission.CAMERA
                && permission != Manifest.permission.RECORD_AUDIO
            ) {
                // 其他权限直接放行
                block()
                return
            }
            // Permission is explained before it is requested. The rationale callback and the
            // denied callback each show their own dialog through the scope they are given. The
            // final result decides whether block runs.
            PermissionRequester.from(itemView.context as FragmentActivity)
                .permissions(permission)
                .explainBeforeRequest()
                .onRationale { scope, deniedList, doNotAskAgain ->
                    onMicPermissionResult(
                        permission,
                        scope,
                        deniedList,
                        doNotAskAgain
                    )
                }
                .onDenied { scope, deniedList ->
                    onPermissionDenied(
                        permission,
                        scope,
                        deniedList
                    )
                }
                .request { granted, deniedList, refusedList ->
                    onPermissionFinished(
                        block,
                        granted,
                        deniedList,
                        refusedList
                    )
                }

        }

        fun onPermissionFinished(
            block: (() -> Unit)?,
            granted: Boolean,
            deniedList: List<String>,
            refusedList: List<String>
        ) {
            if (granted) {
                // The action runs only on a granted result. When permission is denied, nothing is
                // toggled and no state changes.
                block?.invoke()
            }
        }

        fun onPermissionDenied(
            permission: String,
            scope: PermissionDeniedScope,
            deniedList: List<String>
        ) {
            // Any permission other than CAMERA gets the microphone wording. Only CAMERA and
            // RECORD_AUDIO reach this callback.
            val message = if (permission == Manifest.permission.CAMERA) {
                "${AppUtils.getAppName()}申请相机权限用于小组PK，需要您在设置页面打开相机权限"
            } else {
                "${AppUtils.getAppName()}申请麦克风权限用于小组PK，需要您在设置页面打开麦克风权限"
            }
            val context = itemView.context as FragmentActivity
            val dialog = PermissionSettingDialog(context, message, deniedList)
            // The settings dialog receives the denied list and is shown through the requester's
            // scope, so the library handles what the dialog's buttons do next.
            scope.showDialog(dialog)
        }

        fun onMicPermissionResult(
            permission: String,
            scope: PermissionRationaleScope,
            deniedList: List<String>,
            toSetting: Boolean
        ) {
            // The rationale's third argument arrives here as toSetting. When it is false, no tips
            // dialog is shown.
            if (toSetting) {
                val message = if (permission == Manifest.permission.CAMERA) {
                    "是否允许${AppUtils.getAppName()}申请相机权限用于小组PK"
                } else {
                    "是否允许${AppUtils.getAppName()}申请麦克风权限用于小组PK"
                }
                val context = itemView.context as FragmentActivity
                val dialog = PermissionTipsDialog(context, message, deniedList)
                scope.showDialog(dialog)
            }
        }

    }

    // **********************************************************
    //
    //  RTC流管理
    // 
    // ***********************************************************

    /**
     * 用户的视频流状态变化，刷新对应item
     */
    fun updateCameraState(mediaType: Int, uid: String) {
        // If the uid is not in members, the change is logged and dropped.
        val index = indexOfStudent(uid)
        if (index < 0) {
            val msg = "更新用户（$uid）的视频流状态失败，原因：没有匹配的uid，" +
                    "mediaType=$mediaType"
            logEvent(msg)
            return
        }
        val member = members[index]
        // If the state is unchanged, this returns early, so repeated camera events do not trigger
        // redundant full rebinds.
        if (member.cameraState == mediaType) {
            return
        }
        logEvent(
            "更新学生（$uid）的视频流状态：${
                if (mediaType == 1) "开" else "关"
            }"
        )
        member.cameraState = mediaType
        // No payload is passed, so the tile gets a full bindMember and the canvas visibility is
        // recomputed through refreshVideo.
        notifyItemChanged(index)
    }

    /**
     * 用户的音频流状态变化（开启或关闭）
     */
    fun updateAudioState(state: Int, uid: String) {
        // A uid that is not in members is ignored here without a report.
        val index = indexOfStudent(uid)
        if (index < 0) {
            StringBuilder().append("更新用户（").append(uid)
                .append("）的音频流状态失败，原因：没有匹配的uid，").append("state=").append(state)
            return
        }
        val member = members[index]
        // If the mic state is unchanged, this returns before touching voiceVolume or redrawing.
        if (member.micState == state) {
            return
        }
        logEvent(
            "更新用户（$uid）的音频流状态：" +
                    if (state == 1) "开" else "关"
        )
        member.micState = state
        // The volume is zeroed so a level left over from before the toggle does not keep the glow
        // running after the partial refresh.
        member.voiceVolume = 0
        notifyItemChanged(index, "update_audio")
    }

    /**
     * 更新学生的直播状态
     */
    fun updateLiveState(liveState: Int, uid: String) {
        // liveState and voiceVolume are stored for every value, but only states 1 and 3 send a
        // notification. Other states take effect on the next full bind.
        if (members.isEmpty()) {
            return
        }
        val index = indexOfStudent(uid)
        if (index < 0) {
            StringBuilder().append("更新学生（").append(uid)
                .append("）直播状态（").append(liveState).append("）失败，")
                .append("原因：没有匹配的 userId")
            return
        }
        val member = members[index]
        member.liveState = liveState
        member.voiceVolume = 0

        when (liveState) {
            1 -> {
                // 加入RTC频道（PK频道）
                if (uid == localUserId) {
                    // 是自己。如果你已加入频道，则更新图标UI
                    if (rtcJoined) {
                        // The local tile waits for rtcJoined. If the local user has not joined
                        // yet, setRtcJoined(true) later sets liveState 1 and sends the same
                        // "student_prepare" payload.
                        notifyItemChanged(index, "student_prepare")
                    } else {
                        // 我还未加入RTC 频道，等待加入频道成功后处理
                        logEvent("我还未加入RTC 频道，等待加入频道成功后处理")
                    }
                } else {
                    // 是其他人。显示视频画面
                    StringBuilder().append("更新用户（").append(uid)
                        .append("）的直播状态：").append(liveState)
                    // 可以更新画面了
                    notifyItemChanged(index, "student_prepare")
                }
            }
            // Going offline forces both media states to 2 (off) and unbinds the member's video,
            // local or remote by uid, before the "student_offline" payload redraws the tile.
            3 -> {
                val msg =
                    "学生( $uid ) 不在PK频道中，离线..."
                logEvent(msg)
                // 停止推流
                member.cameraState = 2
                member.micState = 2

                if (localUserId == uid) {
                    RtcManager.instance.unbindLocalUserVideo(localUserId)
                } else {
                    RtcManager.instance.unbindRemoteUserVideo(pkChannelId, uid)
                }
                notifyItemChanged(index, "student_offline")
            }
        }
    }

    /**
     * 本地用户加入RTC频道回调
     * @param joined true-加入RTC频道成功
     */
    fun setRtcJoined(joined: Boolean) {
        // The flag is stored before the early returns, so a later updateLiveState(1) for the local
        // user can see it even when members was empty at join time.
        rtcJoined = joined
        if (members.isEmpty()) {
            return
        }
        if (!joined) {
            // 退出频道无需关心
            return
        }
        val index = indexOfStudent(localUserId)
        if (index < 0) {
            return
        } else {
            // Starts preview before the local tile is redrawn with "student_prepare", which binds
            // the local surface through bindVideo.
            RtcManager.instance.startPreview()
            val member = members[index]
            val isMicDisabled = member.isMicDisabled
            val isCameraDisabled = member.isCameraDisabled
            StringBuilder().append("我已加入PK频道，开始更新我的站位视图，")
                .append("isMicDisabled=").append(isMicDisabled).append("， ")
                .append("isCameraDisabled=").append(isCameraDisabled)
            // liveState is forced to 1 here, so the local user's tile shows video even if the
            // live-state event has not arrived yet.
            member.liveState = 1
            notifyItemChanged(index, "student_prepare")
        }
    }

    // **********************************************************
    //
    // 禁麦/禁摄像头
    // 
    // ***********************************************************

    /**
     * 开启/关闭全员禁麦
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAllMicDisabled(disable: Boolean) {
        // The flag is set first because isDisabledFor reads it. Every member's isMicDisabled is
        // then recomputed.
        StringBuilder().append("更新全员麦克风权限，").append(" micDisable=")
            .append(disable)
        allMicDisabled = disable

        if (members.isEmpty()) {
            return
        }
        for (member in members) {
            val disabled = isDisabledFor(member.studentId, 1)
            member.isMicDisabled = disabled
        }
        val index = indexOfStudent(localUserId)

        // 刷新界面
        if (index < 0 || index >= members.size) {
            // If the local user is not in the list, only the UI refreshes and the local audio
            // stream is left untouched.
            notifyDataSetChanged()
            return
        }

        val member = members[index]
        // 自己被禁麦或麦克风未开启时，静音本地音频流
        val mute = if (member.isMicDisabled || member.micState != 1) {
            true
        } else {
            false
        }

        RtcManager.instance
            .muteLocalAudioStream(pkChannelId, mute)
        notifyDataSetChanged()
    }

    /**
     * 禁麦名单变化
     * @param micDisabledList 单独被禁麦的名单
     */
    fun updateMicDisabled(micDisabledList: List<Int>) {

        // Replaces the individual disable list, then recomputes every member against it and the
        // all-members flag.
        this.micDisabledList.clear()
        this.micDisabledList.addAll(micDisabledList)

        for (i in members.indices) {
            val member = members[i]
            val isMicDisabledOld = member.isMicDisabled
            val disabled = isDisabledFor(member.studentId, 1)
            member.isMicDisabled = disabled
            if (isMicDisabledOld != disabled) {
                // Only a change on the local member mutes the stream and redraws the tile. Remote
                // members' new flags appear the next time their tiles bind.
                if (member.studentId.toString() == localUserId) {
                    logEvent("麦克风禁用权限发生变更，old=${isMicDisabledOld}, new=${disabled}")
                    // Muting is applied only while joined with the mic on. For example, a newly
                    // disabled local user with micState 1 gets muted, and re-enabling them later
                    // unmutes. With the mic off, nothing is sent.
                    if (rtcJoined && member.micState == 1) {
                        RtcManager.instance.muteLocalAudioStream(pkChannelId, disabled)
                    }
                    notifyItemChanged(i, "update_audio")
                }
            }
        }
    }

    /**
     * 开启/关闭全员禁摄像头
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAllCameraDisabled(disable: Boolean) {
        StringBuilder().append("更新全员摄像头权限，")
            .append(" cameraDisable=").append(disable)
        // Same sequence as setAllMicDisabled for video: set the flag, recompute each member's
        // isCameraDisabled with type 2, then mute or unmute the local video stream.
        allCameraDisabled = disable
        if (members.isEmpty()) {
            return
        }
        for (member in members) {
            val disabled = isDisabledFor(member.studentId, 2)
            member.isCameraDisabled = disabled
        }
        val index = indexOfStudent(localUserId)

        // 刷新界面
        if (index < 0 || index >= members.size) {
            notifyDataSetChanged()
            return
        }

        val member = members[index]
        // 自己被禁摄像头或摄像头未开启时，停止本地视频流
        val mute = if (member.isCameraDisabled || member.cameraState != 1) {
            true
        } else {
            false
        }
        RtcManager.instance
            .muteLocalVideoStream(pkChannelId, mute)

        notifyDataSetChanged()
    }

    /**
     * 摄像头禁用名单发生变化
     * @param list 单独被禁摄像头的名单
     */
    fun updateCameraDisabled(list: List<Int>) {
        // Camera counterpart of updateMicDisabled. Unlike the mic version, the mute condition here
        // does not check rtcJoined.
        cameraDisabledList.clear()
        cameraDisabledList.addAll(list)

        for (i in members.indices) {
            val member = members[i]
            val isCameraDisabledOld = member.isCameraDisabled
            val disabled = isDisabledFor(member.studentId, 2)
            member.isCameraDisabled = disabled
            if (isCameraDisabledOld != disabled) {
                if (member.studentId.toString() == localUserId) {
                    logEvent("相机禁用权限发生变更，old=${isCameraDisabledOld}, new=${disabled}")
                    if (member.cameraState == 1) {
                        RtcManager.instance.muteLocalVideoStream(pkChannelId, disabled)
                    }
                    // No payload is passed, so the local tile fully rebinds and refreshVideo hides
                    // or shows its canvas to match the new flag.
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * 是否禁用了某个uid
     *
     * @param uid       uid
     * @param stateType 禁用类型。1-麦克风，2-摄像头
     */
    fun isDisabledFor(uid: Int, stateType: Int): Boolean {
        // The all-members flag overrides the list. For example, with allCameraDisabled false and
        // cameraDisabledList [101], uid 101 with type 2 gives true. Any type other than 1 or 2
        // gives false.
        if (stateType == 1) {
            return if (allMicDisabled) true else micDisabledList.contains(uid)
        } else if (stateType == 2) {
            return if (allCameraDisabled) true else cameraDisabledList.contains(uid)
        }
        return false
    }

    /**
     * 找出userId在当前Adapter数据列表中的位置
     * @param uid userId
     */
    fun indexOfStudent(uid: String): Int {
        // A linear search comparing studentId as a string with the given uid. It returns the first
        // match, or -1 when none matches.
        for (i in members.indices) {
            val member = members[i]
            if (member.studentId.toString() == uid) {
                return i
            }
        }
        return -1
    }

    /**
     * Holds a private extension on the adapter, which the adapter and its inner holder can call as
     * logEvent with an implicit receiver.
     */
    companion object {
        // 上报PK相关日志
        private fun PkCameraAdapter.logEvent(msg: String) {
            ClassroomLogger.studentId.let {
                // Each event is reported at "info" level under the "PK" tag, with the message and
                // the current pkChannelId in an insertion-ordered map.
                ClassroomLogger.reportEvent(
                    "info", "PK", linkedMapOf(
                        "msg" to msg,
                        "pkChannelId" to pkChannelId
                    )
                )
            }
        }
    }
}
