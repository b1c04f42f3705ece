/*
 * Callback that tells a page when it switches between portrait and landscape.
 */
package web.bridge

/**
 * 通知页面横竖屏变化
 */
interface PageOrientationListener {
    fun onPageOrientationChange(isPortrait: Boolean)
}
