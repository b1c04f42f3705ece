package com.tellatec.minebusiness.ui

import android.graphics.drawable.Drawable
import android.view.View
import p1.j_2
import q1.b_2

class BackgroundTarget(private val view: View) :
    j_2<View, Drawable>(view) {
    /**
     * The loaded drawable becomes the view's background, so this target works for any View.
     */
    override fun b(resource: Drawable, transition: b_2<in Drawable>?) {
        view.background = resource
    }
}
