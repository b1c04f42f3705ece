/*
 * Right panel of the replay player: it inflates its layout into itself at construction. init then
 * sizes it to wrap its content inside a RelativeLayout parent and stacks its children vertically.
 */
package com.sydetra.component.player.ui.control.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.sydetra.component.player.databinding.LayoutViewRightBinding
import com.sydetra.component.player.ui.control.base.BaseRightView

/**
 * 回放-右面板
 */
class ReplayRightView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BaseRightView(context, attrs, defStyleAttr) {

    private val binding: LayoutViewRightBinding =
            LayoutViewRightBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true)


    // Public so callers outside the base class can apply the layout params and orientation.
    public override fun init() {
        val layoutParams =RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(layoutParams)
        orientation = VERTICAL
    }

}
