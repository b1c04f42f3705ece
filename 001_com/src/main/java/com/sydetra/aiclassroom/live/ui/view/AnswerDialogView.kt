/*
 * Shows a single-choice answer card for a live-class question and submits the chosen option.
 * renderView builds a horizontal option list. Taps on it go through AnswerClickListener, which
 * keeps at most one option marked isChoose on the shared AnswerBean. The submit button reads that
 * mark, builds the request parameters and calls the activity-scoped LiveAnswerViewModel. An
 * observer on the submit result removes the card from its FrameLayoutTipContainerView on success,
 * and an optional local timer removes it when end_second runs out. When the card is detached, it
 * removes its observer, resets the view model's uiState and cancels the timer.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydetra.aiclassroom.bean.UiState
import com.sydetra.aiclassroom.live.bean.parse.AnswerBean
import com.sydetra.aiclassroom.live.ui.adapter.AnswerAdapter
import com.sydetra.aiclassroom.live.ui.adapter.AnswerTouchListener
import com.sydetra.aiclassroom.live.vm.LiveAnswerViewModel
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel
import app.databinding.AnswerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.classroom.log.ClassroomLogger
import app.classroom.util.showSubmitSuccessTip
import app.classroom.util.ToastHelper

class AnswerDialogView : FrameLayout {
    private val binding: AnswerBinding =
        AnswerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 答题viewModel
     */
    private val answerViewModel: LiveAnswerViewModel by lazy {
        // The host context must be a FragmentActivity, or this cast fails. The view model is
        // scoped to that activity, so it is shared with any other code that requests it from the
        // same activity.
        ViewModelProvider(context as FragmentActivity).get(LiveAnswerViewModel::class.java)
    }

    /**
     * 是否正在提交答题
     */
    private var mIsSubmitting = false

    /**
     * 定时器，做兜底使用
     */
    private var mTimeoutJob: Job? = null

    /**
     * 提交结果的 Observer
     */
    private var answerObserver: Observer<UiState<String?>>? = null

    /**
     * 配置view
     */
    constructor(context: Context) : this(context, null, 0)

    /**
     * 配置view
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @SuppressLint("SwitchIntDef")
    fun renderView(
        answerBean: AnswerBean,
        viewModel: LiveBootViewModel,
        parentView: FrameLayoutTipContainerView
    ) {
        ClassroomLogger.logRtmEvent("info", "接收到答题：${answerBean.clicker_id}")
        binding.recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val mAdapter = AnswerAdapter(answerBean.option_lists)
        binding.recyclerview.adapter = mAdapter
        //关闭条目动画
        binding.recyclerview.itemAnimator = null
        binding.recyclerview.addOnItemTouchListener(
            AnswerTouchListener(
                binding.recyclerview,
                AnswerClickListener(
                    answerBean,
                    mAdapter,
                    this
                )
            )
        )

        binding.submitButton.setOnClickListener {
            // Blocks repeated taps while a request is in flight; the flag is cleared only when the
            // observer receives a non-null state.
            if (mIsSubmitting) {
                return@setOnClickListener
            }

            // Nothing is sent until an option has been chosen.
            val currentChosen =
                answerBean.option_lists.find { it.isChoose } ?: return@setOnClickListener

            ClassroomLogger.logRtmEvent(
                "info",
                "提交答题：${answerBean.clicker_id} 选择：${currentChosen.option_name}"
            )

            // Room fields that are missing from roomInfo are sent as 0 rather than left out.
            val params = mapOf(
                "clicker_id" to answerBean.clicker_id,
                "live_room_id" to answerBean.live_room_id,
                "option_selected_num" to currentChosen.option_id,
                "student_id" to (viewModel.roomInfo?.userInfo?.studentId ?: 0),
                "schedule_class_id" to (viewModel.roomInfo?.classInfo?.scheduleClassId
                    ?: 0),
                "subclass_id" to (viewModel.roomInfo?.classInfo?.subclassId ?: 0),
                "classroom_id" to (viewModel.roomInfo?.classInfo?.roomId ?: 0),
            )

            answerViewModel.submitAnswer(params)
            mIsSubmitting = true
        }

        // When end_second is 0 or negative, no timer starts, so the card stays until a submit
        // succeeds or the container removes it.
        if (answerBean.end_second > 0) {
            // 本地倒计时兜底移除答题
            mTimeoutJob = (context as FragmentActivity).lifecycleScope.launch {
                // Seconds are converted to milliseconds, so end_second 30 waits 30000 ms. The job
                // runs in the activity's lifecycleScope and is cancelled on detach.
                delay(answerBean.end_second * 1000L)
                ClassroomLogger.logRtmEvent("warn", "时间到了，本地兜底移除答题：${answerBean.clicker_id}")
                parentView.removeChildView(this@AnswerDialogView)
            }
        }

        val observer = Observer<UiState<String?>> {
            // Null values are ignored, so resetting the state to null on detach triggers nothing
            // here.
            if (it == null) return@Observer
            // Any non-null state allows submitting again, including states other than 2 and 3.
            mIsSubmitting = false

            when (it.state) {
                // State 2 is handled as success: a tip is shown and the card is removed from its
                // container.
                2 -> {
                    showSubmitSuccessTip()
                    ClassroomLogger.logRtmEvent("info", "提交答题成功：${answerBean.clicker_id}")
                    parentView.removeChildView(this@AnswerDialogView)
                }
                // State 3 keeps the card open so the student can submit again; its data, when
                // present, becomes the toast text.
                3 -> {
                    it.data?.let { data -> ToastHelper.showToast(data) }
                    ClassroomLogger.logRtmEvent("error", "提交答题接口失败：${answerBean.clicker_id} ${it.data}")
                }
            }
        }
        answerObserver = observer
        // Observation is tied to the activity's lifecycle, not to this view, so the observer
        // reference is kept for removal on detach.
        answerViewModel.getSubmitResult().observe(context as FragmentActivity, observer)
    }

    /**
     * 销毁时先移除 Observer，再重置状态，并取消倒计时
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        answerObserver?.let {
            answerViewModel.uiState.removeObserver(it)
        }
        answerViewModel.uiState.value = null
        // Cancelling here stops the timeout from running after the card has already left the
        // window.
        mTimeoutJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    /**
     * 答题选项点击监听器
     */
    class AnswerClickListener(
        private val answerBean: AnswerBean,
        private val adapter: AnswerAdapter,
        private val dialogView: AnswerDialogView
    ) : AnswerTouchListener.ItemClickListener {
        /**
         * Keeps the selection single. For example, with option 1 chosen, tapping 3 clears 1 and
         * refreshes row 1, then marks 3 and refreshes row 3. Tapping the chosen option again
         * changes nothing, so a choice cannot be cleared by tapping it.
         */
        override fun onItemPositionClick(view: View, position: Int) {
            val options = answerBean.option_lists
            val currentChosenIndex = options.indexOfFirst { it.isChoose }

            if (currentChosenIndex == position) return

            if (currentChosenIndex != -1) {
                options[currentChosenIndex].isChoose = false
                adapter.notifyItemChanged(currentChosenIndex)
            }

            options[position].isChoose = true
            adapter.notifyItemChanged(position)
            // Right after a tap this is always true, so the submit button is enabled once any
            // option has been chosen.
            dialogView.binding.submitButton.isEnabled = options.any { it.isChoose }
        }

        override fun onItemClick(view: View) {
        }
    }
}
