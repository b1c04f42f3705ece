/*
 * Declares the setup steps for the player library: the primary licence, backup licence URLs, and
 * custom HTTP DNS for live streams.
 */
package com.sydetra.component.player.sdk.player

import android.content.Context

interface IPlayerInitialize {

    /**
     * 初始化SDK的 license
     */
    fun initializeLicence(application: Context, licenceUrl:String, licenceKey:String)

    /**
     * 设置备用 license 地址
     */
    fun setVideoPlayerConfig(licenceUrlBackup: List<String>)

    /**
     *初始化直播HttpDns功能
     */
    fun initLiveHttpDns(application: Context)



}
