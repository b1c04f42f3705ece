/*
 * A side panel anchored at the screen's end edge, full screen height and with no dimming, showing
 * a student's magic-coin amounts for a lesson. IDs passed to newInstance are copied into fields in
 * onCreate. onViewCreated first subscribes to the activity-scoped LiveBootViewModel's coin data
 * and loading state, then asks it to load, so results arrive only through those observers.
 */
package com.tellatec.livenew.classroom.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.UserLessonMagicCoinBean
import com.tellatec.livenew.classroom.vm.LiveBootViewModel
import com.tellatec.livenew.databinding.DialogMagicCoinBinding
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.tellatec.uicomponent.widget.dialog.BaseDialog
import screen.ScreenUtil

class MagicCoinDialog : BaseDialog<DialogMagicCoinBinding>(R.layout.dialog_magic_coin){
    companion object {
        private const val STUDENT_ID = "student_id"
        private const val CLASSROOM_ID = "classroom_id"
        private const val SCHEDULE_CLASS_ID = "schedule_class_id"

        fun newInstance(
            studentId: String,
            classroomId: String,
            scheduleClassId: String,
        ): MagicCoinDialog {
            return MagicCoinDialog().also {
                it.arguments = Bundle()
                it.arguments?.putString(STUDENT_ID, studentId)
                it.arguments?.putString(CLASSROOM_ID, classroomId)
                it.arguments?.putString(SCHEDULE_CLASS_ID, scheduleClassId)
            }
        }
    }
    /**
     * Scoped to the activity, so it is shared with that activity's other users of
     * LiveBootViewModel. Being lazy, it is created on first use in onViewCreated, once the dialog
     * is attached.
     */
    private val viewModel: LiveBootViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            LiveBootViewModel::class.java
        )
    }
    private var mStudentId: String = ""
    private var mClassroomId: String = ""
    private var mScheduleClassId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A default of "" turns missing keys into empty strings rather than null, which the
            // check in onViewCreated relies on.
            mStudentId = it.getString(STUDENT_ID, "")
            mClassroomId = it.getString(CLASSROOM_ID, "")
            mScheduleClassId = it.getString(SCHEDULE_CLASS_ID, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission overwrites all three texts. Observing with viewLifecycleOwner stops
        // updates when the dialog's view is destroyed.
        viewModel.lessonCoinLiveData.observe(viewLifecycleOwner) { bean: UserLessonMagicCoinBean ->
            binding.tvMagicCoinObtainInLesson.text = bean.amountLesson
            binding.tvMagicCoinTotal.text = bean.amountTotal
            binding.tvMagicCoinExchangeText.text = bean.exchangeDesc
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { state: LoadState? ->
            when (state) {
                // LOADING shows the overlay and starts the animation, and CONTENT stops it and
                // hides the overlay. Other states, including null, leave the overlay as it is.
                LoadState.LOADING -> {
                    binding.flMagicCoinStateLayout.visibility = View.VISIBLE
                    binding.vMagicCoinLoading.startLoading()
                }

                LoadState.CONTENT -> {
                    binding.vMagicCoinLoading.stopLoading()
                    binding.flMagicCoinStateLayout.visibility = View.GONE
                }

                else -> {}
            }
        }
        // A load is requested only when both the classroom and schedule ids are non-empty; an
        // empty student id is passed through unchanged. When no request is made, only values the
        // shared view model already holds are displayed.
        if (mClassroomId.isNotEmpty() && mScheduleClassId.isNotEmpty()) {
            viewModel.getLessonMagicCoin(mStudentId, mClassroomId, mScheduleClassId)
        }
    }

    override fun setHeight(): Int {
        return ScreenUtil.getScreenHeight()
    }

    override fun setWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.magic_coin_dialog_width)
    }

    override fun windowAnimations(): Int {
        return R.style.magic_dialog_animation
    }

    override fun setDimAmount(): Float {
        return 0f
    }
    override fun setGravity(): Int {
        return Gravity.END
    }

}
