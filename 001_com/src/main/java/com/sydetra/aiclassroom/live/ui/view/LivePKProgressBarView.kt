/*
 * Displays a two-team PK bar: a blue left segment whose width shows the left team's share of the
 * combined score, percentage labels, and a member group per side. initStudentArray shows the view,
 * fills both groups and later resets blue to half. Score changes flow from addLeftScores or
 * addRightScores through setPkScores, which posts applyPkScores so the share is computed after
 * layout. startWidthAnimation then animates the blue width.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LivePkProgressBarBinding
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.parse.StudentScore
import com.sydetra.aiclassroom.live.bean.parse.TeamMember
import com.sydetra.aiclassroom.live.bean.parse.TeamScore
import kotlin.properties.Delegates
import timber.log.Timber

class LivePKProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var widthAnimator: ValueAnimator? = null
    /**
     * Delegates.notNull throws IllegalStateException if read before its first assignment, so
     * startWidthAnimation must not run before the first layout, applyPkScores or resetPkWhite has
     * set it.
     */
    private var progressBarWidth by Delegates.notNull<Int>()

    private lateinit var binding:LivePkProgressBarBinding
    init {
        initViews()
    }
    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.ds_layout_pk_progress_bar_view, this, false)
        addView(view)
        binding = LivePkProgressBarBinding.bind(view)
        binding.progressCl.apply {
            // Runs until progressCl first has a positive width, then records that width, sets the
            // blue segment to half of it for an even start, and unregisters itself.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (measuredWidth > 0) {
                        updateProgressBarWidth(measuredWidth)
                        val params = binding.blueImg.layoutParams
                        params.width = progressBarWidth / 2
                        binding.blueImg.layoutParams = params
                        Timber.d("OnGlobalLayout: $measuredWidth")
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    private fun updateProgressBarWidth(width: Int) {
        progressBarWidth = width
    }

    private fun applyAnimatedWidth(animation: ValueAnimator) {
        val newWidth = animation.animatedValue as Int
        val params = binding.blueImg.layoutParams
        params.width = newWidth
        binding.blueImg.layoutParams = params
    }

    private fun applyPkScores(leftScore: Int, rightScore: Int) {
        progressBarWidth = binding.progressCl.measuredWidth

        val total = leftScore + rightScore
        val offset: Int
        val percentage: Int
        // Example: on a 600 px bar, scores 30 and 10 give offset 600 * 30 / 40 = 450 and 75%, with
        // red at 25%; red takes 100 minus the floored blue share, so the labels add up to 100.
        when {
            // A left score of zero or less shrinks blue to half the lightning icon's width; a
            // non-positive right score asks for the full width, which startWidthAnimation then
            // caps.
            leftScore <= 0 -> {
                offset = binding.lightningImg.width / 2
                percentage = 0
            }

            rightScore <= 0 -> {
                offset = progressBarWidth
                percentage = 100
            }

            else -> {
                offset = ((progressBarWidth * leftScore) / total)
                percentage = (leftScore * 100) / total
            }
        }

        startWidthAnimation(offset)
        binding.bluePercentageText.text = "$percentage%"
        binding.redPercentageText.text = "${100 - percentage}%"
    }

    private fun resetPkWhite() {
        progressBarWidth = binding.progressCl.measuredWidth
        val params = binding.blueImg.layoutParams
        params.width = progressBarWidth / 2
        binding.blueImg.layoutParams = params
        // These reads return widths from the last layout pass, not the half width just assigned.
        val leftWidth = binding.blueImg.width
        val rightWidth = binding.redImg.width
        Timber.d("resetPkWhite  leftWidth: $leftWidth rightWidth: $rightWidth")
    }

    fun addLeftScores(studentScore: List<StudentScore>) {
        Timber.d("incrementScoreLeft: $studentScore")
        binding.pkGroupLeft.applyIncrementScores(studentScore)
        val leftScore = binding.pkGroupLeft.getTeamScore()
        val rightScore = binding.pkGroupRight.getTeamScore()
        setPkScores(leftScore, rightScore)
    }

    fun addRightScores(studentScore: List<StudentScore>) {
        Timber.d("incrementScoreRight: $studentScore")
        binding.pkGroupRight.applyIncrementScores(studentScore)
        val leftScore = binding.pkGroupLeft.getTeamScore()
        val rightScore = binding.pkGroupRight.getTeamScore()
        setPkScores(leftScore, rightScore)
    }


    fun startWidthAnimation(target: Int) {
        if (target <= 0) {
            return
        }

        widthAnimator?.cancel()

        // Starting from the width currently laid out lets a cancelled animation continue from
        // wherever it stopped instead of jumping.
        val currentWidth = binding.blueImg.width

        if (widthAnimator == null) {
            widthAnimator = ValueAnimator().apply {
                duration = 500
                addUpdateListener { applyAnimatedWidth(it) }
            }
        }

        // Caps blue half a lightning width short of the right end: with a 600 px bar and 40 px
        // icon, targets above 580 become 580.
        if (target > progressBarWidth - binding.lightningImg.width / 2) {
            widthAnimator?.setIntValues(currentWidth, progressBarWidth - binding.lightningImg.width / 2)
        } else {
            widthAnimator?.setIntValues(currentWidth, target)
        }
        widthAnimator?.start()
    }

    fun setPkScores(leftScore: Int, rightScore: Int) {
        if (leftScore <= 0 && rightScore <= 0) {
            return
        }
        if (visibility != VISIBLE) {
            return
        }
        Timber.d("setPKScores: $leftScore  $rightScore")
        // Posting to progressCl defers the calculation until after any pending layout, so
        // measuredWidth is current when applyPkScores reads it.
        binding.progressCl.post {
            applyPkScores(leftScore, rightScore)
        }
    }

    fun updateLeftStudentArray(leftScore: TeamScore?, rightScore: TeamScore?) {

        // 左右均为空时直接跳过
        if (leftScore?.memberScores?.size == 0 && rightScore?.memberScores?.size == 0) {
            return
        }
        Timber.d("updateLeftStudentArray: $leftScore $rightScore")
        binding.pkGroupLeft.updateFromTeamScore(leftScore)
        binding.pkGroupRight.updateFromTeamScore(rightScore)
    }

    @SuppressLint("SetTextI18n")
    fun initStudentArray(leftArray: List<TeamMember>, rightArray: List<TeamMember>) {
        // Must precede any score update, since setPkScores ignores calls while the view is not
        // visible.
        visibility = VISIBLE
        binding.pkGroupLeft.setMembers(leftArray)
        binding.pkGroupRight.setMembers(rightArray)
        binding.bluePercentageText.text = "50%"
        binding.redPercentageText.text = "50%"
        Timber.d("initStudentArray  leftArray.size: ${leftArray.size} rightArray.size: ${rightArray.size}")
        scheduleReset()
    }

    private fun scheduleReset() {
        // 延迟 200 ms 重置白条宽度
        binding.progressCl.postDelayed({resetPkWhite() }, 200)
    }

    fun setProgressBarHeight(height: Int) {
        // Converts dp to pixels, then changes the existing layout params in place without
        // reassigning them, so the new height appears at the next layout pass.
        val heightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            height.toFloat(),
            resources.displayMetrics
        ).toInt()
        binding.blueImg.layoutParams.height = heightPx
        binding.redImg.layoutParams.height = heightPx
    }

    fun setTextSize(textSize: Float) {
        binding.bluePercentageText.textSize = textSize
        binding.redPercentageText.textSize = textSize
    }
}
