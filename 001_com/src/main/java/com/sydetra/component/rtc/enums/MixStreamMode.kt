package com.sydetra.component.rtc.enums

/**
 * 频道推流模式
 */
enum class MixStreamMode {
    /**
     * 自动布局
     */
    AUTO,

    /**
     * 取消合流
     */
    DISABLE,

    /**
     * 开启合流，自动布局
     */
    ENABLE
}
