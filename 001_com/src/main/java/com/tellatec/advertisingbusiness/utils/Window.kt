/*
 * Reads the hidden WindowManagerGlobal singleton by reflection and exposes its view list and
 * layout-parameter list; each reflective handle is resolved lazily once, and each read falls back
 * to an empty list when a step is unavailable or throws.
 */
package com.tellatec.advertisingbusiness.utils

import android.annotation.SuppressLint
import android.view.View
import android.view.WindowManager
import kotlin.LazyThreadSafetyMode

/**
 * class name: Window
 *
 * description: 窗口类，通过反射获取 WindowManagerGlobal 下的mParams和mViews变量
 */
object Window {
    /**
     * WindowManager的全局类
     */
    private val windowManagerClass: Class<*>? by lazy(LazyThreadSafetyMode.NONE) {
        // Initialised without locking (LazyThreadSafetyMode.NONE); a class that cannot be found
        // leaves null here, so every later handle is null and both getters return empty lists.
        try {
            Class.forName("android.view.WindowManagerGlobal")
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 获取实例
     */
    private val windowManagerInstance by lazy(LazyThreadSafetyMode.NONE) {
        // getInstance is static, so invoke takes null as its target; the result is cached after
        // the first read.
        windowManagerClass?.getMethod("getInstance")?.invoke(null)
    }

    /**
     * decorView 列表
     */
    private val mViewsField by lazy(LazyThreadSafetyMode.NONE) {
        // Setting isAccessible lets get() read the field whatever its declared visibility; a
        // missing field throws inside this block, and the getter's catch turns that into an empty
        // list.
        windowManagerClass?.getDeclaredField("mViews")?.apply { isAccessible = true }
    }

    /**
     * WindowManager.LayoutParams 列表
     */
    private val mParams by lazy(LazyThreadSafetyMode.NONE) {
        windowManagerClass?.getDeclaredField("mParams")?.apply { isAccessible = true }
    }

    /**
     * 将WindowManager的成员变量 mParams 转为 [WindowManager.LayoutParams] 列表
     */
    @SuppressLint("PrivateApi", "ObsoleteSdkInt", "DiscouragedPrivateApi")
    fun getLayoutParams(): List<WindowManager.LayoutParams> {
        return try {
            windowManagerInstance?.let { windowManagerInstance ->
                mParams?.let { paramsField ->
                    paramsField.get(windowManagerInstance) as ArrayList<WindowManager.LayoutParams>
                }
            } ?: ArrayList()
        } catch (e: Throwable) {
            ArrayList<WindowManager.LayoutParams>()
        }
    }

    /**
     * 将 WindowManager的成员变量 mViews 转为 [View] 列表
     */
    @SuppressLint("PrivateApi", "ObsoleteSdkInt", "DiscouragedPrivateApi")
    fun getViews(): List<View> {
        return try {
            // The field's own list object is returned without copying; hasOtherWindows takes a
            // snapshot of it with toList.
            windowManagerInstance?.let { windowManagerInstance ->
                mViewsField?.let { viewsField ->
                    viewsField.get(windowManagerInstance) as ArrayList<View>
                }
            } ?: ArrayList()
        } catch (e: Throwable) {
            ArrayList<View>()
        }
    }

}
