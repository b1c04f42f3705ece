/*
 * Script URL paired with its md5 value, both empty until filled.
 */
package com.sydetra.busi.digital.bean

/**
 * @Desc: 渲染数字人需要用到的配置文件
 */
class DigitalResourcesConfigResponse {
    var md5: String = ""
    var jscript_url: String = ""
}
