/*
 * Shows a full-height, undimmed panel at the end edge with a student's lesson coin amount, total
 * coin amount and exchange description. onCreate reads three ids from arguments. onViewCreated
 * then observes the activity-scoped MagicCoinViewModel. If both the classroom id and the schedule
 * id are present, it shows the frame and asks the view model to fetch the data. A non-null result
 * fills the three texts and hides the frame; null results are ignored.
 */
package com.sydetra.aiclassroom.live.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ScreenUtils

import app.databinding.TextsLayoutBinding

import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.vm.MagicCoinViewModel
import com.sydetra.core.base.dialg.DsBaseDialog

class MagicCoinDialog : DsBaseDialog<ViewBinding>() {

    /**
     * The view model is scoped to the activity, so this dialog shares the instance and its
     * LiveData with anything else that uses the same activity.
     */
    private val viewModel: MagicCoinViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MagicCoinViewModel::class.java)
    }

    var studentId: String = ""
    var classroomId: String = ""
    var scheduleClassId: String = ""

    override fun setGravity(): Int {
        return Gravity.END
    }

    override fun windowAnimations(): Int {
        return R.style.magic_dialog_animation
    }

    override fun setDimAmount(): Float {
        return 0.0f
    }

    override fun setWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.magic_coin_dialog_width)
    }

    override fun setHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return TextsLayoutBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing keys become empty strings. An empty studentId does not stop the request
            // below.
            studentId = it.getString("student_id", "")
            classroomId = it.getString("classroom_id", "")
            scheduleClassId = it.getString("schedule_class_id", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers its current value when observation starts, so a result already held by
        // the shared view model is shown at once. Null-safe fallbacks turn missing fields into
        // empty text.
        viewModel.lessonMagicCoin.observe(viewLifecycleOwner) {
            if (it != null) {
                val currentBinding = binding as TextsLayoutBinding
                currentBinding.secondText.text = it.amountLesson ?: ""
                currentBinding.thirdText.text = it.amountTotal ?: ""
                currentBinding.firstText.text = it.exchangeDesc ?: ""
                currentBinding.frame.visibility = View.GONE
            }
        }
        // Without both ids, no request is made and the frame keeps whatever visibility the layout
        // gives it.
        if (classroomId.isNotEmpty() && scheduleClassId.isNotEmpty()) {
            (binding as TextsLayoutBinding).frame.visibility = View.VISIBLE
            viewModel.getLessonMagicCoin(studentId, classroomId, scheduleClassId)
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
