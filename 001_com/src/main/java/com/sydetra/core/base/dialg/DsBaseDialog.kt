/*
 * DialogFragment base that holds a ViewBinding from onCreateView until onDestroyView and styles
 * its window in onStart from overridable hooks. show checks host state, then onCreateView inflates
 * the binding, and onStart applies window attributes, cancelability and optional immersion.
 * onSaveInstanceState writes a marker that onViewStateRestored reads, so a dialog rebuilt from
 * saved state dismisses itself by default.
 */
package com.sydetra.core.base.dialg

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

abstract class DsBaseDialog<T : ViewBinding> : DialogFragment() {

    /**
     * Nullable so the view can be released; the binding getter throws if read outside the view
     * lifetime.
     */
    private var _binding: T? = null

    // ───────────────────────────── 沉浸 ─────────────────────────────

    /** 是否沉浸式窗口 */
    open fun isImmersive(): Boolean = false

    /** 沉浸式窗口：隐藏系统栏 */
    private fun immersiveWindow() {
        // Does nothing when the dialog or its window is null.
        dialog?.window?.let { window ->
            // 允许内容延伸到刘海区域
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val params = window.attributes
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = params
            }
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    // ───────────────────────────── 窗口 ─────────────────────────────

    /**
     * 初始化 Window
     * - 设置点击外部是否可取消、透明背景、位置、尺寸、动画与背景变暗程度
     * - 可在子类重写并调用 super.initWindow() 后再追加配置
     */
    open fun initWindow() {
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        val window = dialog?.window
        // A transparent window background leaves only the layout's own background visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(setGravity())
        // Hooks are read again on each onStart, so their current return values apply each time the
        // dialog starts.
        window?.attributes = window?.attributes?.apply {
            windowAnimations = windowAnimations()
            y = setOffsetY()
            x = setOffsetX()
            width = setWidth()
            height = setHeight()
            dimAmount = setDimAmount()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = initBinding(inflater, container)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the fragment from holding the destroyed view.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only bundles saved by this class carry the marker, which onViewStateRestored checks.
        outState.putBoolean(SAVE_INSTANCE_STATE, true)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then.
        initWindow()
        // Called after initWindow; returning false here blocks both back-press and outside-touch
        // cancel, whatever isCanceledOnTouchOutside returns.
        setCancelable(isCancelableAndTouchOutside())
        if (isImmersive()) {
            immersiveWindow()
        }
    }

    // ───────────────────── View 状态保存上下文切换时dialog被释放后再重绘 ─────────────────────

    /** 恢复状态时是否自动关闭当前窗口 */
    open fun isViewStateRestoredDismiss() = true

    /** 如果发生重绘则关闭 */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The == true check skips a null bundle on first creation; after a rotation the marker is
        // true, so the dialog dismisses unless the hook returns false.
        if (savedInstanceState?.getBoolean(SAVE_INSTANCE_STATE) == true &&
            isViewStateRestoredDismiss()
        ) dismiss()
    }

    companion object {
        private const val SAVE_INSTANCE_STATE = "saveInstanceState"
    }

    // ───────────────────────────── 对外 API ─────────────────────────────

    val binding: T get() = _binding!!

    /** 生成 Binding（必须返回非空） */
    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /** 动画（子类返回 0 表示无动画） */
    abstract fun windowAnimations(): Int

    /** Gravity（例如 CENTER、END 等） */
    abstract fun setGravity(): Int

    /** 外部是否可取消：返回 false 表示不可取消（内部会调用 setCancelable(false)） */
    open fun isCancelableAndTouchOutside(): Boolean = true

    /** 点击外部是否可取消：返回 false 表示不可取消 */
    open fun isCanceledOnTouchOutside(): Boolean = true

    /** 背景变暗程度：默认 0.5 */
    open fun setDimAmount(): Float = 0.5f

    /** 偏移量：默认 0，例如底部弹出对话框可上移一定距离 */
    open fun setOffsetY(): Int = 0

    /** 水平偏移：默认 0 */
    open fun setOffsetX(): Int = 0

    /** 默认全屏宽度：MATCH_PARENT */
    open fun setWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /** 默认自适应高度：WRAP_CONTENT */
    open fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * 显示对话框（基于 Activity）
     * @param context 宿主 Activity
     * - 状态安全：Activity 已结束或 isStateSaved 时放弃本次添加
     */
    fun show(context: FragmentActivity) {
        // Returns without showing when the host is finishing or destroyed.
        if (context.isFinishing || context.isDestroyed) return
        // After state is saved the fragment transaction would throw, so the call is dropped
        // instead; showing again adds another instance under the same class-name tag, since there
        // is no duplicate check.
        if (context.supportFragmentManager.isStateSaved) return
        // 以类名作为 tag
        super.show(context.supportFragmentManager, javaClass.name)
    }
}
