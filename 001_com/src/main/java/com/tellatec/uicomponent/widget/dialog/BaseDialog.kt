/*
 * Base for data-bound dialog fragments: onCreateView inflates layoutId into binding. Every onStart
 * re-applies window settings taken from overridable hooks (gravity, size, offsets, dim, animation,
 * outside touch, cancelability) and can also hide the system bars. A flag written in
 * onSaveInstanceState lets onViewStateRestored tell a restore after recreation apart from a first
 * show, and by default a restored dialog dismisses itself.
 */
package com.tellatec.uicomponent.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

abstract class BaseDialog<T : ViewDataBinding>(@LayoutRes val layoutId: Int) : DialogFragment() {

    lateinit var binding: T

    open fun isCancelableAndTouchOutside() = true

    open fun isCanceledOnTouchOutside() = true

    /**
     * 是否以沉浸式（隐藏系统栏）展示窗口
     */
    open fun isImmersive(): Boolean = false

    open fun setDimAmount(): Float = 0.5F

    abstract fun setGravity(): Int

    open fun setWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    open fun setHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    @StyleRes
    abstract fun windowAnimations(): Int

    open fun setOffsetY() = 0

    open fun setOffsetX() = 0

    /**
     * 页面被系统回收后恢复时，是否关闭dialog
     */
    open fun isViewStateRestoredDismiss(): Boolean {
        return true
    }

    /**
     * 沉浸式设置：延伸到刘海区域并隐藏系统栏
     */
    private fun immersiveWindow() {
        // Does nothing when the dialog or its window does not exist; onStart calls it after the
        // dialog has been shown.
        dialog?.window?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val layoutParam = attributes
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    layoutParam.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                attributes = layoutParam
            }
            // Lets content lay out behind the system bars instead of being inset by them.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            val windowInsetsController: WindowInsetsControllerCompat = WindowInsetsControllerCompat(this, decorView)
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            // Hidden bars reappear temporarily when the user swipes from a screen edge.
            windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

    }

    fun show(context: FragmentActivity) {
        // Uses the class name as the fragment tag, so all instances of one subclass share a tag.
        super.show(context.supportFragmentManager, javaClass.name)
    }

    /**
     * Called from onStart, so these values are re-applied each time the dialog starts; an override
     * that skips super loses all of them.
     */
    open fun initWindow() {
        // 设置点击外部是否关闭
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())

        val window = dialog?.window
        // 将window背景设置为透明
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(setGravity())
        // x and y are offsets from the position chosen by gravity; with the default 0 the window
        // sits exactly where gravity places it.
        window?.attributes = window?.attributes?.apply {
            windowAnimations = windowAnimations()
            y = setOffsetY()
            x = setOffsetX()
            width = setWidth()
            height = setHeight()
            dimAmount = setDimAmount()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Marks the bundle so onViewStateRestored can tell a restore from first creation, where
        // savedInstanceState is null.
        outState.putBoolean("saveInstanceState", true)
    }

    override fun onStart() {
        super.onStart()
        initWindow()
        // 重新显示时 重新设置
        isCancelable = isCancelableAndTouchOutside()
        if (isImmersive()) {
            immersiveWindow()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // 从保存的状态恢复时关闭dialog
        if (savedInstanceState?.getBoolean("saveInstanceState") == true && isViewStateRestoredDismiss()) {
            // This runs before the restored instance's onStart, so the dialog closes right away
            // unless isViewStateRestoredDismiss is overridden to return false.
            dismiss()
        }
    }
}
