package com.sydetra.aiclassroom.live.bean.parse

/**
 * 切换平台载体
 */
data class SwitchPlatformBean(var platform:String = "")
