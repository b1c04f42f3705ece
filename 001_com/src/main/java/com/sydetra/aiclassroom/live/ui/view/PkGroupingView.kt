/*
 * A PK team panel that shows the team name, a total score and a RecyclerView of member cameras. A
 * PkCameraAdapter backs the list and holds the shared state: the members, the local user id, the
 * channel id and the mute and disable flags. setupGroup must run first, because it fills the
 * adapter that every later update searches by student id. Score, media and volume updates then
 * change matched members in place and refresh only their rows. The local member's mic and camera
 * choices are also sent to RtcManager as local stream mutes on the PK channel.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.grid.SpaceItemDecoration
import app.databinding.PkGroupingBinding
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.parse.StudentScore
import com.sydetra.aiclassroom.live.bean.parse.TeamMember
import com.sydetra.aiclassroom.live.bean.parse.TeamScore
import com.sydetra.aiclassroom.live.interfaces.LiveResultCallback
import com.sydetra.aiclassroom.live.ui.adapter.PkCameraAdapter
import com.sydetra.component.rtc.RtcManager
import com.sydetra.component.rtc.bean.VoiceVolumeInfo
import com.sydetra.core.utils.dp2px

/**
 * 项目描述：PK 分组成员视图
 */
class PkGroupingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The two-argument inflate attaches the layout directly to this view as its parent.
     */
    private val binding = PkGroupingBinding.inflate(LayoutInflater.from(context), this)
    private val adapter: PkCameraAdapter by lazy { PkCameraAdapter() }
    private var totalPoints: Int = 0

    init {
        binding.membersList.apply {
            addItemDecoration(SpaceItemDecoration(5f.dp2px().toInt(), 4f.dp2px().toInt()))
            // With no item animator, the frequent per-row volume and score refreshes redraw
            // without change animations.
            itemAnimator = null
            adapter = this@PkGroupingView.adapter
        }
    }

    /**
     * 设置成员信息基础信息
     *
     * @param localUserId     本端UserId
     * @param pkChannelId      RTC 房间号
     * @param allAudioDisable 是否全局禁麦
     * @param allCameraDisable 是否全局禁视频
     * @param audioDisableList 禁麦学生列表
     * @param cameraDisableList 禁视频学生列表
     * @param members         PK成员
     */
    fun setupGroup(
        localUserId: Int,
        pkChannelId: String,
        allAudioDisable: Boolean,
        allCameraDisable: Boolean,
        audioDisableList: List<Int>?,
        cameraDisableList: List<Int>?,
        members: List<TeamMember>
    ) {
        // The label comes from the first member's teamName, so an empty list or a null name keeps
        // the previous label.
        members.firstOrNull()?.teamName?.let { setGroupLabel(it) }

        adapter.apply {
            this.localUserId = localUserId.toString()

            this.pkChannelId = pkChannelId
            this.allMicDisabled = allAudioDisable
            this.allCameraDisabled = allCameraDisable

            // Both disable lists are cleared before copying, so a null list leaves no student
            // individually disabled.
            micDisabledList.clear()
            audioDisableList?.let {
                micDisabledList.addAll(audioDisableList)
            }
            cameraDisabledList.clear()
            cameraDisableList?.let { cameraDisabledList.addAll(cameraDisableList) }

            this.members.clear()
            this.members.addAll(members)

            // The flags are derived only after the lists above are filled, through isDisabledFor
            // with 1 for the mic and 2 for the camera, so this order must be kept.
            this.members.forEach { member ->
                member.isMicDisabled = isDisabledFor(member.studentId, 1)
                member.isCameraDisabled = isDisabledFor(member.studentId, 2)
            }

            notifyDataSetChanged()
            visibility = VISIBLE

            // 根据当前是左侧还是右侧设置不同的背景
            val bgRes = if (isLeftSide) {
                R.drawable.ds_shape_pk_courseware_a_bg
            } else {
                R.drawable.ds_shape_pk_courseware_b_bg
            }
            setBackgroundResource(bgRes)

        }
    }

    fun updateTeamScore(teamId: Int, score: TeamScore?) {
        score?.let {
            setTotalPoints(teamId.toString())
            adapter.let { adap ->
                it.memberScores.forEach { memberScore ->
                    val targetIndex =
                        adap.members.indexOfFirst { member -> member.studentId == memberScore.studentId }
                    if (targetIndex != -1) {
                        // A non-numeric total is stored as "0", so "abc" becomes "0" while "12"
                        // stays "12".
                        val totalScore = memberScore.totalScore.toIntOrNull() ?: 0
                        adap.members[targetIndex].totalScore = totalScore.toString()
                    }
                }
            }
        }
    }

    /**
     * 设置本端学生音视频状态
     * @param audio 是否开启麦克风
     * @param video 是否开启摄像头
     */
    fun updateLocalMediaState(audio: Boolean, video: Boolean) {
        adapter.apply {
            // If the local user is not among the members, nothing changes and no RTC call is made.
            val localIndex = indexOfStudent(localUserId)
            if (localIndex >= 0) {
                val member = members[localIndex].apply {
                    // 1 means on and 2 means off, the same values MediaImageView uses.
                    cameraState = if (video) 1 else 2
                    micState = if (audio) 1 else 2
                }

                RtcManager.instance.startPreview()

                val micDisabled = isDisabledFor(localUserId.toInt(), 1)
                val videoDisabled = isDisabledFor(localUserId.toInt(), 2)

                // The stream is muted when the student is disabled or has the mic off, so audio =
                // true still mutes if the local id is in the disabled list.
                RtcManager.instance
                    .muteLocalAudioStream(pkChannelId, micDisabled || member.micState != 1)

                RtcManager.instance
                    .muteLocalVideoStream(pkChannelId, videoDisabled || member.cameraState != 1)

                notifyItemChanged(localIndex)
            }
        }
    }

    fun setStudentMicState(state: Int, studentId: String) {
        adapter.updateAudioState(state, studentId)
    }

    fun updateChannel(channelId: String) {
        // Any non-empty channel id counts as joined, and an empty one as not joined.
        adapter.setRtcJoined(channelId.isNotEmpty())
    }

    fun setAllMicDisabled(disabled: Boolean) {
        adapter.setAllCameraDisabled(!disabled)
    }

    fun setStudentCameraState(state: Int, studentId: String) {
        adapter.updateCameraState(state, studentId)
    }

    fun setCameraDisableList(disableList: List<Int>) {
        adapter.updateCameraDisabled(disableList)
    }

    fun setAllCameraDisabled(disabled: Boolean) {
        adapter.setAllMicDisabled(!disabled)
    }

    fun setStudentSpeaking(state: Int, studentId: String) {
        adapter.updateLiveState(state, studentId)
    }

    fun setMicDisableList(micDisableList: List<Int>) {
        adapter.updateMicDisabled(micDisableList)
    }

    fun updateVoiceVolumes(voiceVolumeInfos: List<VoiceVolumeInfo>) {
        when {
            adapter.members.isEmpty() -> return
            else -> {
                val myTeamId = adapter.localUserId
                val myTeamMembers = voiceVolumeInfos
                for (volume in myTeamMembers) {
                    // A uid of "0" is looked up as the local user id, other uids are matched as
                    // given, and unknown ones are ignored.
                    val index = adapter.indexOfStudent(
                        if ("0" == volume.uid) {
                            myTeamId
                        } else volume.uid
                    )
                    if (index >= 0) {
                        val member = adapter.members[index]
                        // voiceVolume > 10 视为说话，若当前音量和要更新的音量都不超过10，则不做刷新
                        if (volume.volume > 10 || member.voiceVolume > 10) {
                            // For example, an old volume of 5 and a new one of 8 skip the refresh,
                            // while an old 30 and a new 4 store 4, so the row is refreshed once
                            // more when speech stops.
                            member.voiceVolume = volume.volume
                            // The payload is passed to the adapter's partial bind for this one
                            // row.
                            adapter.notifyItemChanged(index, "update_voice_volume")
                        }
                    }
                }
            }
        }
    }

    val data: List<TeamMember> get() = adapter.members
    fun getIsLeftSide(): Boolean = adapter.isLeftSide
    fun setIsLeftSide(isLeft: Boolean) {
        adapter.isLeftSide = isLeft
    }

    /**
     * Returns the last value given to setTotalPoints, not a fresh sum of the members' scores.
     */
    val teamScores: Int get() = totalPoints

    fun setMediaChangeListener(mMediaChangeListener: LiveResultCallback) {
        adapter.listener = mMediaChangeListener
    }

    fun setWords(words: String?) {
        // A null words value is shown as the text "null".
        binding.wordsText.setText(words.toString())
    }

    private fun setGroupLabel(teamName: String) {
        binding.groupingText.setText(teamName.toString())
    }

    private fun setTotalPoints(teamScore: String?) {
        teamScore?.let {
            // The string must be a decimal integer or toInt throws, while null leaves both the
            // total and the text unchanged.
            totalPoints = teamScore.toInt()
            binding.totalPointsText.setText(teamScore)
        }
    }

    fun updateScores(studentScores: List<StudentScore>) {
        if (studentScores.isEmpty()) return

        adapter.also { adap ->
            studentScores.forEach { success ->
                val targetIndex =
                    adap.members.indexOfFirst { it.studentId == success.student_id }
                if (targetIndex != -1) {
                    val incrementScore = success.increment_score.toIntOrNull() ?: 0
                    // A missing or non-numeric total counts as 0. For example, a total of "15"
                    // plus an increment of "3" gives "18" and turns the score animation on, while
                    // an increment of 0 or below leaves it off.
                    val currentTotal = adap.members[targetIndex].totalScore?.toIntOrNull() ?: 0
                    adap.members[targetIndex].totalScore =
                        (currentTotal + incrementScore).toString()
                    adap.members[targetIndex].apply {
                        latestIncrementScore = incrementScore
                        shouldPlayScoreAnimation = incrementScore > 0
                    }
                    // Student ids with no matching member are skipped, and only matched rows get
                    // this partial refresh.
                    adap.notifyItemChanged(targetIndex, "payload_score")
                }
            }

            // The team total is summed again over all members, not only the changed ones, so
            // totals of 18, 20 and one missing value give 38.
            var newTotalPoints = 0
            adap.members.let { newPoints ->
                newPoints.forEach { newTotalPoints += it.totalScore?.toIntOrNull() ?: 0 }
            }
            // 更新小组总分
            setTotalPoints(newTotalPoints.toString())
        }
    }
}
