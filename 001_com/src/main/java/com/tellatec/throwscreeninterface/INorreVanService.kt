/*
 * Declares the casting service callers use: init with credentials first, then startBrowse to pick
 * a device for a video, tryToPlayOnTv for further videos, and onActivityDestroy to clean up.
 */
package com.tellatec.throwscreeninterface

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * 投屏函数
 */
interface INorreVanService {
    /**
     * 初始化工作
     */
    fun init(context: Context, appId: String, appSecret: String)

    fun rightHelpClick(listener: View.OnClickListener)

    /**
     * 销毁时做清除工作
     */
    fun onActivityDestroy()

    /**
     * @param videoUrl 播放资源
     * @param actionListener 投屏/播放相关事件监听
     */
    fun startBrowse(
        targetView: FrameLayout,
        videoUrl: String,
        actionListener: INorreVanActionListener
    )

    /**
     * 尝试直接在电视上播放视频
     */
    fun tryToPlayOnTv(videoUrl: String)
}
