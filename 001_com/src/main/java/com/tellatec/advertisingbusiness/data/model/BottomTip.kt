package com.tellatec.advertisingbusiness.data.model

import com.alibaba.fastjson.annotation.JSONField

/**
 * 单个广告弹窗
 */
data class BottomTip(
    /**
     * 类型
     */
    @JSONField(name="type") var type : Int = 0,
    /**
     * 广告ID
     */
    @JSONField(name="id") var id : Int = 0,
    /**
     * 图标
     */
    @JSONField(name="icon") var icon : String? = null,
    /**
     * 文案
     */
    @JSONField(name="remark") var remark : String? = null,
    /**
     * 文案颜色，默认白色#ffffff
     */
    @JSONField(name="remarkColor") var remarkColor : String? = "#ffffff",
    /**
     * 按钮文案
     */
    @JSONField(name="btnText") var btnText : String? = null,
    /**
     * 按钮背景色，默认#AF72FF
     */
    @JSONField(name="btnBgColor") var btnBgColor : String? = "#AF72FF",
    /**
     * 按钮文案颜色，默认#ffffff
     */
    @JSONField(name="btnTextColor") var btnTextColor : String? = "#ffffff",
    /**
     * 跳转路由
     */
    @JSONField(name="router") var router : String? = null,
    /**
     * 背景色，默认#C2000000
     */
    @JSONField(name="bgColor") var bgColor : String? = "#C2000000",
    /**
     * 是否显示关闭按钮，true 显示
     */
    @JSONField(name="isShowCloseBtn") var isShowCloseBtn : Boolean = false,
    /**
     * 展示场景
     */
    @JSONField(name="scenes") var scenes : List<String>? = ArrayList(),
    /**
     * 关闭后的下一步
     */
    @JSONField(name="closeNextStep") var closeNextStep : CloseNextStep? = null,
    @JSONField(name="report") var report: Report? = null
)
