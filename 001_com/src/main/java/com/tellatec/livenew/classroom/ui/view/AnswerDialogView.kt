/*
 * Shows a single-choice answer card inside a FrameLayoutTipContainerView, and renderView must run
 * before anything else because it sets the container. Taps on options go through
 * OptionClickListener, which edits the isChoose flags in answerBean.option_lists; the adapter
 * reads the same list. Submit turns the chosen option and the room and lesson data into a string
 * map and hands it to a LiveAnswerViewModel that only this card owns. Results come back through
 * LiveData: state 2 closes the card and state 3 shows the error. A countdown coroutine can also
 * remove the card, and being detached releases the observer and the view model.
 */
package com.tellatec.livenew.classroom.ui.view

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellatec.livenew.classroom.bean.parse.AnswerBean
import com.tellatec.livenew.classroom.ui.adapter.AnswerAdapter
import com.tellatec.livenew.classroom.ui.adapter.RecyclerItemClickListener
import com.tellatec.livenew.classroom.vm.LiveAnswerViewModel
import com.tellatec.livenew.classroom.vm.LiveBootViewModel
import com.tellatec.livenew.databinding.DialogAnswerLayoutBinding
import com.tellatec.livenew.im.extensions.lifecycleScope
import com.tellatec.livenew.util.MessageUtil
import com.tellatec.uicomponent.model.UiState
import analytics.AnalyticsReporter
import app.core.ToastUtils2 as ToastUtil2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AnswerDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Passing true attaches the inflated layout to this view right away, so all of its children
     * exist before renderView runs.
     */
    private val binding: DialogAnswerLayoutBinding =
        DialogAnswerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This is assigned only in renderView, so calling dismiss before renderView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parentView: FrameLayoutTipContainerView
    /**
     * Using a private store ties the view model to this card instead of the activity, so each card
     * gets a fresh instance that onDetachedFromWindow clears.
     */
    private val answerViewModelStore = ViewModelStore()
    private val answerViewModel by lazy {
        ViewModelProvider(answerViewModelStore, ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application)).get(LiveAnswerViewModel::class.java)
    }
    /**
     * Holds the timeout coroutine, and stays null when end_second is 0 or less.
     */
    private var countdownJob: Job? = null

    fun dismiss() {
        parentView.removeTip(this)
        // Only a dismiss triggered by the user or by a result cancels the timer, while the timeout
        // path ends on its own.
        if (countdownJob?.isActive == true) {
            countdownJob?.cancel()
        }
    }

    /**
     * Every way off the container (dismiss, the timeout, or the parser's removeTip) detaches the
     * card, so its observer and view model are released here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The observer was registered with the activity as its owner, so it has to be removed by
        // hand or it would outlive the card; the cast needs the context to be a FragmentActivity.
        answerViewModel.submitAnswerLiveData.removeObservers(context as FragmentActivity)
        // Clearing the store calls onCleared on the view model.
        answerViewModelStore.clear()
    }

    @SuppressLint("SwitchIntDef")
    fun renderView(
        answerBean: AnswerBean,
        viewModel: LiveBootViewModel,
        parentView: FrameLayoutTipContainerView
    ) {
        AnalyticsReporter.log("info", "接收到答题：${answerBean.clicker_id}")
        this.parentView = parentView

        binding.recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val answerAdapter = AnswerAdapter(answerBean.option_lists)
        binding.recyclerview.adapter = answerAdapter
        // Without an item animator, notifyItemChanged redraws the selection at once instead of
        // cross-fading it.
        binding.recyclerview.itemAnimator = null
        binding.recyclerview.addOnItemTouchListener(
            RecyclerItemClickListener(
                binding.recyclerview,
                OptionClickListener(answerBean, answerAdapter, this)
            )
        )

        binding.btSubmitAnswer.setOnClickListener {
            onSubmitClick(answerBean, viewModel)
        }

        // 倒计时结束后本地移除答题
        if (answerBean.end_second > 0) {
            countdownJob = lifecycleScope().launch {
                // The seconds are turned into milliseconds, so an end_second of 30 waits 30000 ms
                // before the card is removed from its container.
                delay(answerBean.end_second.toLong() * 1000L)
                AnalyticsReporter.log("warn", "时间到了，本地兜底移除答题：${answerBean.clicker_id}")
                parentView.removeTip(this@AnswerDialogView)
            }
        }

        // Every call adds another observer, so renderView should be called only once per card.
        answerViewModel.submitAnswerLiveData.observe(context as FragmentActivity) {
            onSubmitStateChanged(answerBean, it)
        }
    }

    /**
     * Blocks repeat taps while a request is in flight, and any state the LiveData emits clears it.
     */
    private var submitting: Boolean = false

    private fun onSubmitClick(answerBean: AnswerBean, viewModel: LiveBootViewModel) {
        if (submitting) return
        // If no option is chosen, the click sends nothing.
        val chooseBean = answerBean.option_lists.firstOrNull { it.isChoose }
        if (chooseBean == null) {
            return
        }

        AnalyticsReporter.log("info", "提交答题：${answerBean.clicker_id}")

        val roomUserInfo = viewModel.userInfoLiveData.value
        val lessonInfo = viewModel.lessonInfoLiveData.value

        // Any missing user or lesson info turns into the literal string "null" here, because
        // toString is called on a nullable value.
        val map = mapOf<String, String>(
            "clicker_id" to answerBean.clicker_id.toString(),
            "live_room_id" to answerBean.live_room_id.toString(),
            "option_selected_num" to chooseBean.option_id,
            "student_id" to roomUserInfo?.studentId.toString(),
            "schedule_class_id" to lessonInfo?.scheduleClassId.toString(),
            "subclass_id" to lessonInfo?.subclassId.toString(),
            "classroom_id" to lessonInfo?.roomId.toString(),
        )

        answerViewModel.submitAnswer(map)
        submitting = true
    }

    private fun onSubmitStateChanged(answerBean: AnswerBean, it: UiState<*>) {
        // States other than 2 and 3 still clear the flag, but they show nothing.
        submitting = false
        when (it.state) {
            2 -> {
                MessageUtil.showToast("提交成功！")
                AnalyticsReporter.log("info", "提交答题成功：${answerBean.clicker_id}")
                dismiss()
            }
            3 -> {
                // For state 3, data is cast to String, so a payload that is not a string would
                // throw here.
                ToastUtil2.showError(it.data as String)
                AnalyticsReporter.log("error", "提交答题接口失败：${answerBean.clicker_id} ${it.data}")
            }
        }
    }

    private class OptionClickListener(
        private val answerBean: AnswerBean,
        private val adapter: AnswerAdapter,
        private val dialogView: AnswerDialogView
    ) : RecyclerItemClickListener.OnItemClickListener {

        override fun onItemClick(view: View, position: Int) {
            val choosePos = answerBean.option_lists.indexOfFirst { it.isChoose }

            // Tapping the option that is already chosen keeps it chosen, so there is no way to
            // deselect.
            if (choosePos == position) {
                return
            }

            // Clearing the old choice first keeps at most one isChoose set to true, which makes
            // this single-choice.
            if (choosePos != -1) {
                answerBean.option_lists[choosePos].isChoose = false
                adapter.notifyItemChanged(choosePos)
            }

            answerBean.option_lists[position].isChoose = true
            adapter.notifyItemChanged(position)

            // The tapped position was just chosen, so the button ends up enabled after every tap
            // that changes the choice.
            dialogView.binding.btSubmitAnswer.isEnabled =
                answerBean.option_lists.firstOrNull { it.isChoose } != null
        }
    }
}
