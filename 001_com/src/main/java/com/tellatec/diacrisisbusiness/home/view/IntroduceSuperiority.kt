/*
 * Builds a framed card from the introduce_ixnoria_training_superiority layout with one title and
 * one icon. Construction always runs initViews. It inflates the layout into this view, binds the
 * icon to holder7 and the title to tv_title, then rounds the icon's corners. The radius is held in
 * the companion and shared by all instances. loadIcon fills the icon from a URL and sets its click
 * handler.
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

class IntroduceSuperiority : FrameLayout {

    lateinit var tvTitle: TextView
    lateinit var img1: ImageView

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

    fun initViews() {
        val innerView: View = LayoutInflater.from(context).inflate(
            R.layout.introduce_ixnoria_training_superiority,
            this,
            true
        )
        img1 = innerView.findViewById(R.id.holder7)
        tvTitle = innerView.findViewById(R.id.tv_title)

        applyIconSize()
    }

    /**
     * Loading the image and setting the listener are independent steps. Passing a null listener
     * replaces any earlier handler with none.
     */
    fun loadIcon(url: String, listener: OnClickListener?) {
        img1.loadAny(url)
        img1.setOnClickListener(listener)
    }

    fun applyIconSize() {
        ViewOutlineUtil.setRoundCorners(img1, iconSize)
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    companion object {
        private val iconSize = 14f.toPixels()
    }
}
