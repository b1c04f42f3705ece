/*
 * Builds a framed card from the introduce_ixnoria_training_inner layout with a title and three
 * images at left, top and bottom. Each constructor runs initViews. It inflates the layout into
 * this view, binds the four lateinit fields and rounds the image corners, so the fields are set
 * once construction finishes. Callers then fill the card through setTitle and the three load
 * methods. Each load method loads a URL into one image and attaches that image's click listener.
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

class IntroduceInner : FrameLayout {

    lateinit var tvTitle: TextView

    lateinit var img1: ImageView
    lateinit var img2: ImageView
    lateinit var img3: ImageView

    /**
     * A null context fails at the !! before the view exists. All three constructors share this
     * rule and end by calling initViews.
     */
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
        ViewOutlineUtil.setRoundCorners(img3, iconSize)
    }

    fun initViews() {
        val innerView: View = LayoutInflater.from(context).inflate(
            R.layout.introduce_ixnoria_training_inner,
            this,
            true
        )
        tvTitle = innerView.findViewById(R.id.holder1)
        img1 = innerView.findViewById(R.id.iv_inner_left)
        img2 = innerView.findViewById(R.id.iv_inner_top)
        img3 = innerView.findViewById(R.id.iv_inner_bottom)
        // This must follow the bindings because applyIconSize reads img1 to img3.
        applyIconSize()
    }

    fun loadLeftImage(url: String, listener: OnClickListener?) {
        img1.loadAny(url)
        img1.setOnClickListener(listener)
    }

    fun loadTopImage(url: String, listener: OnClickListener?) {
        img2.loadAny(url)
        img2.setOnClickListener(listener)
    }

    fun loadBottomImage(url: String, listener: OnClickListener?) {
        img3.loadAny(url)
        img3.setOnClickListener(listener)
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    companion object {
        /**
         * Computed once from 14f by toPixels when the companion is first used, and shared by every
         * instance as the corner radius.
         */
        private val iconSize = 14f.toPixels()
    }
}
