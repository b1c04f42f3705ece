package com.tellatec.livenew.im.extensions

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.lifecycle.getLifecycleScopeOf
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope of a classroom view: that of the lifecycle owner the view is shown in, or,
 * before it is attached, that of its activity. Work launched in it ends with that lifecycle.
 */
fun View.lifecycleScope(): CoroutineScope =
    findViewTreeLifecycleOwner()?.lifecycleScope ?: context.getLifecycleScopeOf()

val View.scope: CoroutineScope
    get() = lifecycleScope()

fun viewScope(view: View): CoroutineScope = view.lifecycleScope()
