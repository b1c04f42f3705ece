/*
 * Top bar of the replay player. init sets full-width layout params and registers the back and
 * right containers with the base class. It also fills the base fields title, leftView and
 * rightView, sizes the back icon and sends back clicks to the shared operate listener. topLeftView
 * and topRightView are shown only in landscape, both at init and after each configuration change.
 */
package com.sydetra.component.player.ui.control.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.sydetra.component.player.R
import com.sydetra.component.player.databinding.LayoutViewTopBinding
import com.sydetra.component.player.ui.control.base.BaseTopView
import com.sydetra.component.player.ui.utils.DensityUtils

/**
 * 回放-顶部面板
 */
class ReplayTopView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BaseTopView(context, attrs, defStyleAttr) {

    private val binding: LayoutViewTopBinding =
            LayoutViewTopBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true)

    public override fun init() {

        val layoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        setLayoutParams(layoutParams)

        // Registers the back and right containers with the base class, which works with them
        // through these setters.
        setLeftLayout(binding.topViewBack)
        setRightLayout(binding.topViewRight)

        // Hands the bound views to base-class fields so base logic can update the title and side
        // views.
        title = binding.topViewTitle
        leftView = binding.topLeftView
        rightView = binding.topRightView

        binding.topViewBackImg.setImageResource(R.drawable.video_back)
        val anImg50Layout =
                binding.topViewBackImg.layoutParams as LinearLayout.LayoutParams
        // Fixes the back icon at 32 by 20 dp, converted to pixels.
        anImg50Layout.width = DensityUtils.dip2px(context, 32)
        anImg50Layout.height = DensityUtils.dip2px(context, 20)
        binding.topViewBackImg.layoutParams = anImg50Layout

        binding.topViewBack.setOnClickListener {
            // Does nothing when no operate listener is set.
            mOnOperateListener?.onBackClick()
        }

        val orientation = resources.configuration.orientation
        // Applies the same orientation rule as onConfigurationChanged so the bar is correct before
        // any rotation happens.
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.topLeftView.visibility = View.VISIBLE
                binding.topRightView.visibility = View.VISIBLE
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.topLeftView.visibility = View.GONE
                binding.topRightView.visibility = View.GONE
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {//横屏
                binding.topLeftView.visibility = View.VISIBLE
                binding.topRightView.visibility = View.VISIBLE
            }
            Configuration.ORIENTATION_PORTRAIT -> {//竖屏
                binding.topLeftView.visibility = View.GONE
                binding.topRightView.visibility = View.GONE
            }
        }
    }
}
