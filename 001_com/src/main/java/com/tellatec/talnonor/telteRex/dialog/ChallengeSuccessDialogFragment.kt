/*
 * Shows a score summary when a challenge succeeds: it plays a success sound, slides the whole
 * dialog in from the right, then springs a success icon into place, and keeps the continue button
 * pulsing until the view is destroyed. Scores assigned to the public `scores` property are clamped
 * to 0..3 and shown in a six-column grid. Each cell shows a 1-based orange number badge above a
 * row of three stars, filled up to that score. The restart and continue buttons run their
 * callbacks and then dismiss the dialog. `onDestroyView` cancels the pulse and stops the audio.
 */
package com.tellatec.talnonor.telteRex.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.DialogSrChallengeSuccessBinding
import com.tellatec.talnonor.telteRex.bean.TaskInfoStageTypeBean
import com.tellatec.talnonor.telteRex.bean.TaskLatestScoreBean
import com.tellatec.talnonor.utils.FlowAudioPlayer
import com.tellatec.uicomponent.widget.dialog.BaseDialog

class ChallengeSuccessDialogFragment :
    BaseDialog<DialogSrChallengeSuccessBinding>(R.layout.dialog_sr_challenge_success) {

    private companion object {
        /**
         * Upper bound for a clamped score and the number of stars built into each cell, so a score
         * of 3 fills every star.
         */
        const val MAX_SCORE = 3
        /**
         * Column count for the grid; `ScoreItemDecoration` reuses it to tell which positions fall
         * in the first row.
         */
        const val SCORE_SPAN_COUNT = 6
        const val CHALLENGE_SUCCESS_AUDIO_PATH =
            "audio/audio_course_challenge_success.mp3"
    }

    /**
     * Read only by `renderScores` during `onViewCreated`, so it must be assigned before the view
     * is created to appear in the grid.
     */
    var scores: List<TaskLatestScoreBean> = emptyList()
    var onContinueClick: (() -> Unit)? = null
    var onRestartClick: (() -> Unit)? = null
    var infoStageType: TaskInfoStageTypeBean? = null

    /**
     * Lazy because `requireContext()` only works once the fragment is attached; the adapter reads
     * its dimension resources once, on first access in `onViewCreated`.
     */
    private val scoreAdapter by lazy { ScoreAdapter(requireContext()) }
    private val challengeSuccessAudioPlayer by lazy { FlowAudioPlayer() }
    /**
     * Kept so `onDestroyView` can cancel the infinitely repeating pulse, which has no end of its
     * own.
     */
    private var continueButtonAnimator: AnimatorSet? = null

    override fun setWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun setHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun windowAnimations(): Int = 0

    override fun setDimAmount(): Float = 0f

    override fun isCancelableAndTouchOutside(): Boolean = false

    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun isImmersive(): Boolean = true

    override fun setGravity(): Int = Gravity.CENTER

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Audio starts as soon as the view exists, alongside the enter animation rather than after
        // it.
        challengeSuccessAudioPlayer.playAsset(requireContext(), CHALLENGE_SUCCESS_AUDIO_PATH)

        binding.rvScoreList.layoutManager =
            GridLayoutManager(requireContext(), SCORE_SPAN_COUNT)
        binding.rvScoreList.addItemDecoration(
            ScoreItemDecoration(
                spanCount = SCORE_SPAN_COUNT,
                verticalSpace = resources.getDimensionPixelSize(
                    R.dimen.sr_challenge_success_score_item_vertical_space
                )
            )
        )
        binding.rvScoreList.adapter = scoreAdapter

        // Scores are rendered before the animations start, so the grid is already filled while the
        // dialog slides in.
        renderScores()
        playEnterAnimation()
        startContinueButtonAnimation()

        binding.btnRestart.setOnClickListener {
            onRestartClick?.invoke()
            // Callback first, then dismissal; `dismissAllowingStateLoss` still dismisses if the
            // host's state has already been saved.
            dismissAllowingStateLoss()
        }
        binding.btnContinue.setOnClickListener {
            onContinueClick?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        // Cancelled before `super.onDestroyView()`, while the view is still alive.
        continueButtonAnimator?.cancel()
        continueButtonAnimator = null
        challengeSuccessAudioPlayer.stopPlayback()
        super.onDestroyView()
    }

    private fun renderScores() {
        // Out-of-range scores are clamped, for example 5 becomes 3 and -1 becomes 0, so the star
        // loop in `bind` never sees more than three filled stars.
        val normalizedScores = scores.map { it.score.coerceIn(0, MAX_SCORE) }
        // An empty list hides the grid and shows `ivEmpty` in its place.
        binding.rvScoreList.isVisible = normalizedScores.isNotEmpty()
        binding.ivEmpty.isVisible = normalizedScores.isEmpty()
        scoreAdapter.submitList(normalizedScores)
    }

    private fun playEnterAnimation() {
        val root = binding.rootContainer
        // Posted so `root.width` is read after layout; before the first layout pass it would be 0
        // and the slide would not move.
        root.post {
            val width = root.width.toFloat()
            // Example: with a width of 1080 px, the root starts 1080 px to the right, off screen.
            // The icon starts hidden at -378 px (0.35 of the width).
            root.translationX = width
            binding.ivSuccessIcon.alpha = 0f
            binding.ivSuccessIcon.translationX = -width * 0.35f
            // Scale is reset to 1 because only translation and alpha animate afterwards.
            binding.ivSuccessIcon.scaleX = 1f
            binding.ivSuccessIcon.scaleY = 1f
            ObjectAnimator.ofFloat(root, View.TRANSLATION_X, width, 0f).apply {
                duration = 260
                interpolator = DecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The icon animation waits for the root slide to finish, giving about 260
                        // + 240 + 520 = 1020 ms in total.
                        playSuccessIconSpringAnimation(width)
                    }
                })
            }.start()
        }
    }

    /**
     * Receives the width measured in `playEnterAnimation` so the icon starts from the same offset
     * that was set there.
     */
    private fun playSuccessIconSpringAnimation(width: Float) {
        val slideInX = ObjectAnimator.ofFloat(
            binding.ivSuccessIcon,
            View.TRANSLATION_X,
            -width * 0.35f,
            0f
        ).apply {
            duration = 240
            interpolator = DecelerateInterpolator()
        }
        val fadeIn = ObjectAnimator.ofFloat(binding.ivSuccessIcon, View.ALPHA, 0f, 1f).apply {
            duration = 240
            interpolator = DecelerateInterpolator()
        }
        val slideAnimatorSet = AnimatorSet().apply {
            playTogether(slideInX, fadeIn)
        }
        // Keyframes are raw pixel offsets spread evenly over 520 ms; their shrinking amplitudes
        // (24, -14, 8, -3) make a damped wobble that settles at 0.
        val bounceX = ObjectAnimator.ofFloat(
            binding.ivSuccessIcon,
            View.TRANSLATION_X,
            0f,
            24f,
            -14f,
            8f,
            -3f,
            0f
        ).apply {
            duration = 520
            interpolator = DecelerateInterpolator()
        }
        // The slide and fade run together first, then the bounce, so the wobble starts only once
        // the icon is fully visible at 0.
        AnimatorSet().apply {
            playSequentially(slideAnimatorSet, bounceX)
            start()
        }
    }

    private fun startContinueButtonAnimation() {
        continueButtonAnimator = AnimatorSet().apply {
            // Each child scales 1 to 1.08 and back to 1, and restarts forever, so the set never
            // ends and must be cancelled explicitly.
            playTogether(
                ObjectAnimator.ofFloat(
                    binding.btnContinue,
                    View.SCALE_X,
                    1f,
                    1.08f,
                    1f
                ).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.RESTART
                },
                ObjectAnimator.ofFloat(
                    binding.btnContinue,
                    View.SCALE_Y,
                    1f,
                    1.08f,
                    1f
                ).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.RESTART
                }
            )
            // Setting the duration on the set overrides each child's duration, so one full pulse
            // cycle lasts 900 ms.
            duration = 900
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    /**
     * Builds every cell in code with fixed sizes taken from dimension resources, so each holder
     * has the same view structure.
     */
    class ScoreAdapter(context: Context) : RecyclerView.Adapter<ScoreViewHolder>() {
        private val scores = mutableListOf<Int>()
        private val numberSize = context.resources.getDimensionPixelSize(
            R.dimen.sr_challenge_success_score_number_size
        )
        private val numberTextSize = context.resources.getDimension(
            R.dimen.sr_challenge_success_score_number_text_size
        )
        private val starSize = context.resources.getDimensionPixelSize(
            R.dimen.sr_challenge_success_score_star_size
        )
        private val starGap = context.resources.getDimensionPixelSize(
            R.dimen.sr_challenge_success_score_star_gap
        )

        /**
         * Replaces the whole list and rebinds every item; there is no per-item diffing.
         */
        fun submitList(newScores: List<Int>) {
            scores.clear()
            scores.addAll(newScores)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreViewHolder {
            val context = parent.context
            val scoreItemView = createScoreItemView(
                context = context,
                numberSize = numberSize,
                numberTextSize = numberTextSize,
                starSize = starSize,
                starGap = starGap
            )
            return ScoreViewHolder(scoreItemView)
        }

        override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) {
            // Labels are 1-based, so position 0 shows "1".
            holder.bind(position + 1, scores[position])
        }

        override fun getItemCount(): Int = scores.size

        private fun createScoreItemView(
            context: Context,
            numberSize: Int,
            numberTextSize: Float,
            starSize: Int,
            starGap: Int
        ): ScoreItemView {
            val root = FrameLayout(context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            // Example: stars of 20 px with 4 px gaps give 20*3 + 4*2 = 68 px. The column is fixed
            // to this width so the badge centres over the star row.
            val starRowWidth = starSize * MAX_SCORE + starGap * (MAX_SCORE - 1)
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                layoutParams = FrameLayout.LayoutParams(
                    starRowWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            }
            root.addView(content)

            val numberView = TextView(context).apply {
                gravity = Gravity.CENTER
                includeFontPadding = false
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, numberTextSize)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.parseColor("#FF743B"))
                }
            }
            // The badge is a square of `numberSize`, which the oval background turns into a
            // circle.
            content.addView(numberView, LinearLayout.LayoutParams(numberSize, numberSize))

            // Stars overlap the number badge slightly
            val starRow = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                // Example: a 20 px star shifts up 4 px. Translation does not change measurement,
                // so the cell keeps its full height and leaves a gap below.
                translationY = (-starSize / 5f)
            }
            repeat(MAX_SCORE) { index ->
                val star = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
                val starLayoutParams = LinearLayout.LayoutParams(starSize, starSize).apply {
                    // The margin goes only between stars, so the row's total width equals
                    // `starRowWidth`.
                    if (index < MAX_SCORE - 1) {
                        marginEnd = starGap
                    }
                }
                starRow.addView(star, starLayoutParams)
            }
            content.addView(
                starRow,
                LinearLayout.LayoutParams(starRowWidth, starSize)
            )

            // Exposes the badge and star row so the holder can update them without looking them up
            // again.
            return ScoreItemView(root, numberView, starRow)
        }
    }

    class ScoreViewHolder(
        private val scoreItemView: ScoreItemView
    ) : RecyclerView.ViewHolder(scoreItemView.root) {

        private val numberView: TextView = scoreItemView.numberView
        private val starRow: LinearLayout = scoreItemView.starRow

        /**
         * Stars whose index is below the score get the selected image; a score of 2 fills the
         * first two stars and leaves the third empty. The cast relies on every child of `starRow`
         * being an `ImageView`, as `createScoreItemView` builds them.
         */
        fun bind(index: Int, score: Int) {
            numberView.text = index.toString()
            for (i in 0 until starRow.childCount) {
                val star = starRow.getChildAt(i) as ImageView
                star.setImageResource(
                    if (i < score) R.drawable.ic_score_select else R.drawable.ic_score_unselect
                )
            }
        }
    }

    /**
     * Holds the cell's root together with the two child views that change on bind.
     */
    class ScoreItemView(
        val root: View,
        val numberView: TextView,
        val starRow: LinearLayout
    )

    // Adds top spacing to every row except the first
    class ScoreItemDecoration(
        private val spanCount: Int,
        private val verticalSpace: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Views with no adapter position get zero offsets.
            if (position == RecyclerView.NO_POSITION) return
            // With 6 columns, positions 0 to 5 get no top space, and position 6, the first item of
            // the second row, does.
            if (position >= spanCount) {
                outRect.top = verticalSpace
            }
        }
    }

}
