/*
 * Shows the students currently on stage in a live class as a RecyclerView list, where each row has
 * a name, avatar, mic and camera icons, a volume bar and a video SurfaceView bound through the RTC
 * engine. Callers push state in: setData replaces the list, refreshStageWhenMeJoined records the
 * local student's channel join, the update methods patch single rows, and removeStudentFromStage
 * and release tear rows down. Rows are redrawn with string payloads, so volume, audio, prepare and
 * offline changes refresh only part of a row. A per-student counter in mMap holds back a remote
 * student's video until that student is both listed and reported as joined. When the local student
 * is listed and has joined, the engine switches to sending streams, each muted unless both its
 * permission and its chosen state are on.
 */
package com.tellatec.livenew.classroom.ui.adapter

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
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.StudentSpeakBean
import com.tellatec.livenew.classroom.bean.parse.StudentBean
import app.permission.PermissionRationaleDialog as PermissionSettingDialog
import app.permission.PermissionRationaleDialog
import com.tellatec.rtc.bean.VoiceVolumeInfo
import analytics.AnalyticsReporter
import rtcengine.RtcEngineManager
import app.core.Logger
import app.core.ToastUtils2 as ToastUtil2
import com.tellatec.helper.loadRoundedWithError
import permission.request.PermissionRequester
import java.util.concurrent.atomic.AtomicInteger

/**
 * FileName: StudentStageAdapter
 * Description:直播间 上台发言学生列表，逻辑关系见
 * @see com.tellatec.livenew.classroom.bean.StudentSpeakBean
 * 该数据类型中的 “micState”、“cameraState” 字段
 */
class StudentStageAdapter : RecyclerView.Adapter<StudentStageAdapter.StudentStageViewHolder>() {
    /**
     * Payload keys passed to notifyItemChanged and matched in the three-argument onBindViewHolder;
     * a payload string not listed here leaves the row unchanged.
     */
    companion object {
        private const val TAG = "StudentStage"
        private const val ACTION_UPDATE_VOICE_VOLUME = "update_voice_volume"
        private const val ACTION_UPDATE_AUDIO = "update_audio"
        private const val ACTION_STUDENT_PREPARE = "student_prepare"
        private const val ACTION_STUDENT_OFFLINE = "student_offline"
    }

    /**
     * Rows in display order. The list position is also the adapter position, so every lookup goes
     * through findStudentPos and the result is used as the notify index.
     */
    private val mData = mutableListOf<StudentSpeakBean>()
    /**
     * Readiness counter per remote student id: one for appearing in a setData list and one for a
     * liveState 1 callback. A count of 2 or more means the remote video can be bound. Entries are
     * removed only by removeStudentFromStage and release.
     */
    private val mMap = mutableMapOf<String, AtomicInteger>()

    /**
     * Passed to enableAudioVolumeIndication when the local student becomes a broadcaster or joins
     * without being on stage. Overwritten by setStageConfig.
     */
    private var mVolumeInterval = 300
    private var mVolumeThreshold = 10
    /**
     * Set only by refreshStageWhenMeJoined. Until it is true, the local row is neither switched to
     * broadcasting nor bound to the local SurfaceView.
     */
    private var mineJoined = false
    private var myStudentId = ""

    override fun getItemCount(): Int {
        return mData.count()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<StudentSpeakBean>) {
        // Ids must be captured before the clear below. Otherwise every incoming student would look
        // new and have their counter raised again on each call.
        val listedIds = mData.map { it.studentId }
        if (!mData.isNullOrEmpty()) {
            mData.clear()
        }
        mData.addAll(data)
        // Each call adds one to every newly listed student other than me, on top of any count
        // already stored.
        for (it in data) {
            if (it.studentId != myStudentId && it.studentId !in listedIds) {
                incrementValueByKey(it.studentId)
            }
        }
        // A full rebind runs bindData for every row, which binds video for remote rows whose
        // counter is already 2 or more.
        notifyDataSetChanged()
        // Any entry may be mine. The switch to broadcaster also needs my own channel
        // join (mineJoined) and a known id.
        val me = mData.firstOrNull { it.studentId == myStudentId }
        if (me != null && mineJoined && myStudentId.isNotEmpty()) {
            log("我($myStudentId)在上台发言列表中-Metadata，准备切换为主播身份")
            changeStudent2Broadcast(me)
        }
    }

    /**
     * Must be called before setData and the update methods. Self-detection compares every row
     * against this id, and setData only skips my own counter when this id is already set.
     */
    fun setMyselfStudentId(myStudentId: String) {
        this.myStudentId = myStudentId
    }

    /**
     * setting for rtc.
     * @param volumeInterval 混音后采集音量回调结果频率，为0时，关闭回调
     * @param volumeThreshold 音量阈值
     */
    fun setStageConfig(volumeInterval: Int, volumeThreshold: Int) {
        mVolumeInterval = volumeInterval
        mVolumeThreshold = volumeThreshold
    }

    @SuppressLint("NotifyDataSetChanged")
    fun release() {
        // With an empty list the method returns before releaseStage, so the engine stage and mMap
        // are left untouched.
        if (mData.isNullOrEmpty()) {
            return
        }
        RtcEngineManager.engine().releaseStage()
        mData.forEach {
            if (it.studentId == myStudentId) {
                RtcEngineManager.engine().removeLocalVideo(it.studentId, null)
                // Only my own row resets the local stream state. Remote rows just have their video
                // view detached.
                RtcEngineManager.engine().resetStreamState(1, true)
            } else {
                RtcEngineManager.engine().removeRemoteVideo(it.studentId, null)
            }
        }
        mData.clear()
        mMap.clear()
        notifyDataSetChanged()
    }

    /**
     * Each report finds its row on its own. Ids not on stage are skipped, so reports for audience
     * members cost nothing.
     */
    fun updateVoiceVolume(volumes: List<VoiceVolumeInfo>) {
        if (mData.isNullOrEmpty()) {
            return
        }
        volumes.forEach { volume ->
            // uid 为 "0" 表示本地用户
            val pos = findStudentPos(if ("0" == volume.uid) myStudentId else volume.uid)
            if (pos < 0) {
                return@forEach
            }
            val stu = mData[pos]
            // Skips the redraw when both the new and the stored volume are at or below the
            // threshold. With a threshold of 10: stored 5 and new 8 is skipped; stored 40 and new
            // 5 is applied, so the icon falls back to idle.
            if (volume.volume <= mVolumeThreshold && stu.voiceVolume <= mVolumeThreshold) {
                return@forEach
            }
            stu.voiceVolume = volume.volume
            notifyItemChanged(pos, ACTION_UPDATE_VOICE_VOLUME)
        }
    }


    /**
     * 有学生上麦
     */
    fun updateStudentLiveState(studentId: String, liveState:Int){
        Logger.d(TAG, "updateStudentLiveState. id=$studentId")
        val pos = findStudentPos(studentId)
        if (pos < 0) {
            Logger.warn(TAG, "updateStudentLiveState. 未找到匹配的上台学生，id=$studentId")
            return
        }
        val stu = mData[pos]
        stu.liveState = liveState
        // Resetting the stored volume means the next loud report always passes the quiet-to-quiet
        // skip in updateVoiceVolume.
        stu.voiceVolume = 0
        when(liveState){
            1->{
                /**
                 * 1 加入频道，准备流
                 * 远端学生需在上台列表与加入频道回调均达到（计数 >= 2）后，再渲染 SurfaceView
                 */

                if (studentId !=myStudentId ){ //上台的不是我
                    // The counter reaches 2 only if setData already listed this student. Example:
                    // listed gives 1, this call gives 2, and the video is prepared. If this
                    // callback arrives before the student is listed, findStudentPos fails above
                    // and nothing is counted.
                    val r = incrementValueByKey(studentId)
                    if (r >= 2) {
                        Logger.d(TAG, "updateStudentLiveState-> PREPARE, r=$r")
                        notifyItemChanged(pos, ACTION_STUDENT_PREPARE)
                    } else {
                        log("学生( $studentId )加入频道，状态异常，r=$r", "warn")
                    }
                }else{
                    if (mineJoined){
                        notifyItemChanged(pos, ACTION_STUDENT_PREPARE)
                    }else{
                        log("我还未加入RTC 频道，等待加入频道成功后处理")
                    }
                }
            }
            3->{
                /**
                 * 3 上课途中，学生异常离开
                 */
                log("上台发言学生( $studentId ) , 离线...")
                // Drops the counter back, for example from 2 to 1, so a later liveState 1 raises
                // it to 2 again and re-prepares the video.
                decrementValueByKey(studentId)
                // The value 2 means closed, so the camera and mic icons and the SurfaceView show
                // off on the next bind.
                stu.cameraState = 2
                stu.micState = 2
                notifyItemChanged(pos, ACTION_STUDENT_OFFLINE) //先标记为离开，同时远端不渲染。
            }
        }
    }

    /**
     * 更新上台发言学生的 麦克风权限
     */
    fun updateStudentMediaAuth(newData: StudentBean){
        val pos = findStudentPos(newData.studentId)
        if (pos < 0) {
            Logger.warn(TAG, "updateStudentMediaAuth. 未找到匹配的上台学生，id=${newData.studentId}")
            return
        }
        val stu = mData[pos]
        var updateUI = false
        // Only my own permission changes touch the engine and trigger a redraw.
        if (newData.studentId == myStudentId) { //只更新我自己的推流状态
            if (stu.cameraAuth != newData.cameraAuth) {
                log("变更( ${stu.studentId} )摄像头权限, cur=${stu.cameraAuth}, new=${newData.cameraAuth}")
                //接受停止发送摄像头请求
                if (stu.cameraAuth == 1
                    && stu.cameraState == 1
                ) { //关闭仅发音频流
                    // Permission was withdrawn while my camera was on, so video stops and
                    // cameraState is forced to closed.
                    RtcEngineManager.engine().muteLocalVideoStream(true)
                    stu.cameraState = 2
                } else if (stu.cameraAuth != 1
                    && stu.cameraState == 1
                    && newData.cameraAuth == 1
                ) { //开启视频流
                    // Permission is restored while cameraState is still open, so sending resumes
                    // without a new click. cameraState stays unchanged here.
                    RtcEngineManager.engine().muteLocalVideoStream(false)
                }
                stu.cameraAuth = newData.cameraAuth
                updateUI = true
            }
            if (stu.micAuth != newData.micAuth) {
                log("变更( ${stu.studentId} )麦克风权限, cur=${stu.micAuth}, new=${newData.micAuth}")
                //接受停止发送音频请求
                if (stu.micAuth == 1
                    && stu.micState == 1
                ) { //关闭音频
                    // Unlike the camera branch, micState is not changed here, so the mic icon is
                    // driven by the new micAuth value alone.
                    RtcEngineManager.engine().muteLocalAudioStream(true)
                } else if (stu.micAuth != 1
                    && stu.micState == 1
                    && newData.micAuth == 1
                ) { //开启音频
                    RtcEngineManager.engine().muteLocalAudioStream(false)
                }
                stu.micAuth = newData.micAuth
                // Clears the stored volume so refreshMic and refreshVolume do not show an old
                // level under the new permission.
                stu.voiceVolume = 0
                updateUI = true
            }
        } else {
            // For other students the permission fields are copied without a redraw. The row shows
            // them at its next full bind.
            stu.cameraAuth = newData.cameraAuth
            stu.micAuth = newData.micAuth
        }
        if (updateUI){
            notifyItemChanged(pos)
        }
    }

    /**
     * 本学生上麦后，更新本学生自身视频推流状态
     * mediaType ：  1音频，2视频
     * mediaState ： 1 open,  2 close
     */
    @Synchronized
    fun updateStudentMediaState(studentId: String, mediaType: Int, mediaState: Int) {
        // mediaType 1 is audio and 2 is video, and mediaState 1 is open and 2 is closed. Any other
        // mediaType is ignored.
        if (mediaType != 1 && mediaType != 2) {
            Logger.warn(TAG, "无法识别的媒体类型")
            return
        }
        val pos = findStudentPos(studentId)
        if (pos < 0) {
            log("updateStudentMediaState. 未找到匹配的上台学生，id=$studentId", "warn")
            return
        }
        val stu = mData[pos]
        if (1 == mediaType) {
            log("更新上台发言学生($studentId) 的音频流状态-$mediaState")
            stu.micState = mediaState
            stu.voiceVolume = 0
            // An audio change only needs the mic icon and the volume bar, so the partial payload
            // is used.
            notifyItemChanged(pos, ACTION_UPDATE_AUDIO)
        } else {
            log("更新上台发言学生($studentId) 的视频流状态-$mediaState")
            stu.cameraState = mediaState
            // A video change uses a full rebind, because refreshVideo also switches the
            // SurfaceView's visibility.
            notifyItemChanged(pos)
        }
    }

    /**
     * 本学生加入频道后，若在上台学生列表中，则更新 metadata 信息
     */
    fun refreshStageWhenMeJoined(uid:String){
        if (uid != myStudentId) return
        // Set before the empty check, so a setData that arrives later can still switch me to
        // broadcaster.
        mineJoined = true
        if (mData.isNullOrEmpty()) {
            return
        }
        val index = mData.indexOfFirst {
            it.studentId == uid
        }
        if (index == -1) { //我未在上台发言列表中
            RtcEngineManager.engine().enableAudioVolumeIndication(true, mVolumeInterval) //检测当前用户混音后的声音
            return
        }
        val stu = mData[index]
        log("我($myStudentId)在上台发言列表中-WhenMeJoinedChannel，准备切换为主播身份")
        changeStudent2Broadcast(stu)
        // Binds my local video at once. bindData binds my row whenever mineJoined is true, so no
        // counter is needed for me.
        notifyItemChanged(index, ACTION_STUDENT_PREPARE)
    }

    /**
     * 将学生移出上台发言列表，并解绑其 SurfaceView
     */
    fun removeStudentFromStage(studentId:String) {
        val index = mData.indexOfFirst {
            it.studentId == studentId
        }
        if (index < 0) {
            Logger.warn(TAG, "removeStudentFromStage. 未找到匹配的上台学生，id=$studentId")
            return
        }
        // Leaving the stage mutes both streams and stops sending before my local view is removed.
        if (studentId == myStudentId) {
            RtcEngineManager.engine().muteLocalVideoStream(true)
            RtcEngineManager.engine().muteLocalAudioStream(true)
            //停止发流
            RtcEngineManager.engine().setStreamState(1)
            RtcEngineManager.engine().removeLocalVideo(myStudentId, null) //移除本地SurfaceView
        } else {
            RtcEngineManager.engine().removeRemoteVideo(studentId, null) //移除远端SurfaceView
        }
        // Clearing the counter means a student who is added again starts from zero and must again
        // be listed and joined before their video binds.
        mMap.remove(studentId)
        mData.removeAt(index)
        notifyItemRemoved(index)
    }

    private fun changeStudent2Broadcast(stu:StudentSpeakBean){
        RtcEngineManager.engine().setStreamState(0) //开启发流
        //值为 true 时，本地不发送视频流；值为 false 时，本地发送视频流。
        RtcEngineManager.engine().muteLocalVideoStream(stu.cameraAuth != 1 || stu.cameraState != 1)
        RtcEngineManager.engine().muteLocalAudioStream(stu.micAuth != 1 || stu.micState != 1)
        RtcEngineManager.engine().enableAudioVolumeIndication(true, mVolumeInterval) //检测当前用户混音后的声音
    }

    /**
     * 查找 上台发言学生在列表中的位置
     * 上台视频流的状态/位置，通过回调改变
     */
    private fun findStudentPos(uid:String):Int{
        return mData.indexOfFirst {
            it.studentId == uid
        }
    }

    private fun log(msg:String, level:String = "info"){
        AnalyticsReporter.instance.log(msg, level)
        Logger.d(TAG, msg)
    }


    /*************************************************** utils to mMap *******************************************************/

    /**
     * 根据 key 值递增其value，并返回当前value值
     * @param key
     */
    private fun incrementValueByKey(key:String):Int{
        // Creates the counter at 0, so the first increment for a key returns 1.
        if (!mMap.containsKey(key)) { //初始化
            mMap[key] = AtomicInteger(0)
        }
        return mMap[key]?.incrementAndGet() ?: 0
    }

    /**
     * 根据 key 值递减其value，不小于 0
     * @param key
     */
    private fun decrementValueByKey(key:String){
        if (!mMap.containsKey(key)) {
            return
        }
        // The value is never lowered below 0. A missing key is ignored, so a student never counted
        // gets no entry here.
        val value = mMap[key]?.get()!!
        if (value > 0) {
            mMap[key]?.getAndDecrement()
        }
    }

    /**
     * Inner class so rows can read myStudentId, mineJoined, mVolumeThreshold and mData, and call
     * updateStudentMediaState.
     */
    inner class StudentStageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivAvatar: ImageView = itemView.findViewById(R.id.iv_live_stage_studentAvatar)
        private val tvName: TextView = itemView.findViewById(R.id.tv_live_stage_studentName)
        private val ivMicrophone: ImageView = itemView.findViewById(R.id.iv_live_stage_microphone)
        private val ivCamera: ImageView = itemView.findViewById(R.id.iv_live_stage_camera)
        private val vVolume: View = itemView.findViewById(R.id.v_live_stage_volume)
        private val offlineGroup: Group = itemView.findViewById(R.id.v_live_stage_offline_group)
        /**
         * setZOrderMediaOverlay(true) places this surface above other surfaces in the window, and
         * a translucent format lets the row's overlays show through it.
         */
        private val surfaceView: SurfaceView = itemView.findViewById<SurfaceView>(R.id.sv_live_stage_screen).apply {
            setZOrderMediaOverlay(true)
            holder.setFormat(PixelFormat.TRANSLUCENT)
        }

        /**
         * 根据 上台发言学生是否准备就绪，对其 SurfaceView 执行绑定/解绑操作
         * @param uid : 明确需要渲染的学生 SurfaceView，不绑定其他视图
         * @param isBind: true 功能绑定，false 解绑。
         */
        private fun bindSurfaceView(uid: String, isBind: Boolean){
            // My own id binds to the local capture and any other id binds to that remote stream,
            // both into this row's surface.
            if(isBind) {
                if (myStudentId == uid) {
                    //setupLocalVideo
                    Logger.d(TAG, "uid=$uid, 绑定 Local SurfaceView")
                    RtcEngineManager.engine().setupLocalVideo(uid, surfaceView, 0)
                } else {
                    Logger.d(TAG, "uid=$uid, 绑定 Remote SurfaceView")
                    RtcEngineManager.engine().setupRemoteVideo(uid, surfaceView, 0)
                }
            }else{
                Logger.d("rtc", "uid=$uid, 解绑 SurfaceView")
                if (myStudentId == uid) {
                    RtcEngineManager.engine().removeLocalVideo(uid, null)
                }else {
                    RtcEngineManager.engine().removeRemoteVideo(uid, null)
                }
            }
        }

        private fun clickCheck():Boolean{
            // adapterPosition can be -1 or outside mData while the list is being changed, so
            // clicks in that state are dropped.
            if (adapterPosition < 0 || adapterPosition >= mData.size) {
                Logger.warn("rtc", "adapterPosition 不在 mData 范围内。")
                return false
            }
            val stu = mData[adapterPosition]
            // Only the row that shows me reacts to clicks. Other rows' icons show state but do
            // nothing.
            if (myStudentId != stu.studentId) { //只对自己进行监听
                Logger.warn("rtc", "点击位置非本人，不处理！")
                return false
            }
            return true
        }

        fun bindData(data: StudentSpeakBean) {
            //set base info
            val name = if (myStudentId == data.studentId) "(我)${data.name ?: ""}" else data.name ?: ""
            tvName.text = "$name"
            if (data.avatar != null) {
                ivAvatar.loadRoundedWithError(data.avatar, R.drawable.icon_avatar_default, 90)
            }
            //for render SurfaceView
            if (data.studentId != myStudentId || !mineJoined){
                if (mMap.containsKey(data.studentId) && (mMap[data.studentId]?.get() ?: 0) >= 2){
                    onPrepared(data)
                }
            }else{
                //此处为进入上课后，我自己已上台发言列表中
                onPrepared(data)
            }

            // liveState 3 is the offline state set by updateStudentLiveState. A full bind shows or
            // hides the offline overlay from it.
            if(data.liveState == 3){ //已离开频道
                offlineGroup.visibility = View.VISIBLE
            }else{
                offlineGroup.visibility = View.GONE
            }

            // These run after onPrepared, so refreshVideo still decides the final SurfaceView
            // visibility from cameraAuth and cameraState.
            refreshVideo(data)
            refreshMic(data)
            refreshVolume(data)
            //各自只能操作各自的权限
            ivMicrophone.setOnClickListener {
                // The listener reads the same bean that mData holds. State changed through
                // updateStudentMediaState is therefore visible here without a rebind.
                if (!clickCheck()) return@setOnClickListener
                if (data.micAuth != 1) {
                    ToastUtil2.show("不要着急，等会老师请你发言哦~")
                    return@setOnClickListener
                }
                // Turning the mic off needs no permission. The row state is updated first and the
                // engine is muted after.
                if (data.micState == 1) {
                    updateStudentMediaState(data.studentId, 1, 2)
                    RtcEngineManager.engine().muteLocalAudioStream(true)//关闭麦克风
                    AnalyticsReporter.instance.track("学生( ${data.studentId} ) 点击关闭麦克风，停止发送音频流")
                }else {
                    // Turning the mic on happens only after RECORD_AUDIO is granted. On denial,
                    // state and stream stay as they are.
                    requestPermission(Manifest.permission.RECORD_AUDIO) {
                        AnalyticsReporter.instance.track("学生( ${data.studentId} ) 点击开启麦克风，准备发送音频流")
                        updateStudentMediaState(data.studentId, 1, 1)
                        RtcEngineManager.engine().muteLocalAudioStream(false)//开启麦克风
                    }
                }
            }
            ivCamera.setOnClickListener {
                if (!clickCheck()) return@setOnClickListener
                if (data.cameraAuth != 1) {
                    ToastUtil2.show("摄像头暂不可开启")
                    return@setOnClickListener
                }
                // Same flow as the mic, with video type 2 and the CAMERA permission.
                if (data.cameraState == 1) {
                    updateStudentMediaState(data.studentId, 2, 2)
                    RtcEngineManager.engine().muteLocalVideoStream(true)
                    AnalyticsReporter.instance.track("学生( ${data.studentId} ) 点击关闭摄像头，停止发送视频流")
                }else {
                    requestPermission(Manifest.permission.CAMERA) {
                        AnalyticsReporter.instance.track("学生( ${data.studentId} ) 点击开始摄像头，准备发送视频流")
                        updateStudentMediaState(data.studentId, 2, 1)
                        RtcEngineManager.engine().muteLocalVideoStream(false)
                    }
                }
            }
        }

        private fun requestPermission(permission: String, listener: (() -> Unit)?) {
            // Any permission other than camera or audio runs the action at once, without a
            // request.
            if (permission != Manifest.permission.CAMERA && permission != Manifest.permission.RECORD_AUDIO) {
                listener?.invoke()
                return
            }
            // The view's context must be a FragmentActivity, or the cast throws.
            PermissionRequester.init(itemView.context as FragmentActivity)
                .permissions(permission)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList, doNotAskAgain ->
                    if (doNotAskAgain) {
                        // The rationale dialog is shown only when the third callback argument is
                        // true.
                        val context = itemView.context as FragmentActivity
                        scope.showRequestReasonDialog(
                            PermissionRationaleDialog(
                                context,
                                if (permission == Manifest.permission.CAMERA) {
                                    "上台发言需要访问您的相机权限"
                                } else {
                                    "上台发言需要访问您的麦克风权限"
                                },
                                deniedList
                            )
                        )
                    }
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        PermissionSettingDialog(
                            (itemView.context as FragmentActivity),
                            if (permission == Manifest.permission.CAMERA) {
                                "豆伴匠App申请相机权限用于上台发言，需要您在设置页面打开相机权限"
                            } else {
                                "豆伴匠App申请麦克风权限用于上台发言，需要您在设置页面打开麦克风权限"
                            },
                            deniedList
                        )
                    )
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // The action runs only when every requested permission is granted.
                        listener?.invoke()
                    }
                }
        }

        /**
         * 该 uid 在频道中且已就绪
         */
        fun onPrepared(item: StudentSpeakBean) {
            // Hides the offline overlay and binds video. SurfaceView visibility is left to
            // refreshVideo.
            offlineGroup.visibility = View.GONE
            bindSurfaceView(item.studentId, true)
        }

        fun onOffline(item: StudentSpeakBean) {
            // Hides the volume bar and the surface and detaches the stream. The mic icon is
            // redrawn from the row's closed state.
            offlineGroup.visibility = View.VISIBLE
            vVolume.visibility = View.INVISIBLE
            refreshMic(item)
            bindSurfaceView(item.studentId, false)
            surfaceView.visibility = View.GONE
        }

        /**
         * 刷新该 上台发言学生 摄像头状态
         */
        private fun refreshVideo(stu: StudentSpeakBean) {
            if (myStudentId == stu.studentId) {//本学生自己
                ivCamera.visibility = View.VISIBLE
                // My camera icon has three states: on, off by my choice (auth 1), or disabled (no
                // auth).
                if (1 == stu.cameraAuth && 1 == stu.cameraState) {
                    ivCamera.setImageResource(R.drawable.icon_camera_on)
                } else if (1 == stu.cameraAuth) {
                    ivCamera.setImageResource(R.drawable.icon_camera_off)
                } else {
                    ivCamera.setImageResource(R.drawable.icon_camera_disable)
                }
            } else {
                /**
                 * 非本学生自己，不显示摄像头标志
                 */
                ivCamera.visibility = View.INVISIBLE
            }
            // The surface is shown for any student only when both camera permission and state are
            // 1.
            if (1 == stu.cameraAuth && 1 == stu.cameraState) {
                surfaceView.visibility = View.VISIBLE
            } else {
                surfaceView.visibility = View.GONE
            }
        }


        /**
         * 刷新该 上台发言学生 麦克风状态
         */
        fun refreshMic(data: StudentSpeakBean) {
            // Picks a level icon from voiceVolume. With a threshold of 10: 200 gives level 3, 100
            // gives level 2, 40 gives level 1, and 5 gives the plain on icon.
            if (1 == data.micAuth && 1 == data.micState) {
                when {
                    data.voiceVolume > 150 -> {
                        ivMicrophone.setImageResource(R.drawable.icon_mic_voice_3)
                    }
                    data.voiceVolume > 80 -> {
                        ivMicrophone.setImageResource(R.drawable.icon_mic_voice_2)
                    }
                    data.voiceVolume > mVolumeThreshold -> {
                        ivMicrophone.setImageResource(R.drawable.icon_mic_voice_1)
                    }
                    else -> {
                        ivMicrophone.setImageResource(R.drawable.icon_mic_on)
                    }
                }
            } else {
                // Other students always show plain off. Only my row tells off-by-choice apart from
                // disabled.
                if (myStudentId != data.studentId) {//非本学生自己
                    ivMicrophone.setImageResource(R.drawable.icon_mic_off)
                } else {
                    if (1 == data.micAuth) {
                        ivMicrophone.setImageResource(R.drawable.icon_mic_off)
                    } else {
                        ivMicrophone.setImageResource(R.drawable.icon_mic_disable)
                    }
                }
            }
        }

        /**
         * 刷新该 上台发言学生 的声量条
         */
        fun refreshVolume(data: StudentSpeakBean) {
            // The bar uses the same threshold as the lowest level icon, so it appears exactly when
            // refreshMic shows a level icon.
            if (1 == data.micAuth && 1 == data.micState && data.voiceVolume > mVolumeThreshold) {
                vVolume.visibility = View.VISIBLE
            } else {
                vVolume.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentStageViewHolder {
        // Rows are inflated with attachToRoot false. The RecyclerView attaches them itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_student_stage, parent, false)
        return StudentStageViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: StudentStageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload goes to the default path, which calls the two-argument onBindViewHolder and
        // runs a full bindData.
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read. A non-string or unknown payload leaves the row
            // unchanged.
            when (payloads.first() as? String ?: "") {
                ACTION_UPDATE_VOICE_VOLUME -> {
                    mData[position].let {
                        holder.refreshMic(it)
                        holder.refreshVolume(it)
                    }
                }
                // Same handling as a volume update, because both change only the mic icon and the
                // volume bar.
                ACTION_UPDATE_AUDIO -> {
                    mData[position].let {
                        holder.refreshMic(it)
                        holder.refreshVolume(it)
                    }
                }
                ACTION_STUDENT_PREPARE ->{
                    holder.onPrepared(mData[position])
                }
                ACTION_STUDENT_OFFLINE ->{ //异常下麦
                    holder.onOffline(mData[position])
                }
            }
        }
    }

    override fun onBindViewHolder(holder: StudentStageViewHolder, position: Int) {
        // Full bind: rebuilds text, avatar, video, icons and click listeners from the current
        // bean.
        holder.bindData(mData[position])
    }
}
