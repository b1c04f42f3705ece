package com.sydetra.busi.digital.bean

/**
 * 即构交互启动配置
 */
data class DigitalZegoStartConfig(
    /**
     * 是否关闭音量自适应
     */
    var disableVolumeAdaptive: Boolean = false
)
