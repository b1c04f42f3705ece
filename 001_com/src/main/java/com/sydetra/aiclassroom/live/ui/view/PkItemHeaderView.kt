/*
 * Shows one side of a PK header: it inflates a left or right layout into itself, keeps references
 * to its points row, points text, breathing image and camera icon, and animates the points. The
 * left layout is inflated at construction, and setIsLeftSide swaps it, refreshing those references
 * and the camera click listener. fadeInTotalPoints fades the points row in and hands off to the
 * breathing image. The row is then faded out and its text reset through hideAndResetTotalPoints.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.enums.MediaViewState
import com.sydetra.aiclassroom.live.ui.view.LivePKBreathImage.Companion.startBreathing

class PkItemHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until a layout is inflated, and replaced on each side switch.
     */
    var totalPointsLayout: LinearLayout? = null
    var tvTotalPoints: TextView? = null
    var breathImage: LivePKBreathImage? = null
    var mIvCamera: MediaImageView? = null
    private var currentLayoutRes = 0

    /**
     * Kept so that each new camera view gets it after inflating; assigning it also applies it to
     * the current camera view.
     */
    var cameraClickListener: OnClickListener? = null
        set(value) {
            field = value
            mIvCamera?.setOnClickListener(value)
        }

    fun setCameraClickListener(listener: (View) -> Unit) {
        cameraClickListener = OnClickListener(listener)
    }

    private var isLeftSide: Boolean = true

    fun setIsLeftSide(isLeft: Boolean) {
        if (isLeftSide == isLeft) return
        isLeftSide = isLeft
        inflateLayout(isLeft)
    }

    init {
        inflateLayout(isLeftSide)
    }

    private fun inflateLayout(isLeft: Boolean) {
        val layoutResId = if (isLeft) {
            R.layout.ds_view_pk_item_header_left
        } else {
            R.layout.ds_view_pk_item_header_right
        }

        // Zero means nothing has been inflated yet; only a different, earlier layout is cleared.
        if (currentLayoutRes != 0 && currentLayoutRes != layoutResId) {
            removeAllViews()
        }

        // Inflates on a side change, or when the same layout is wanted but the children were
        // removed.
        if (currentLayoutRes != layoutResId || childCount == 0) {
            LayoutInflater.from(context).inflate(layoutResId, this, true)
            currentLayoutRes = layoutResId

            totalPointsLayout = findViewById(R.id.mViewTotalPoints)
            tvTotalPoints = findViewById(R.id.mTvTotalPoints)
            breathImage = findViewById(R.id.pk_breath_img)
            mIvCamera = findViewById(R.id.iv_pk_student_camera)

            cameraClickListener?.let { mIvCamera?.setOnClickListener(it) }
        }
    }

    fun fadeInTotalPoints(
        layout: LinearLayout,
        image: LivePKBreathImage,
        pointsText: TextView,
    ) {
        // Stops any running fade and breathing and restores the image scale, so repeated calls
        // start from a clean state.
        layout.animate().cancel()
        image.running = false
        image.animator?.cancel()
        image.animator = null
        image.scaleX = 1f
        image.scaleY = 1f

        layout.alpha = 0f
        layout.visibility = View.VISIBLE

        layout.animate()
            .alpha(1f)
            .setDuration(500)
            .withEndAction {
                playScoreAnimation(image, layout, pointsText, this)
            }
            .start()
    }

    /**
     * 5 gives "+5", 0 gives "+0", -3 gives "-3".
     */
    fun formatScore(score: Int) = if (score >= 0) "+$score" else "$score"

    fun updateCamera(state: Int, disableIconChange: Boolean, disable: Boolean) {
        mIvCamera ?: return

        // True picks the disabled icon, otherwise the closed-camera icon; it is assigned before
        // applyDisabled and changeState run.
        val disableIcon = if (disableIconChange) {
            R.drawable.ds_icon_pk_item_camera_disabled
        } else {
            R.drawable.ds_icon_pk_item_camera_close
        }

        mIvCamera?.apply {
            disableResId = disableIcon
            applyDisabled(disable)
            changeState(state)
        }
    }

    fun setCameraStateChangedListener(listener: ((old: MediaViewState, new: MediaViewState) -> Unit)?) {
        // The listener is not stored, so a camera view inflated by a later side switch does not
        // get it.
        mIvCamera?.setOnStateChangedListener(listener)
    }

    fun hideAndResetTotalPoints(layout: View, image: LivePKBreathImage) {
        layout.animate().cancel()
        layout.alpha = 0f
        layout.visibility = View.GONE
        image.running = false
        image.animator?.cancel()
        image.animator = null
        image.scaleX = 1f
        image.scaleY = 1f
    }

    /**
     * The callback given to startBreathing fades the row out over 500 ms, then writes "+0" and
     * hides and resets the row and the image.
     */
    private fun PkItemHeaderView.playScoreAnimation(
        breathImage: LivePKBreathImage,
        totalPoints: View,
        tvTotalPoints: TextView,
        view: PkItemHeaderView,
    ) {
        breathImage.startBreathing {
            totalPoints.animate()
                .alpha(0f)
                .setDuration(500)
                .withEndAction {
                    tvTotalPoints.text = view.formatScore(INITIAL_SCORE)
                    hideAndResetTotalPoints(totalPoints, breathImage)
                }
                .start()
        }
    }

    companion object {
        const val INITIAL_SCORE = 0
    }
}
