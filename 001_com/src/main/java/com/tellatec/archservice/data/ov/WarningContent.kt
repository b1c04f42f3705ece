/*
 * Fastjson bean describing a warning's display content: titles, texts, button labels and colors,
 * routes and agreements. Each field is bound to a snake_case JSON key through @JSONField, and
 * fields absent from the JSON keep their initializers. Color fields default to hex strings and
 * flags default to false or 0, while nullable text, URL and route fields stay null when missing.
 * An instance is reached through WarningData.warningContent.
 */
package com.tellatec.archservice.data.ov

import com.alibaba.fastjson.annotation.JSONField

/**
 * @description 通知信息
 */
class WarningContent{
    @JSONField(name = "id")
    var id: String? = null

    @JSONField(name = "order_no")
    var orderNo: String? = null

    /**
     * 标题
     */
    @JSONField(name = "title")
    var title: String? = null

    /**
     * 标题颜色
     */
    @JSONField(name = "title_color")
    var titleColor: String = "#FFFFFF"

    /**
     * 大文本
     */
    @JSONField(name = "text")
    var text: String? = null

    /**
     * 大文本中需要修改文本颜色的文字数组
     */
    @JSONField(name = "text_bold")
    var textBold: Array<String>? = arrayOf()

    /**
     * 大文本中需要修改文本颜色的值
     */
    @JSONField(name = "text_color")
    var textColor: String = "#444444"

    /**
     * 底部小提示文字
     */
    @JSONField(name = "bottom_text")
    var bottomText: String? = null

    /**
     * 右侧按钮文字
     */
    @JSONField(name = "sure_title")
    var sureTitle: String? = null

    /**
     * 右侧按钮颜色
     */
    @JSONField(name = "sure_title_color")
    var sureTitleColor: String = "#ffffff"

    /**
     * 右侧按钮背景色
     */
    @JSONField(name = "sure_title_bgcolor")
    var sureTitleBgColor: String = "#921AD4"

    /**
     * 左侧按钮文字
     */
    @JSONField(name = "cancel_title")
    var cancelTitle: String? = null

    /**
     * 左侧按钮文字颜色
     */
    @JSONField(name = "cancel_title_color")
    var cancelTitleColor: String = "#ffffff"

    /**
     * 左侧按钮背景色
     */
    @JSONField(name = "cancel_title_bgcolor")
    var cancelTitleBgColor: String = "#c1c1c1"
    /**
     * Nullable with no default, so a missing background_url leaves it null.
     */
    @JSONField(name = "background_url")
    var backgroundUrl: String? = null
    /**
     * 是否点击任意处消失
     */
    @JSONField(name = "is_click_disappear")
    var isClickDisappear: Boolean = false
    /**
     * Read from bg_image, a key separate from background_url; the JSON may set both.
     */
    @JSONField(name = "bg_image")
    var bgImage: String? = null
    /**
     * The Kotlin name differs from its key: leftRouter is filled from learn_now_url, so any lookup
     * by key must use that string.
     */
    @JSONField(name = "learn_now_url")
    var leftRouter: String? = null
    /**
     * 右侧按键路由，不需要可不传
     */
    @JSONField(name = "additive_group_url")
    var rightRouter: String? = null

    /**
     * 路由
     */
    @JSONField(name = "route")
    var route: String? = null

    /**
     * 路由所带参数
     */
    @JSONField(name = "params")
    var params: String? = null

    @JSONField(name = "bus_product_name")
    var busProductName: String? = null

    /**
     * Defaults to 0 when up_type is absent.
     */
    @JSONField(name = "up_type")
    var upType: Int = 0
    /**
     * 是否需要校验签名
     *  0:不校验 1.校验
     */
    @JSONField(name = "is_need_check_signature")
    var isNeedCheckSignature: Int = 0
    /**
     * 渠道名称
     */
    @JSONField(name = "channel_name")
    var channelName: String? = null
    /**
     * 协议1的名称，不需要可不传
     */
    @JSONField(name = "agreement1")
    var agreement1: String? = null
    /**
     * 协议2的名称，需要可传
     */
    @JSONField(name = "agreement2")
    var agreement2: String? = null
    /**
     * 协议2的url，需要可传
     */
    @JSONField(name = "agreement2_url")
    var agreement2Url: String? = null
    /**
     * 版本号，需要跟接口判断是否需要升级时传，只显示升级时传
     */
    @JSONField(name = "app_ver")
    var appVer: String? = null
    /**
     * APP的md5校验，需要跟接口判断是否需要升级时传,只显示升级时传
     */
    @JSONField(name = "android_md5")
    var androidMd5: String? = null
    /**
     * Read from the key type; defaults to 0.
     */
    @JSONField(name = "type")
    var type: Int = 0
    /**
     * Defaults to false when is_only_sure is absent.
     */
    @JSONField(name = "is_only_sure")
    var isOnlySure: Boolean = false
    /**
     * Unlike the other text fields, reportType and reportTitle are non-null, with an empty-string
     * default rather than null.
     */
    @JSONField(name = "report_type")
    var reportType : String = ""
    @JSONField(name = "report_title")
    var reportTitle : String = ""
}
