/*
 * Base dialog fragment: a subclass inflates its view binding, and the window's size, offset,
 * gravity, dim and animation come from overridable hooks. onCreateView stores the binding from
 * createBinding. onStart applies the window hooks and, when isImmersive returns true, makes the
 * window edge-to-edge with the system bars hidden. The BACK key is consumed whenever outside-touch
 * cancelling is disabled.
 */
package com.tellatec.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 *    desc   : 基类声明周期Dialog
 */
abstract class BasisDialog<T : ViewBinding> : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: T

    /**
     * 是否可以点击外部取消弹窗
     */
    open fun isCancelableAndTouchOutside() = true

    /**
     * 设置弹窗的宽高
     */
    open fun setWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun setHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * 设置弹窗背景灰度 0 -> 1
     */
    open fun setDimAmount(): Float = 0.5f

    /**
     * 设置window属性
     */
    open fun setOffsetX(): Int = 0
    open fun setOffsetY(): Int = 0
    open fun windowAnimations(): Int = 0
    open fun setGravity(): Int = Gravity.CENTER

    /**
     * The root of the returned binding becomes the fragment's view.
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun initWindow() {
        dialog?.window?.apply {
            // A fully transparent window background leaves only the binding's layout visible
            // against the dim.
            setBackgroundDrawable(ColorDrawable(0x00000000))
            setGravity(setGravity())
            // The params are assigned back to the window because changes to the params object
            // apply only when they are set again.
            attributes = attributes?.apply {
                this.windowAnimations = windowAnimations()
                this.y = setOffsetY()
                this.x = setOffsetX()
                this.width = setWidth()
                this.height = setHeight()
                this.dimAmount = setDimAmount()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // This reads the fragment's isCancelable, which subclasses may override.
            it.setCancelable(isCancelable)
            it.setCanceledOnTouchOutside(isCancelableAndTouchOutside())
            //不可点击外部取消时，拦截返回键
            it.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    // Returning true consumes the key-up, so BACK never dismisses while outside
                    // cancelling is off. Returning false lets the dialog handle BACK normally.
                    return@setOnKeyListener !isCancelableAndTouchOutside()
                }
                return@setOnKeyListener false
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // The window exists by onStart, and the hooks are reapplied on every start.
        initWindow()
        if (isImmersive()) {
            immersiveWindow()
        }
    }

    /**
     * 是否沉浸式弹窗
     */
    open fun isImmersive(): Boolean = false

    private fun immersiveWindow() {
        dialog?.window?.also {
            // Cutout mode exists only from API 28. SHORT_EDGES lets content draw into the cutout
            // area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.attributes = it.attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
            //Enable edge to edge for the window
            WindowCompat.setDecorFitsSystemWindows(it, false)
            //Configure the behavior of the hidden system bars
            WindowInsetsControllerCompat(it, it.decorView).apply {
                //hide the status and navigation bars
                hide(WindowInsetsCompat.Type.systemBars())
                //bars appear with a swipe
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }


    open fun show(fragmentManager: FragmentManager) {
        // The class name is used as the tag, so every instance of a subclass shares one tag.
        super.show(fragmentManager, this::class.java.name)
    }
}
