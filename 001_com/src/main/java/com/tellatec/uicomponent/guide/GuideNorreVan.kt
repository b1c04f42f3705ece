/*
 * Shows a one-step guide overlay from guide_throw_screen_view that closes from its button. A tap
 * on the button passes "is_click" to GuideSpHelper.resetNorreVanShown and then sets this view to
 * GONE. The root's empty click listener takes up taps so they don't reach views underneath. The
 * three constructors repeat the same inflate-and-wire steps, so any edit must go into each of
 * them.
 */
package com.tellatec.uicomponent.guide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.guide.GuideSpHelper
import com.tellatec.uicomponent.R

class GuideNorreVan : FrameLayout {

    constructor(context: Context) : super(context) {
        // With a null parent the layout's root params are ignored, and addView gives the layout
        // FrameLayout's default MATCH_PARENT size.
        val view = LayoutInflater.from(context).inflate(R.layout.guide_throw_screen_view, null)

        view.findViewById<TextView>(R.id.guide_iv_button).setOnClickListener {
            GuideSpHelper.resetNorreVanShown("is_click")
            // GONE also removes the overlay from layout, and nothing here makes it visible again.
            visibility = View.GONE
        }
        view.findViewById<RelativeLayout>(R.id.guide_rl_root).setOnClickListener {
            // 防止穿透点击
        }

        addView(view)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val view = LayoutInflater.from(context).inflate(R.layout.guide_throw_screen_view, null)

        view.findViewById<TextView>(R.id.guide_iv_button).setOnClickListener {
            GuideSpHelper.resetNorreVanShown("is_click")
            visibility = View.GONE
        }
        view.findViewById<RelativeLayout>(R.id.guide_rl_root).setOnClickListener {
            // 防止穿透点击
        }

        addView(view)
    }

    constructor(context: Context, attributeSet: AttributeSet, def: Int) : super(
        context,
        attributeSet,
        def
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.guide_throw_screen_view, null)

        view.findViewById<TextView>(R.id.guide_iv_button).setOnClickListener {
            GuideSpHelper.resetNorreVanShown("is_click")
            visibility = View.GONE
        }
        view.findViewById<RelativeLayout>(R.id.guide_rl_root).setOnClickListener {
            // 防止穿透点击
        }

        addView(view)
    }
}
