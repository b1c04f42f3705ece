/*
 * Holds one version-update record parsed by fastjson, binding each property to its snake_case JSON
 * key through @JSONField. A numeric field keeps 0 and a string keeps null when its key is absent.
 */
package com.tellatec.updateservice.data.model

import com.alibaba.fastjson.annotation.JSONField

/**
 * isNeedCheckSignature is an Int flag rather than a Boolean, so it holds whatever number the
 * server sends, and 0 when the key is missing.
 */
class VersionUpdateEntity {
    /**
     * id : 升级信息ID
     */
    @JSONField(name = "id")
    var id: String? = null

    /**
     * type : 升级类型
     */
    @JSONField(name = "type")
    var type = 0

    /**
     * up_type : 下载方式
     */
    @JSONField(name = "up_type")
    var upType = 0

    /**
     * app_ver : 新版本号
     */
    @JSONField(name = "app_ver")
    var appVer: String? = null

    /**
     * text : 升级文案
     */
    @JSONField(name = "text")
    var text: String? = null

    /**
     * route : 下载包路径
     */
    @JSONField(name = "route")
    var route: String? = null

    /**
     * android_md5 : 下载包MD5
     */
    @JSONField(name = "android_md5")
    var androidMd5: String? = null

    /**
     * is_need_check_signature : 是否校验apk签名
     */
    @JSONField(name = "is_need_check_signature")
    var isNeedCheckSignature = 0

    /**
     * 升级包标题
     */
    @JSONField(name = "report_title")
    var reportTitle: String? = null

    /**
     * 升级包渠道
     */
    @JSONField(name = "report_type")
    var reportType: String? = null

    /**
     * Builds the text by string concatenation, so a null string field prints inside its quotes, as
     * 'null'.
     */
    override fun toString(): String {
        return "VersionUpdateEntity{ id='" + id + '\'' +
                ", type=" + type +
                ", upType=" + upType +
                ", appVer='" + appVer + '\'' +
                ", text='" + text + '\'' +
                ", route='" + route + '\'' +
                ", androidMd5='" + androidMd5 + '\'' +
                " isNeedCheckSignature= " + isNeedCheckSignature +
                " reportTitle= '" + reportTitle + '\'' +
                ", reportType='" + reportType + '\'' +
                " }";
    }
}
