/*
 * Shows a four-step guide overlay that dims this whole view and clears a rounded hole over a
 * target view chosen by the current step, with one guide image placed beside that hole. setup
 * stores the target views, resets to step 0 and registers a global layout listener that redraws
 * and repositions on every layout pass. getCurrentHighlightFrame is shared by onDraw and
 * updateLayout, so the hole and the image placement always come from the same rectangle. A tap
 * inside the image calls advance, which fades the image out, moves to the next step and notifies
 * the listener. It then swaps the drawable, repositions the image and fades it back in, and on the
 * last step it reports completion instead.
 */
package com.tellatec.talnonor.mimemex.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.tellatec.commonservice.DebouncedClickListener
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.toPixels
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ViewMimeMexGuideBinding

class GuideMimeMexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * These are computed once, when the companion object is first used, and are shared by all
         * instances; the 20f in onDraw is not converted this way.
         */
        val HIGHLIGHT_PADDING = 1f.toPixels().toFloat()
        val CORNER_RADIUS = 12f.toPixels().toFloat()
        val ROUND_CORNER_RADIUS = 90f.toPixels().toFloat()
        val EDGE_MARGIN = 20f.toPixels().toFloat()
        val IMAGE_GAP = 12f.toPixels().toFloat()
    }

    /**
     * The inflated children are added directly to this FrameLayout, and updateLayout relies on
     * that when it casts mImageView's params to FrameLayout.LayoutParams.
     */
    private val binding = ViewMimeMexGuideBinding.inflate(LayoutInflater.from(context), this)

    /**
     * When this is null, steps still advance, but nothing outside this view hears about step
     * changes or completion.
     */
    var onGuideListener: OnGuideListener? = null
    /**
     * Selects the image, the highlight target and the placement branch; only advance increments it
     * and only setup resets it to 0.
     */
    private var currentStep = 0
    /**
     * Keys must match the step indices; a step without an entry keeps showing the previous
     * drawable.
     */
    private val imageResources = mapOf(
        0 to R.drawable.icon_talk_show_guide_1,
        1 to R.drawable.icon_talk_show_guide_2,
        2 to R.drawable.icon_talk_show_guide_3,
        3 to R.drawable.icon_talk_show_guide_4
    )

    /**
     * These views are never measured here; their on-screen positions are read again on every draw
     * and layout, so the overlay follows them if they move.
     */
    private var readSwitchView: View? = null
    private var subtitleView: View? = null
    private var ballView: View? = null
    private var boxView: View? = null

    /**
     * advance stops incrementing at stepCount - 1, so currentStep stays within 0..3.
     */
    private val stepCount = 4
    /**
     * Fires on every global layout of the tree, keeping the hole and the image aligned after
     * targets resize or scroll.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        invalidate()
        updateLayout()
    }

    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // 255 * 0.8 truncates to an alpha of 204.
        color = Color.argb((255 * 0.8).toInt(), 0, 0, 0)
        style = Paint.Style.FILL
    }

    init {
        // A FrameLayout skips onDraw by default; without this call the dimmed overlay would never
        // be painted.
        setWillNotDraw(false)
        setBackgroundColor(Color.TRANSPARENT)
        // Clicks reach the image only through performClick in onTouchEvent, because
        // onInterceptTouchEvent takes every touch away from the children.
        binding.mImageView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                advance()
            }
        })
    }

    /**
     * Converts a target's screen position to this view's local coordinates by subtracting this
     * view's own screen position. For example, a 200x80 target at screen (100, 400) with this view
     * at (0, 50) gives RectF(100, 350, 300, 430). A missing target yields an empty RectF, and
     * callers treat zero width or height as having no target.
     */
    private fun getCurrentHighlightFrame(): RectF {
        val screen = IntArray(2).also { this.getLocationOnScreen(it) }
        return when (currentStep) {
            0 -> {
                var rect = ballView?.let {
                    val temp = IntArray(2).also { loc -> it.getLocationOnScreen(loc) }
                    RectF((temp[0] - screen[0]).toFloat(), (temp[1] - screen[1]).toFloat(), (temp[0] - screen[0] + it.width).toFloat(), (temp[1] - screen[1] + it.height).toFloat())
                } ?: RectF()
                val switchRect = readSwitchView?.let {
                    val temp = IntArray(2).also { loc -> it.getLocationOnScreen(loc) }
                    RectF((temp[0] - screen[0]).toFloat(), (temp[1] - screen[1]).toFloat(), (temp[0] - screen[0] + it.width).toFloat(), (temp[1] - screen[1] + it.height).toFloat())
                } ?: RectF()

                // Union of both views when both are laid out, otherwise whichever one is usable
                if (rect.width() > 0 && rect.height() > 0 && switchRect.width() > 0 && switchRect.height() > 0) {
                    // For example, a ball at (40, 300, 120, 380) and a switch at (200, 310, 260,
                    // 350) give the union (40, 300, 260, 380).
                    RectF(
                        minOf(rect.left, switchRect.left),
                        minOf(rect.top, switchRect.top),
                        maxOf(rect.right, switchRect.right),
                        maxOf(rect.bottom, switchRect.bottom)
                    )
                } else if (rect.width() > 0 && rect.height() > 0) {
                    rect
                } else {
                    // This may also be empty when neither view is laid out, and callers then fall
                    // back to centering the image.
                    switchRect
                }
            }
            // boxView is used when present; otherwise the subtitle view is the target.
            1 -> {
                (boxView ?: subtitleView)?.let {
                    val temp = IntArray(2).also { loc -> it.getLocationOnScreen(loc) }
                    RectF((temp[0] - screen[0]).toFloat(), (temp[1] - screen[1]).toFloat(), (temp[0] - screen[0] + it.width).toFloat(), (temp[1] - screen[1] + it.height).toFloat())
                } ?: RectF()
            }
            // Both steps cut the same hole; updateLayout places the image a quarter of the way
            // down it on step 2 and three quarters on step 3.
            2, 3 -> {
                subtitleView?.let {
                    val temp = IntArray(2).also { loc -> it.getLocationOnScreen(loc) }
                    RectF((temp[0] - screen[0]).toFloat(), (temp[1] - screen[1]).toFloat(), (temp[0] - screen[0] + it.width).toFloat(), (temp[1] - screen[1] + it.height).toFloat())
                } ?: RectF()
            }
            else -> RectF()
        }
    }

    /**
     * Returns this so calls can be chained. The listener is removed first so that repeated setup
     * calls never register it twice; the try block absorbs the exception an observer that is no
     * longer alive can throw.
     */
    fun setup(
        readSwitchView: View,
        subtitleView: View,
        ballView: View?,
        boxView: View?
    ): GuideMimeMexView {
        try {
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        } catch (_: Exception) {
        }
        this.readSwitchView = readSwitchView
        this.subtitleView = subtitleView
        this.ballView = ballView
        this.boxView = boxView
        currentStep = 0
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // If this view is not laid out yet, the placement done here uses zero sizes, and the
        // layout listener repeats it once real sizes exist.
        updateImage()
        ViewOutlineUtil.setVisible(this)
        return this
    }

    /**
     * Fades the whole overlay out over 250 ms and removes it from its parent at the end; removal
     * triggers onDetachedFromWindow, which unregisters the layout listener. onGuideComplete is not
     * called from here.
     */
    fun dismiss() {
        animate()
            .alpha(0f)
            .setDuration(250)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    (parent as? ViewGroup)?.removeView(this@GuideMimeMexView)
                }
            })
            .start()
    }

    fun advance() {
        // On step 3 the condition fails, so the final tap only reports completion and leaves the
        // overlay showing.
        if (currentStep < stepCount - 1) {
            val view = binding.mImageView
            view.animate()
                .alpha(0f)
                .setDuration(250)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The step changes only after the fade-out ends, so draws during the fade
                        // still show the old hole; the listener receives the new index, 1 to 3.
                        currentStep++
                        onGuideListener?.onStepChanged(currentStep)
                        imageResources[currentStep]?.let {
                            view.setImageResource(it)
                        }
                        invalidate()
                        // The first post places the image after the new drawable's layout has been
                        // requested; the nested post starts the fade-in a frame later, so the
                        // image shows up already at its new spot.
                        view.post {
                            updateLayout()
                            view.post {
                                view.alpha = 0f
                                // setListener(null) is needed because a ViewPropertyAnimator keeps
                                // its listener across animations; without it, the end of this
                                // fade-in would run the step increment again.
                                view.animate()
                                    .alpha(1f)
                                    .setDuration(250)
                                    .setListener(null)
                                    .start()
                            }
                        }
                    }
                }).start()
        } else {
            onGuideListener?.onGuideComplete()
        }
    }

    /**
     * Measures the image with AT_MOST bounds to get its natural size, then sets gravity and
     * margins for the current step. Steps 0 and 1 anchor the image to the bottom so that it sits
     * above the hole, and steps 2 and 3 anchor it top-left so that it sits to the hole's left. Any
     * empty highlight centers the image instead.
     */
    fun updateLayout() {
        val highlight = getCurrentHighlightFrame()
        val containerW = width
        val containerH = height
        val widthSpec = MeasureSpec.makeMeasureSpec(containerW, MeasureSpec.AT_MOST)
        val heightSpec = MeasureSpec.makeMeasureSpec(containerH, MeasureSpec.AT_MOST)
        binding.mImageView.measure(widthSpec, heightSpec)
        val measuredW = binding.mImageView.measuredWidth
        val measuredH = binding.mImageView.measuredHeight

        when (currentStep) {
            0 -> {
                if (highlight.width() <= 0 || highlight.height() <= 0) {
                    val imageSize = binding.mImageView.layoutParams as FrameLayout.LayoutParams
                    imageSize.apply {
                        width = LayoutParams.WRAP_CONTENT
                        height = LayoutParams.WRAP_CONTENT
                        gravity = Gravity.CENTER
                        leftMargin = 0
                        topMargin = 0
                        bottomMargin = 0
                        binding.mImageView.layoutParams = this
                    }
                    return
                }
                val pad = HIGHLIGHT_PADDING
                val expandedHighlight = RectF(
                    highlight.left - pad,
                    highlight.top - pad,
                    highlight.right + pad, // widen by pad on both sides
                    highlight.bottom + pad // extend by pad below
                )
                // Center the image above the ball when it exists, otherwise above the highlight
                val ballCenterX = ballView?.let { ball ->
                    val ballScreen = IntArray(2)
                    // The ball's horizontal center in local coordinates, found the same way
                    // getCurrentHighlightFrame converts positions.
                    ball.getLocationOnScreen(ballScreen)
                    val screen = IntArray(2).also { screen -> this.getLocationOnScreen(screen) }
                    ballScreen[0] - screen[0] + ball.width / 2f
                } ?: expandedHighlight.centerX()
                // Clamped to [EDGE_MARGIN, containerW - measuredW - EDGE_MARGIN], then floored at
                // 0. For example, with containerW 1080, measuredW 600, EDGE_MARGIN 60 and a ball
                // center at 900, the start value 600 is clamped to 420. The final floor matters
                // when the image is wider than the container minus both margins, because the upper
                // bound then goes negative.
                val nx = (ballCenterX - (measuredW / 2f)).coerceAtLeast(EDGE_MARGIN)
                    .coerceAtMost((containerW - measuredW - EDGE_MARGIN)).coerceAtLeast(0f)
                // The bottom margin equals the distance from the hole's top to the container's
                // bottom plus IMAGE_GAP, so the image's bottom edge sits IMAGE_GAP above the hole.
                // For example, with containerH 2000, a hole top of 1500 and a gap of 36, the
                // margin is 536 and the image ends at y = 1464.
                val spaceBelow = containerH - expandedHighlight.top
                val params = binding.mImageView.layoutParams as FrameLayout.LayoutParams
                params.apply {
                    width = LayoutParams.WRAP_CONTENT
                    height = LayoutParams.WRAP_CONTENT
                    gravity = Gravity.START or Gravity.BOTTOM
                    leftMargin = nx.toInt()
                    topMargin = 0
                    bottomMargin = (spaceBelow + IMAGE_GAP).toInt()
                    binding.mImageView.layoutParams = this
                }
            }
            1 -> {
                if (highlight.width() <= 0 || highlight.height() <= 0) {
                    val imageSize = binding.mImageView.layoutParams as FrameLayout.LayoutParams
                    imageSize.apply {
                        width = LayoutParams.WRAP_CONTENT
                        height = LayoutParams.WRAP_CONTENT
                        gravity = Gravity.CENTER
                        leftMargin = 0
                        topMargin = 0
                        bottomMargin = 0
                        binding.mImageView.layoutParams = this
                    }
                    return
                }
                val pad = HIGHLIGHT_PADDING
                val expandedHighlight = RectF(
                    highlight.left - pad,
                    highlight.top - pad,
                    highlight.right + pad, // widen by pad on both sides
                    highlight.bottom + pad // extend by pad below
                )
                val spaceBelow = containerH - expandedHighlight.top
                // The same clamping as step 0, but centered on the highlight itself, since no ball
                // is involved.
                val nx = (expandedHighlight.centerX() - measuredW / 2f).coerceAtLeast(EDGE_MARGIN)
                    .coerceAtMost(containerW - measuredW - EDGE_MARGIN).coerceAtLeast(0f)
                val params = binding.mImageView.layoutParams as FrameLayout.LayoutParams
                params.apply {
                    width = LayoutParams.WRAP_CONTENT
                    height = LayoutParams.WRAP_CONTENT
                    gravity = Gravity.START or Gravity.BOTTOM
                    leftMargin = nx.toInt()
                    topMargin = 0
                    bottomMargin = (spaceBelow + IMAGE_GAP).toInt()
                    binding.mImageView.layoutParams = this
                }
            }
            2 -> {
                if (highlight.width() <= 0 || highlight.height() <= 0) {
                    val imageSize = binding.mImageView.layoutParams as FrameLayout.LayoutParams
                    imageSize.apply {
                        width = LayoutParams.WRAP_CONTENT
                        height = LayoutParams.WRAP_CONTENT
                        gravity = Gravity.CENTER
                        leftMargin = 0
                        topMargin = 0
                        bottomMargin = 0
                        binding.mImageView.layoutParams = this
                    }
                    return
                }
                val pad = HIGHLIGHT_PADDING
                val expandedHighlight = RectF(
                    highlight.left - pad,
                    highlight.top - pad,
                    highlight.right + pad, // widen by pad on both sides
                    highlight.bottom + pad // extend by pad below
                )
                // The image's vertical center aims at one quarter of the way down the expanded
                // hole.
                val targetYT = expandedHighlight.top + expandedHighlight.height() / 4f
                val imageSize = binding.mImageView.layoutParams as FrameLayout.LayoutParams
                val leftgap = IMAGE_GAP
                // The image's right edge lands IMAGE_GAP to the left of the hole. The clamp has no
                // final floor, so when containerW - measuredW - EDGE_MARGIN falls below
                // EDGE_MARGIN, the upper bound wins and the result can be negative.
                val placeLeft = (expandedHighlight.left - measuredW - leftgap).toInt()
                val nx = placeLeft.coerceAtLeast(EDGE_MARGIN.toInt())
                    .coerceAtMost((containerW - measuredW - EDGE_MARGIN).toInt())
                // For example, a hole top of 1000 with height 400 gives a target of 1100, and a
                // 300-pixel image then gets a top of 950, kept within 0..containerH - measuredH.
                val ny = (targetYT - measuredH / 2f).toInt()
                    .coerceAtLeast(0)
                    .coerceAtMost(containerH - measuredH)
                imageSize.apply {
                    width = LayoutParams.WRAP_CONTENT
                    height = LayoutParams.WRAP_CONTENT
                    gravity = Gravity.START or Gravity.TOP
                    leftMargin = nx.toInt()
                    topMargin = ny.toInt()
                    bottomMargin = 0
                    binding.mImageView.layoutParams = this
                }
            }
            3 -> {
                if (highlight.width() <= 0 || highlight.height() <= 0) {
                    val imageSize = binding.mImageView.layoutParams as FrameLayout.LayoutParams
                    imageSize.apply {
                        width = LayoutParams.WRAP_CONTENT
                        height = LayoutParams.WRAP_CONTENT
                        gravity = Gravity.CENTER
                        leftMargin = 0
                        topMargin = 0
                        bottomMargin = 0
                        binding.mImageView.layoutParams = this
                    }
                    return
                }
                val pad = HIGHLIGHT_PADDING
                val expandedHighlight = RectF(
                    highlight.left - pad,
                    highlight.top - pad,
                    highlight.right + pad, // widen by pad on both sides
                    highlight.bottom + pad // extend by pad below
                )
                // The same as step 2, except the image centers three quarters of the way down the
                // hole.
                val targetYT = expandedHighlight.top + expandedHighlight.height() * 3 / 4f
                val imageSize = binding.mImageView.layoutParams as FrameLayout.LayoutParams
                val leftgap = IMAGE_GAP
                val placeLeft = (expandedHighlight.left - measuredW - leftgap).toInt()
                val nx = placeLeft.coerceAtLeast(EDGE_MARGIN.toInt())
                    .coerceAtMost((containerW - measuredW - EDGE_MARGIN).toInt())
                val ny = (targetYT - measuredH / 2f).toInt()
                    .coerceAtLeast(0)
                    .coerceAtMost(containerH - measuredH)
                imageSize.apply {
                    width = LayoutParams.WRAP_CONTENT
                    height = LayoutParams.WRAP_CONTENT
                    gravity = Gravity.START or Gravity.TOP
                    leftMargin = nx.toInt()
                    topMargin = ny.toInt()
                    bottomMargin = 0
                    binding.mImageView.layoutParams = this
                }
            }
            else -> {
                // Reached only if currentStep leaves 0..3, which advance does not allow.
                val imageSize = binding.mImageView.layoutParams as FrameLayout.LayoutParams
                imageSize.apply {
                    width = LayoutParams.WRAP_CONTENT
                    height = LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                    leftMargin = 0
                    topMargin = 0
                    bottomMargin = 0
                    binding.mImageView.layoutParams = this
                }
            }
        }
    }

    /**
     * Shows the drawable for the current step and redraws the hole; passing true leaves the image
     * where it is.
     */
    fun updateImage(skipPositionUpdate: Boolean = false) {
        imageResources[currentStep]?.let {
            binding.mImageView.setImageResource(it)
        }
        invalidate()
        if (!skipPositionUpdate) {
            updateLayout()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops layout callbacks once detached; calling setup again on a reattached view registers
        // the listener anew.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * A RectF and a PorterDuffXfermode are allocated on every frame.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width <= 0 || height <= 0) return
        val highlight = getCurrentHighlightFrame()
        // An offscreen layer makes the CLEAR draw erase only this overlay's pixels, so whatever
        // lies behind this view shows through the hole instead of being wiped.
        val reversed = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)
        if (highlight.width() > 0 && highlight.height() > 0) {
            var steppedHighlight: RectF
            // Every step but 1 grows the hole by HIGHLIGHT_PADDING. Step 1 shrinks it by 20 raw
            // pixels minus the padding on each side, so a 400-pixel-wide target leaves a hole 40 -
            // 2 × pad pixels narrower.
            if (currentStep != 1) {
                val pad = HIGHLIGHT_PADDING
                steppedHighlight = RectF(
                    highlight.left - pad,
                    highlight.top - pad,
                    highlight.right + pad,
                    highlight.bottom + pad
                )
            } else {
                val pad = HIGHLIGHT_PADDING
                val stepOffset = 20f
                steppedHighlight = RectF(
                    highlight.left - pad + stepOffset,
                    highlight.top - pad + stepOffset,
                    highlight.right + pad - stepOffset,
                    highlight.bottom + pad - stepOffset
                )
            }
            // Punch a transparent hole into the dimmed overlay
            overlayPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            // Steps 2 and 3 use the large radius, which gives the subtitle hole strongly rounded
            // ends.
            if (currentStep == 2 || currentStep == 3) {
                canvas.drawRoundRect(
                    steppedHighlight,
                    ROUND_CORNER_RADIUS,
                    ROUND_CORNER_RADIUS,
                    overlayPaint
                )
            } else {
                canvas.drawRoundRect(
                    steppedHighlight,
                    CORNER_RADIUS,
                    CORNER_RADIUS,
                    overlayPaint
                )
            }
            // overlayPaint is shared across frames, so the xfermode must be reset or the next
            // frame's overlay fill would clear instead of dim.
            overlayPaint.xfermode = null
        }
        // Restoring the layer composites the dimmed overlay, with its hole, onto the real canvas.
        canvas.restoreToCount(reversed)
    }

    /**
     * Every touch lands here, because onInterceptTouchEvent always returns true. An ACTION_UP
     * whose raw position falls inside the image's screen bounds triggers performClick and so
     * advance. Returning true consumes every gesture, including touches inside the hole, so
     * nothing beneath reacts.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val imageView = binding.mImageView
        val screen = IntArray(2).also { screen -> imageView.getLocationOnScreen(screen) }
        val screenLocation = IntArray(2)
        this.getLocationOnScreen(screenLocation)
        val localX = event.rawX - screen[0]
        val localY = event.rawY - screen[1]
        if (localX >= 0 && localX <= imageView.width && localY >= 0 && localY <= imageView.height) {
            if (event.action == MotionEvent.ACTION_UP) {
                imageView.performClick()
            }
        }
        return true
    }

    // Consume every touch so nothing below the guide reacts while it is shown
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    /**
     * onStepChanged receives the new step index after each fade-out, and onGuideComplete fires
     * when advance is called on the last step.
     */
    interface OnGuideListener {
        fun onStepChanged(step: Int)
        fun onGuideComplete()
    }
}
