/*
 * Lists the three environments a configuration can come from.
 */
package com.sydetra.busi.digital.enums

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these constants.
 */
@Keep
enum class DigitalEnvironment {
    PRODUCT,//产品由来配置
    TEST,//测试由来配置
    DEV;//开发由来配置
}
