/*
 * Turns per-state drawables into a StateListDrawable in one of two ways: fixed pressed, disabled,
 * selected and checked slots plus a fallback, or caller-supplied parallel arrays. Setters return
 * the builder so calls chain. Each build call creates a new drawable from the current fields, and
 * the two paths read separate fields.
 */
package com.baijiayun.bjyutils.drawable

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet

@Suppress("unused")
class StateListDrawableBuilder {

    private var checked: Drawable? = null
    private var disabled: Drawable? = null
    private var pressed: Drawable? = null
    private var selected: Drawable? = null
    /**
     * Fallback that build shows for any state; it is transparent unless normal is called.
     */
    private var normal: Drawable = ColorDrawable(Color.TRANSPARENT)
    private var states: Array<IntArray>? = null
    private var stateDrawables: Array<Drawable>? = null

    /**
     * StateListDrawable uses the first added entry whose states match, so this order sets
     * priority: a view that is both pressed and selected shows the pressed drawable. Null slots
     * are skipped, and the wildcard entry goes last so it only catches what matches nothing
     * earlier.
     */
    private fun setupStateListDrawable(stateListDrawable: StateListDrawable) {
        pressed?.let {
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), it)
        }
        disabled?.let {
            stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), it)
        }
        selected?.let {
            stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), it)
        }
        checked?.let {
            stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), it)
        }
        stateListDrawable.addState(StateSet.WILD_CARD, normal)
    }

    fun build(): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        setupStateListDrawable(stateListDrawable)
        return stateListDrawable
    }

    fun checked(checked: Drawable?): StateListDrawableBuilder {
        this.checked = checked
        return this
    }

    fun disabled(disabled: Drawable?): StateListDrawableBuilder {
        this.disabled = disabled
        return this
    }

    /**
     * Reads only the arrays from multiState and ignores normal and the slots; with no arrays set,
     * the result has no states.
     */
    fun multiBuild(): StateListDrawable {
        return StateListDrawable().also { stateListDrawable ->
            states?.forEachIndexed { index, state ->
                stateListDrawable.addState(state, stateDrawables?.get(index))
            }
        }
    }

    fun multiState(states: Array<IntArray>, drawables: Array<Drawable>): StateListDrawableBuilder {
        // Arrays of unequal length are ignored and any earlier pair is kept, so the index lookup
        // in multiBuild stays in range.
        if (states.size == drawables.size) {
            this.states = states
            this.stateDrawables = drawables
        }
        return this
    }

    fun normal(normal: Drawable): StateListDrawableBuilder {
        this.normal = normal
        return this
    }

    fun pressed(pressed: Drawable?): StateListDrawableBuilder {
        this.pressed = pressed
        return this
    }

    fun selected(selected: Drawable?): StateListDrawableBuilder {
        this.selected = selected
        return this
    }
}
