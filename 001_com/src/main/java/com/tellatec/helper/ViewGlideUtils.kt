/*
 * Static entry points that forward each call to an ImageView or View extension function, so
 * callers without the extension syntax can reach them.
 */
package com.tellatec.helper

import android.view.View
import android.widget.ImageView

object ViewGlideUtils {

    /**
     * Uses center crop, radius 10, and the background change from loadCenterCropWithBackground.
     */
    fun loadImage(img: ImageView, url: String?) {
        img.loadCenterCropWithBackground(url)
    }

    fun loadResource(img: ImageView, resId: Int?) {
        img.loadResourceId(resId)
    }

    fun loadImageWithOptions(img: ImageView, url: String?) {
        img.loadWithOptions(url)
    }

    fun loadGifResource(img: ImageView, resId: Int?) {
        img.loadGifResource(resId)
    }

    fun loadGif(img: ImageView, url: String?) {
        img.loadGif(url)
    }

    fun resetView(img: View) {
        img.setCircleClip()
    }
}
