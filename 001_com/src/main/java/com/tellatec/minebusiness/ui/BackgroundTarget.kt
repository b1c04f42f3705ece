/*
 * Glide target that sets the loaded drawable as the view's background instead of an image,
 * ignoring the transition.
 */
package com.tellatec.minebusiness.ui

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition

class BackgroundTarget(private val view: View) :
    ViewTarget<View, Drawable>(view) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }
}
