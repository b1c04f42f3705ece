/*
 * Callback contract for being told when an animation starts and ends.
 */
package com.tellatec.videobusiness.view

interface AnimationOnListener {
    fun onAnimationStart()
    fun onAnimationEnd()
}
