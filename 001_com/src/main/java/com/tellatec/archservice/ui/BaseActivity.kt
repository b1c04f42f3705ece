/*
 * Base for activities. onCreate runs a fixed chain of hooks that subclasses fill in, sets the
 * content from either a View or a layout id, and lightens the status bar unless needImmerse is
 * off. It also carries window helpers that hide and restore the system bars, plus a one-time guide
 * cover. The volatile deviceInfo in the companion is shared, so a value written on one thread is
 * seen by later reads on others.
 */
package com.tellatec.archservice.ui

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import android.view.View
import android.view.ViewGroup
import app.core.SpHelper
import com.tellatec.archservice.R
import androidx.appcompat.app.AppCompatActivity
import com.tellatec.uicomponent.view.LoadingDialog
import analytics.DeviceInfo
import com.tellatec.helper.statusbar.StatusBarUtil

/**
 * 普通的Activity基类
 * onCreate 顺序：onCreateAfter → setContentView(getLayout()) → setStatusBarColor → initViewModel → initView → initViewAfter
 */
abstract class BaseActivity : AppCompatActivity(), IUiComponent {

    companion object {
        /**
         * 设备信息，APP 启动时在后台线程预先读取好
         */
        @JvmStatic
        @Volatile
        var deviceInfo: DeviceInfo? = null
            /**
             * Outside writes go through setDeviceInfo, the form that Java callers reach as a
             * static method.
             */
            private set

        @JvmStatic
        fun setDeviceInfo(info: DeviceInfo?) {
            deviceInfo = info
        }
    }

    /**
     * 是否沉浸式状态栏（浅色状态栏、深色图标），播放页等全屏页面关闭
     */
    open var needImmerse: Boolean = true

    //用于LoadingDialog
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * 页面布局：View，或布局资源id
     */
    abstract fun getLayout(): Any?

    abstract fun initView()

    /**
     * super.onCreate 之后、设置布局之前调用，可在此读取 intent 数据
     */
    open fun onCreateAfter() {}

    open fun initViewModel() {}

    open fun initViewAfter() {}

    open fun setStatusBarColor() {
        // When needImmerse is false the status bar is left as the theme sets it.
        if (needImmerse) {
            StatusBarUtil.setStatusBarLightMode(this)
        }
    }

    /**
     * 全屏：隐藏状态栏和导航栏，从边缘滑动时临时显示
     */
    fun mBaseFullscreen() {
        // With this behaviour a swipe brings the bars back briefly, and they hide again on their
        // own.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * 退出全屏时恢复系统栏（刘海屏信息未知时传 null）
     */
    open fun onNotchPropertyCallback(notchProperty: Any?) {
        // Both status and navigation bars come back, whatever notchProperty holds.
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * The cast button's first-time guide on the player pages: a cover over the page, shown until
     * its button is tapped once (flag guide_throw_screen in sp_main).
     */
    fun guide() {
        val sp = SpHelper.getInstance("sp_main")
        // Once the flag is true the cover is never built again. The flag is written only in the
        // button's click, so leaving without a tap shows the cover again next time.
        if (sp.getBoolean("guide_throw_screen", false)) return
        val root = window.decorView as ViewGroup
        // The cover is inflated against the decor view so it takes its layout params from it, then
        // added over the whole window, content included.
        val cover = layoutInflater.inflate(R.layout.guide_throw_screen, root, false)
        cover.findViewById<View>(R.id.guide_iv_button).setOnClickListener {
            root.removeView(cover)
            sp.putBoolean("guide_throw_screen", true)
        }
        root.addView(cover)
    }

    fun hideStatusBar() {
        WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.statusBars())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateAfter()
        // A View, or an Int other than 0, sets the content; null or any other type sets none, and
        // the hooks below still run.
        when (val layout = getLayout()) {
            is View -> setContentView(layout)
            // 0: the page has no layout of its own (it shows only dialogs)
            is Int -> if (layout != 0) setContentView(layout)
        }
        // The view model is set up before initView so that views can use it, and initViewAfter
        // runs last.
        setStatusBarColor()
        initViewModel()
        initView()
        initViewAfter()
    }
}
