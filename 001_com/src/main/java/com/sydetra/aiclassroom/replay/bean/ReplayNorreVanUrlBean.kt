package com.sydetra.aiclassroom.replay.bean

/**
 * @description 回放获取投屏url
 *
 */
data class ReplayNorreVanUrlBean(var url: String = "")
