/*
 * Has Glide fetch and cache the image at this string's location ahead of display, skipping empty
 * strings.
 */
package com.tellatec.helper

import android.text.TextUtils
import com.bumptech.glide.Glide
import app.core.AppHolder as App

/**
 * 图片预加载
 */
fun String.preloadImage() {
    if (!TextUtils.isEmpty(this)) {
        val imagePath = this
        Glide.with(App.getInstance().app)
            .load(imagePath)
            .preload()
    }
}
