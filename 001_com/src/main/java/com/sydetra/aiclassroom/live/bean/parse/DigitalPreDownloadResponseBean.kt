/*
 * Holds local paths of pre-downloaded digital human files, plus app, token and user identifiers.
 */
package com.sydetra.aiclassroom.live.bean.parse

/**
 * @description 数字人预下载下来的文件
 */
class DigitalPreDownloadResponseBean {
    var list: List<String> = ArrayList()//文件的path地址
    var app_id = 0L
    var token = ""
    var user_id = ""
}
