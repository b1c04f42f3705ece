/*
 * Runs one digital-human speaking practice screen: it shows the topic, drives the on-screen timer
 * from a shared view model, and hosts the digital human's room view. Data flows from
 * DigitalPracticeViewModel LiveData into the views. Topic info sets the text, the picture and the
 * end-page artwork, the digital config fills the camera container, and a loading success or a
 * topic change starts the practice countdown. When the remaining time reaches zero, the ending
 * panel appears and a praise clip plays. A local coroutine then counts down to closing through the
 * listener, unless the user picks the next topic first. mTaskId and mTopicId stay 0 until
 * setInitData is called.
 */
package com.tellatec.talnonor.practice.ui.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.sydetra.component.digital.interfaces.IOneByOneDigital
import com.sydetra.core.base.fragment.DsBaseFragment
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.FragmentDigitalPracticeBinding
import com.tellatec.talnonor.practice.data.model.DigitalConfigResponseBean
import com.tellatec.talnonor.practice.data.model.DigitalContainerBean
import com.tellatec.talnonor.practice.data.model.TopicInfoBean
import com.tellatec.talnonor.practice.enm.LoadingStatus
import com.tellatec.talnonor.practice.enm.SubjectType
import com.tellatec.talnonor.practice.ui.view.setRoundCorners
import com.tellatec.talnonor.practice.vm.DigitalPracticeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.Logger
import java.util.concurrent.CancellationException

class DigitalPracticeFragment : DsBaseFragment<FragmentDigitalPracticeBinding>() {

    /**
     * Holds only the exit countdown on the ending panel; the practice timer is started through
     * mViewModel.startCountdown and its ticks arrive through remainingLiveData.
     */
    private var countdownJob: Job? = null
    /**
     * Holds the praise clip only while it plays; the completion listener releases it and sets this
     * back to null.
     */
    private var mMediaPlayer: MediaPlayer? = null

    private var mTaskId = 0
    private var mTopicId = 0
    /**
     * True once the swing animator has been requested for the current view.
     */
    private var isStartAnimation = false
    private var mRotateAnim: ObjectAnimator? = null
    /**
     * Layout values captured in initView, restored by updateTopicView when a topic has no picture
     * after an earlier topic forced two lines.
     */
    private var mDefaultMinLines = 0
    private var mDefaultMaxLines = Int.MAX_VALUE

    /**
     * Scoped to the activity, so the countdown and topic state live beyond this fragment's view.
     */
    private val mViewModel: DigitalPracticeViewModel by activityViewModels()
    private var mListener: OnDigitalTopicListener? = null

    companion object {
        private const val TAG = "DigitalPracticeFragment"
        
        // 倒计时时间常量
        private const val AUTO_EXIT_SECONDS = 10 // 有下一个推荐时的自动退出倒计时
        private const val NO_RECOMMEND_EXIT_SECONDS = 3 // 没有下一个推荐时的自动退出倒计时
    }

    /**
     * Stores the ids used in log messages, startRecommendTopicPractice and
     * notifyDigitalPracticeFinish.
     */
    fun setInitData(taskId: Int, topicId: Int) {
        mTaskId = taskId
        mTopicId = topicId
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDigitalPracticeBinding {
        return FragmentDigitalPracticeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.leftView.setRoundCorners(8f)
        // Read before any topic arrives, so the saved values are the layout's own and not the
        // two-line limit set for topics with a picture.
        mDefaultMinLines = binding.tvTopicContent.minLines
        mDefaultMaxLines = binding.tvTopicContent.maxLines
        binding.digitalCameraContainer.setEventCallback(object : IOneByOneDigital {
            override fun loginRoomFail(errorCode: Int, errorMsg: String) {
                Logger.i(TAG,
                    "error",
                    "数字人加入房间失败，code=$errorCode，msg=$errorMsg，taskId=$mTaskId，topicId=$mTopicId"
                )
            }

            // Fires when the first audio frame from the digital human is received, which is taken
            // as the moment to signal the start through the view model.
            override fun onPlayerRecvAudioFirstFrame() {
                //通过tts接口 通知对方开始状态
                mViewModel.sendStartMessage2TTS()
            }

        })
        //点击了 下个topic
        binding.clStudy1v1digitalEnd.tvStudy1v1digitalNextBtn.setOnClickListener {
            // Stops the ending panel's exit countdown first so it cannot close the page while the
            // next topic loads.
            cancelCountdownTask()
            //走下一个topic
            mViewModel.startRecommendTopicPractice(mTaskId)
        }
        binding.clStudy1v1digitalEnd.tvStudy1v1digitalEndBtn.setOnClickListener {
            Logger.i(TAG, "用户点击退出按钮，退出当前页面")
            mListener?.onCallback()
        }
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.remainingLiveData.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            val topicInfoBean = mViewModel.topicInfoLiveData.value
            // Threshold in seconds at or below which the large animated digit replaces mm:ss; it
            // is 5 when no topic is loaded or the topic gives no value. With 5, a value of 6 shows
            // 00:06, while 5 shows the digit 5 and starts the swing.
            val animatedCountdown = topicInfoBean?.animatedCountdown ?: 5
            if (it > animatedCountdown) {
                binding.tvTimeFormat.visibility = View.VISIBLE
                binding.flTimeBg.visibility = View.GONE
                binding.tvTimeFormat.text = formatTimePadStart(it)
            } else {
                binding.tvTimeFormat.visibility = View.GONE
                binding.flTimeBg.visibility = View.VISIBLE
                binding.tvTimeDown.text = it.toString()
                startSwingAnimation()
                // Finishing is tied to the value 0 arriving while at or below the threshold.
                if (it == 0) {
                    finishDigitalPractice()
                }
            }
        }
        mViewModel.topicInfoLiveData.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            updateTopicView(it)
        }
        //topic切换了
        mViewModel.topicChangedLiveData.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // Hides the ending panel left from the previous topic before the new topic's countdown
            // starts.
            binding.clStudy1v1digitalEnd.root.visibility = View.GONE
            mViewModel.startCountdown()
        }
        mViewModel.getDigitalInstanceLiveData().observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            updateDigitalView(it)
        }
        mViewModel.loadingStatusLiveData.observe(viewLifecycleOwner) {
            // Any status other than SUCCESS is ignored here.
            if (it == LoadingStatus.SUCCESS) {
                // 开始计时
                mViewModel.startCountdown()
            }
        }
    }

    // 退出时 释放音频并取消倒计时
    override fun onDestroyView() {
        // Stops and releases the clip if it is still playing, then cancels the swing animator and
        // resets its flag so a recreated view can start it again.
        if (mMediaPlayer?.isPlaying == true) {
            mMediaPlayer?.stop()
        }
        mMediaPlayer?.release()
        mMediaPlayer = null
        mRotateAnim?.cancel()
        mRotateAnim = null
        isStartAnimation = false
        super.onDestroyView()
        // The exit countdown runs in its own CoroutineScope, which is not tied to the fragment
        // lifecycle, so it must be cancelled here or it could touch the binding or call the
        // listener after the view is gone.
        cancelCountdownTask()
    }

    fun joinRoom() {
        // Returns without logging in when the fragment is not attached, since loginRoom goes
        // through the binding.
        if (context == null || !isAdded || isDetached) {
            return
        }
        binding.digitalCameraContainer.loginRoom()
    }

    /**
     * 练习完成，讲练 结束时展示
     * 如果有下一个推荐则展示推荐按钮，
     * 如果没有下一个推荐则只展示结束按钮
     */
    private fun finishDigitalPractice() {
        Logger.i(TAG, "本次1v1数字人练习已结束")
        binding.tvTimeFormat.visibility = View.GONE
        binding.flTimeBg.visibility = View.GONE
        mViewModel.notifyDigitalPracticeFinish(mTaskId)
        //是否有下一个推荐，如果有，以用户点击为准，如果没有，等 3s 直接退出当前页面
        val value = mViewModel.topicInfoLiveData.value
        // Reads the current topic once; both the panel's content and the exit delay depend on
        // whether its next is null.
        showEndingView(value)
        // 有下一个推荐：10秒倒计时，倒计时结束自动退出
        // 没有下一个推荐：3秒倒计时，倒计时结束自动退出
        val countdown = if (value?.next == null) NO_RECOMMEND_EXIT_SECONDS else AUTO_EXIT_SECONDS
        startCountdownTask(countdown)
    }

    /**
     * 展示练习结束页面
     *
     * 场景说明：
     * 1. 没有 Topic：隐藏倒计时视图，播放默认音频
     * 2. Topic 有 next 字段：
     *    - 展示倒计时视图、推荐按钮和结束按钮
     * 3. Topic 无 next 字段：
     *    - 隐藏倒计时视图和推荐按钮
     */
    private fun showEndingView(topicInfo: TopicInfoBean?) {
        if (topicInfo == null) {
            // ========== 情况1：没有Topic ==========
            binding.clStudy1v1digitalEnd.vStudy1v1digitalCountdown.visibility = View.GONE
            binding.clStudy1v1digitalEnd.root.visibility = View.VISIBLE
            // A null topic falls to the else branch of playAudio, so the default clip plays; the
            // buttons panel keeps whatever visibility it last had.
            playAudio(null)  // 播放默认音频
            return
        }

        // 控制倒计时视图的显示/隐藏
        // 有 next 字段显示倒计时视图，无 next 字段隐藏倒计时视图
        binding.clStudy1v1digitalEnd.vStudy1v1digitalCountdown.visibility =
            if (topicInfo.next != null) View.VISIBLE else View.GONE

        topicInfo.next?.let { next ->
            // ========== 情况2：Topic 有推荐 ==========
            Logger.i(TAG, "下一个推荐类型为：${next.difficultyTypeDesc}")
            // 展示推荐按钮和结束按钮
            binding.clStudy1v1digitalEnd.vStudy1v1digitalButtons.visibility = View.VISIBLE
            // 设置推荐按钮文本为推荐的难度描述
            binding.clStudy1v1digitalEnd.tvStudy1v1digitalNextBtn.text = next.difficultyTypeDesc
        } ?: run {
            // ========== 情况3：Topic 无推荐 ==========
            Logger.i(TAG, "当前topic 没有下一个推荐")
            // 隐藏推荐按钮
            binding.clStudy1v1digitalEnd.vStudy1v1digitalButtons.visibility = View.GONE
        }

        // 显示结束页面视图
        binding.clStudy1v1digitalEnd.root.visibility = View.VISIBLE
        // 播放对应的音频（根据难度类型选择不同的音频文件）
        playAudio(topicInfo)
    }

    /**
     * 播放音频提示
     * 根据难度类型播放不同的鼓励音频：
     * - 难度2：Good job!
     * - 难度3：Excellent!
     * - 其他情况：Well done!
     */
    private fun playAudio(
        topicInfo: TopicInfoBean?
    ) {
        // 根据难度类型选择对应的音频资源ID
        val audioResId = when (topicInfo?.difficultyType) {
            // Same difficulty-to-asset mapping as the end picture in updateTopicView; any other
            // value, including a null topic, uses the well_done clip.
            2 -> R.raw.good_job
            3 -> R.raw.excellent
            else -> R.raw.well_done
        }

        // 释放之前的 MediaPlayer 实例
        mMediaPlayer?.release()
        // Releases any earlier clip before replacing it, so two players never hold audio at once.
        mMediaPlayer = null

        // 创建新的 MediaPlayer 并播放
        val mediaPlayer: MediaPlayer = MediaPlayer.create(context, audioResId)
        // 设置播放完成监听器，播放完成后自动释放资源
        mediaPlayer.setOnCompletionListener { _ ->
            mediaPlayer.release()
            // Releases the player this listener was attached to through the local reference, not
            // the field.
            mMediaPlayer = null
        }
        mMediaPlayer = mediaPlayer
        mediaPlayer.start()
    }


    @SuppressLint("SetTextI18n")
    private fun startCountdownTask(time: Int) {
        cancelCountdownTask()

        // Launched on Main so the text can be set directly; only cancelCountdownTask stops it
        // early.
        countdownJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                var currentTime = time
                // Trace for time 3: shows 3s, waits, shows 2s, waits, shows 1s, waits, then
                // currentTime is 0 and the listener is called about three seconds after the start.
                while (currentTime > 0) {
                    // 更新UI
                    binding.clStudy1v1digitalEnd.tvStudy1v1digitalCountdown.text =
                        "倒计时：${currentTime}s"

                    delay(1000)  // 延迟1秒（支持取消）
                    currentTime--
                }

                // 时间到，执行退出操作
                if (currentTime == 0) {
                    withContext(Dispatchers.Main) {
                        Logger.i(TAG, "倒计时时间到，用户未响应，结束练习，退出当前页面")
                        mListener?.onCallback()
                    }
                }
            } catch (e: CancellationException) {
                // 协程被取消，正常情况
                Logger.i(TAG, "倒计时任务被取消: ${e.message}")
            } catch (e: Exception) {
                // 其他异常
                Logger.e(TAG, "倒计时任务异常: ${e.message}")
            }
        }
    }


    /**
     * Does nothing when no job exists, and the isActive check skips cancelling a job that has
     * already finished.
     */
    private fun cancelCountdownTask() {
        countdownJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        countdownJob = null
    }


    /**
     * 动画
     */
    private fun startSwingAnimation() {
        // Every tick at or below the threshold calls this. Only the first one starts an animator;
        // the flag is cleared when the view is destroyed.
        if (isStartAnimation) {
            return
        }
        isStartAnimation = true
        // Posted so width and height are measured before the pivot is set, since flTimeBg was just
        // made visible and may not be laid out yet.
        binding.flTimeBg.post {
            binding.flTimeBg.pivotX = binding.flTimeBg.width / 2f  // 中心点 X
            binding.flTimeBg.pivotY = binding.flTimeBg.height.toFloat()      // 底部作为转动点（底边中心）

            // 创建旋转动画
            val rotateAnim = ObjectAnimator.ofFloat(binding.flTimeBg, "rotation", -15f, 15f)
            rotateAnim.duration = 500
            rotateAnim.repeatCount = ObjectAnimator.INFINITE
            rotateAnim.repeatMode = ObjectAnimator.REVERSE
            rotateAnim.interpolator = AccelerateInterpolator()
            mRotateAnim = rotateAnim
            rotateAnim.start()
        }
    }

    /**
     * Arguments are positional, so their order must match the DigitalContainerBean constructor.
     * The subject is fixed to English, and the user and student ids come from AppServiceManager
     * rather than the server response.
     */
    private fun updateDigitalView(digitalConfigResponseBean: DigitalConfigResponseBean) {
        //后端返回了数字人数据，更新数字人视图
        val data = DigitalContainerBean(
            SubjectType.ENGLISH,
            digitalConfigResponseBean.digital_human_name,
            AppServiceManager.userInfoService.getUserId(),
            digitalConfigResponseBean.room_type,
            AppServiceManager.studyService.getStudentId(),
            digitalConfigResponseBean.app_id,
            digitalConfigResponseBean.zego_user_id,
            digitalConfigResponseBean.token,
            digitalConfigResponseBean.rtc_room_id,
            digitalConfigResponseBean.agent_stream_id,
            digitalConfigResponseBean.student_stream_id,
            digitalConfigResponseBean.digital_human_encode_config,
            digitalConfigResponseBean.digital_human_pic
        )
        binding.digitalCameraContainer.setData(data)
    }

    /**
     * Example: 125 gives 02:05; minutes are not wrapped into hours, so 3725 gives 62:05.
     */
    private fun formatTimePadStart(seconds: Int): String {
        val min = seconds / 60
        val sec = seconds % 60
        return "${min.toString().padStart(2, '0')}:${sec.toString().padStart(2, '0')}"
    }

    private fun updateTopicView(tipBean: TopicInfoBean) {
        //没有背景图时隐藏图片
        if (TextUtils.isEmpty(tipBean.topicBackgroundUrl)) {
            binding.tvTopicContentPic.visibility = View.GONE
            binding.tvTopicContent.minLines = mDefaultMinLines
            binding.tvTopicContent.maxLines = mDefaultMaxLines
        } else {
            // setLines makes the text exactly two lines tall beside the picture, while the other
            // branch restores the saved layout values.
            binding.tvTopicContent.maxLines = 2
            binding.tvTopicContent.setLines(2)
            binding.tvTopicContentPic.visibility = View.VISIBLE
            Glide.with(binding.tvTopicContentPic.context)
                .load(tipBean.topicBackgroundUrl)
                .into(binding.tvTopicContentPic)
        }
        binding.tvTopicContent.text = tipBean.topicContent

        // Picked when the topic arrives, so the ending panel already shows the matching icon when
        // finishDigitalPractice reveals it.
        binding.clStudy1v1digitalEnd.ivStudy1v1digitalEndPic.setImageResource(
            when (tipBean.difficultyType) {
                2 -> R.drawable.icon_good_job
                3 -> R.drawable.icon_excellent
                else -> R.drawable.icon_well_done
            }
        )
    }

    /**
     * Passing null removes the listener, and the end button and exit countdown then close nothing.
     */
    fun setOnDigitalTopicListener(listener: OnDigitalTopicListener?) {
        mListener = listener
    }

}

/** Told when the practice ends and the page should close. */
interface OnDigitalTopicListener {
    /**
     * Called from the end button and when the ending panel's exit countdown runs out.
     */
    fun onCallback()
}
