/*
 * Left panel of the replay player: it holds a screen-lock button and a placeholder view. The lock
 * button flips the base class's isLocked flag and publishes State 1 (locked) or State 2 (unlocked)
 * through the default state manager. The placeholder is shown in landscape and hidden in portrait,
 * both in init and on each configuration change. onFullScreenClick can also toggle it until the
 * next orientation change.
 */
package com.sydetra.component.player.ui.control.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.sydetra.component.player.R
import com.sydetra.component.player.databinding.LayoutViewLeftBinding
import com.sydetra.component.player.ui.control.base.BaseLeftView
import com.sydetra.component.player.ui.state.State
import com.sydetra.component.player.ui.state.StateManagerFactory
import com.sydetra.component.player.ui.utils.DensityUtils

/**
 * 回放-左面板
 */
class ReplayLeftView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BaseLeftView(context, attrs, defStyleAttr), View.OnClickListener {

    // Inflated straight into this view, so the lock button and placeholder are children as soon as
    // the object exists.
    private val binding: LayoutViewLeftBinding =
            LayoutViewLeftBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true)

    public override fun init() {
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(layoutParams)
        orientation = VERTICAL

        binding.leftViewLock.setOnClickListener(this)

        // Resizes the lock button to 50 dp square, converted to pixels for the current screen.
        val l50Layout = binding.leftViewLock.layoutParams as? LinearLayout.LayoutParams
        l50Layout?.width = DensityUtils.dip2px(context, 50)
        l50Layout?.height = DensityUtils.dip2px(context, 50)
        binding.leftViewLock.layoutParams = l50Layout
        binding.leftViewLock.setImageResource(R.drawable.ic_lock_open1)

        // Orientations other than landscape and portrait leave the placeholder as inflated.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> binding.leftViewPlaceholder.visibility = VISIBLE
            Configuration.ORIENTATION_PORTRAIT -> binding.leftViewPlaceholder.visibility = GONE
        }
    }

    override fun onClick(v: View?) {
        // This listener is registered only on the lock button, so v is not checked.
        isLocked = !isLocked
        StateManagerFactory.getDefaultManager().setState(
                State(if (isLocked) 1 else 2))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        when (newConfig.orientation) { // 横竖屏切换, 控制左侧面板显示\隐藏
            Configuration.ORIENTATION_LANDSCAPE -> // 横屏
                binding.leftViewPlaceholder.visibility = VISIBLE
            Configuration.ORIENTATION_PORTRAIT -> // 竖屏
                binding.leftViewPlaceholder.visibility = GONE
        }
    }

    fun onFullScreenClick() {
        // Tracks the base flag mIsWholeScreen, not the orientation, so the two can disagree until
        // the next configuration change resets the placeholder.
        mIsWholeScreen = !mIsWholeScreen
        binding.leftViewPlaceholder.visibility = if (mIsWholeScreen) VISIBLE else GONE
    }

    fun getLockView(): ImageView {
        return binding.leftViewLock
    }
}
