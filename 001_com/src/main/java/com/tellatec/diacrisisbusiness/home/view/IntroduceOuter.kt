/*
 * Builds a framed card from the introduce_ixnoria_training_outer layout holding a title and a left
 * and a right image. Every constructor calls initViews. It inflates the layout attached to this
 * view, binds the lateinit fields and then rounds both images' corners. The binding must come
 * first because applyIconSize reads img1 and img2. Callers then set the title and load each image
 * by URL with its own click listener.
 */
package com.tellatec.diacrisisbusiness.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tellatec.diacrisisbusiness.R
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadAny
import com.tellatec.helper.toPixels

class IntroduceOuter : FrameLayout {

    lateinit var tvTitle: TextView

    lateinit var img1: ImageView
    lateinit var img2: ImageView

    constructor(context: Context?) : super(context!!) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context!!, attrs, defStyleAttr) {
        initViews()
    }

    fun applyIconSize() {
        ViewOutlineUtil.setRoundCorners(img1, iconSize)
        ViewOutlineUtil.setRoundCorners(img2, iconSize)
    }

    fun initViews() {
        // With attachToRoot true, inflate returns this view itself, so the findViewById calls
        // search the newly added children.
        val innerView: View = LayoutInflater.from(context).inflate(
            R.layout.introduce_ixnoria_training_outer,
            this,
            true
        )
        tvTitle = innerView.findViewById(R.id.holder6)
        img1 = innerView.findViewById(R.id.iv_outer_left)
        img2 = innerView.findViewById(R.id.iv_outer_right)
        applyIconSize()
    }

    fun loadLeftImage(url: String, listener: OnClickListener?) {
        img1.loadAny(url)
        img1.setOnClickListener(listener)
    }

    fun loadRightImage(url: String, listener: OnClickListener?) {
        img2.loadAny(url)
        img2.setOnClickListener(listener)
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    companion object {
        private val iconSize = 14f.toPixels()
    }
}
