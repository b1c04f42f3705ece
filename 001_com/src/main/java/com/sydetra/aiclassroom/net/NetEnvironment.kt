package com.sydetra.aiclassroom.net

import androidx.annotation.Keep

/**
 * @description 网络环境
 * **/
@Keep
enum class NetEnvironment {
    PRODUCT,//正式环境
    TEST,//测试环境
    DEV,  //开发环境
}
