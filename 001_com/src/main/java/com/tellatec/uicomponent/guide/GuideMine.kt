/*
 * Shows a full-screen guide overlay that moves through four drawables, one per tap on its button,
 * and then records the guide as seen and hides itself. Each constructor inflates the same layout
 * and passes that layout's background ImageView to showNextImage from the button's click listener.
 * The only state is count, which indexes imageIds and changes only in showNextImage.
 */
package com.tellatec.uicomponent.guide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.guide.GuideSpHelper
import com.tellatec.uicomponent.R

class GuideMine : FrameLayout {

    /**
     * Index into imageIds. It starts at 0 and showNextImage increments it before reading, so no
     * code here ever sets imageIds[0].
     */
    var count = 0
    var imageIds = arrayListOf(
        R.drawable.guide_mine1,
        R.drawable.guide_mine2,
        R.drawable.guide_mine3,
        R.drawable.guide_mine4
    )

    constructor(context: Context) : super(context) {
        // With a null parent the layout's own root params are dropped, and addView then applies
        // FrameLayout's default MATCH_PARENT by MATCH_PARENT params.
        val view = LayoutInflater.from(context).inflate(R.layout.guide_mine_view, null)

        val ivBg = view.findViewById<ImageView>(R.id.guide_iv_bg)
        view.findViewById<TextView>(R.id.guide_iv_button).setOnClickListener {
            this.showNextImage(ivBg)
        }
        view.findViewById<RelativeLayout>(R.id.guide_rl_root).setOnClickListener {
            // 防止穿透点击
        }

        addView(view)
    }

    /**
     * Repeats the single-argument setup, so a change to the wiring must be made in all three
     * constructors.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val view = LayoutInflater.from(context).inflate(R.layout.guide_mine_view, null)

        val ivBg = view.findViewById<ImageView>(R.id.guide_iv_bg)
        view.findViewById<TextView>(R.id.guide_iv_button).setOnClickListener {
            this.showNextImage(ivBg)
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
        val view = LayoutInflater.from(context).inflate(R.layout.guide_mine_view, null)

        val ivBg = view.findViewById<ImageView>(R.id.guide_iv_bg)
        view.findViewById<TextView>(R.id.guide_iv_button).setOnClickListener {
            this.showNextImage(ivBg)
        }
        view.findViewById<RelativeLayout>(R.id.guide_rl_root).setOnClickListener {
            // 防止穿透点击
        }

        addView(view)
    }

    /**
     * With four ids, taps one to three show indexes 1, 2 and 3. The fourth tap makes count 4,
     * which reaches the size, so the key goes to GuideSpHelper and the view is hidden instead of
     * reading past the end.
     */
    fun showNextImage(ivBg: ImageView) {
        count++
        if (count >= imageIds.size) {
            GuideSpHelper.resetNorreVanShown("is_show_mine_guide")
            visibility = View.GONE
            return
        }
        val id = imageIds[count]
        ivBg.setImageResource(id)
    }
}
