/*
 * Shows a bottom-placed, undimmed dialog whose window ignores touches, holding a question text and
 * a self-speaking indicator. The question comes from the "contentStr" argument set by
 * createWithContent and is hidden when empty. The indicator follows localMicState from the
 * activity-scoped view model's digitalState flow, sliding in when true and out when false. Its
 * text gravity is chosen only after the first layout pass, because only then is the line count
 * known.
 */
package com.tellatec.talnonor.telteRex.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.DialogSrQaBinding
import com.tellatec.talnonor.telteRex.viewmodel.TelteRexCoursewareViewModel
import com.tellatec.uicomponent.widget.dialog.BaseDialog
import kotlinx.coroutines.launch

class QADialogFragment : BaseDialog<DialogSrQaBinding>(R.layout.dialog_sr_qa) {
    /**
     * Scoped to the activity, so this is the same view model instance the host activity and its
     * other fragments use.
     */
    private val viewModel by activityViewModels<TelteRexCoursewareViewModel>()

    override fun onStart() {
        super.onStart()
        // Touches pass through the dialog window to what lies beneath it
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun setDimAmount(): Float {
        return 0f
    }

    override fun isCancelableAndTouchOutside(): Boolean = false

    override fun windowAnimations(): Int = 0

    override fun isImmersive(): Boolean = true

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lineCount is not reliable before layout, so the check waits for the first global layout.
        // The listener removes itself, so the gravity is chosen once and later text changes do not
        // re-run the check.
        binding.tvQuestion.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.tvQuestion.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Single-line questions are centred, longer ones only vertically
                if (binding.tvQuestion.lineCount == 1) {
                    binding.tvQuestion.gravity = Gravity.CENTER
                } else {
                    binding.tvQuestion.gravity = Gravity.CENTER_VERTICAL
                }
            }
        })
        binding.tvQuestion.visibility = if (TextUtils.isEmpty(arguments?.getString("contentStr"))) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.tvQuestion.text = arguments?.getString("contentStr")

        // Collection is tied to the view lifecycle and stops when the view is destroyed, so
        // binding is never touched afterwards. Null values are skipped, and each non-null value
        // that arrives starts an animation again, even when the mic state has not changed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.digitalState.collect { data ->
                if (data == null) return@collect
                if (data.localMicState) {
                    slideUpShow(binding.llSelfSpeaking)
                } else {
                    slideDownHide(binding.llSelfSpeaking)
                }
            }
        }
    }

    companion object {
        /**
         * The fragment's arguments are the only place the question is read from, so an instance
         * built without this factory shows no question.
         */
        fun createWithContent(contentStr: String): QADialogFragment {
            val dialog = QADialogFragment()
            val bundle = Bundle()
            bundle.putString("contentStr", contentStr)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Posting waits until the view has been measured, so height is its real size. With a height of
     * 60px, the view fades out, shrinks to half size and sinks 60px, first pulling back slightly
     * because of the anticipate curve.
     */
    private fun slideDownHide(view: View, duration: Long = 200L) {
        view.post {
            view.animate()
                .alpha(0f)
                .scaleX(0.5f)
                .scaleY(0.5f)
                .translationY(view.height.toFloat())
                .setDuration(duration)
                .setInterpolator(AnticipateInterpolator(1.4f))
                .withEndAction {
                    // The view becomes GONE only after the animation ends, so the layout does not
                    // collapse while it is still visible.
                    view.visibility = View.GONE
                }
                .start()
        }
    }

    /**
     * The start state is set first: visible, transparent, at half size and one height lower. The
     * view then animates back to its normal position, and the overshoot curve carries it slightly
     * past the final values before it settles.
     */
    private fun slideUpShow(view: View, duration: Long = 250L) {
        view.post {
            view.visibility = View.VISIBLE
            view.alpha = 0f
            view.scaleX = 0.5f
            view.scaleY = 0.5f
            view.translationY = view.height.toFloat()

            view.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .translationY(0f)
                .setDuration(duration)
                .setInterpolator(OvershootInterpolator(1.4f))
                .start()
        }
    }
}
