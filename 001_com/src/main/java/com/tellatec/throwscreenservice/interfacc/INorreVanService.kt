package com.tellatec.throwscreenservice.interfacc

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.alibaba.android.arouter.facade.template.IProvider

import app.norrevan.NorreVanController
import app.norrevan.ScreenStateListener

/**
 * class: 投屏服务
 */
interface INorreVanService:IProvider {
    /**
     * 初始化SDK
     */
    fun initSdk(
        context: Context,
        appId: String,
        appSecret: String,
        androidId: String,
    )

    /**
     * @param videoUrl 播放视频
     * */
    fun playVideo(videoUrl: String)

    /**
     *@param  listener 悬浮按钮点击事件
     * */
    fun setFloatClickListener(listener: View.OnClickListener)

    /**
     *@param targetView 投屏目标view
     * @param videoUrl 投屏地址
     * @param actionListener 投屏状态回调
     * @param mINorreVanListener 投屏模式选择回调
     * @param isScreen 是否是小窗口模式
     * @param norreVanState 当前投屏模式
     * */
    fun startNorreVan(
        context: Context,
        targetView: FrameLayout?,
        videoUrl: String,
        actionListener: ScreenStateListener?,
        isScreen: Boolean,
        norreVanState: Int,
        defaultNorreVanState: Int,
        mINorreVanListener: NorreVanController?
    )

    /*销毁方法*/
    fun stop()

}
