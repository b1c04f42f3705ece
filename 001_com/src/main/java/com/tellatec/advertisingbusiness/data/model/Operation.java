/*
 * Describes one popup or operation pushed to the client, read from JSON through fastjson or filled
 * field by field by OperationResponse. Integer constants name type codes, while string fields
 * carry texts, hex color strings, routes and report labels. Several color fields and the route
 * start with defaults that stay in place when parsing finds no matching key.
 */
package com.tellatec.advertisingbusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Operation {

    // 文本弹框
    public static final int TYPE_TEXT_DIALOG = 1;

    // 图片弹框
    public static final int TYPE_IMAGE_DIALOG = 2;

    // 微商恢复
    public static final int TYPE_TRAINING_RESUME = 3;

    // 兑换码提示弹框
    public static final int TYPE_TEXT_REDEMPTION_TIPS = 4;

    // 专属账号弹框
    public static final int TYPE_TEXT_TRAINING_ACCOUNT = 5;

    // 文字弹框
    public static final int TYPE_TEXT_WITH_PROTOCOL = 7;

    // 一个按钮文字弹框
    public static final int TYPE_TEXT_WITH_ONE_BUTTON = 8;

    // 盲盒
    public static final int TYPE_IMAGE_BOX = 9;

    /**
     * operation:id : 1
     * operation:type : 1
     * operation:up_type : 1
     * operation:title : 升级
     * operation:title_color : 颜色
     * operation:text : 内容内容内容内容
     * operation:text_bold : ["内容"]
     * operation:text_color : 颜色
     * operation:sure_title : 确认
     * operation:sure_title_color : 颜色
     * operation:sure_title_bgcolor:
     * operation:cancel_title : 取消
     * operation:cancel_title_color : 颜色
     * operation:cancel_title_bgcolor :
     * operation:is_only_sure : false  为true 的时候 只显示一个按钮，一般做只有升级
     * operation:is_click_disappear : true 为 false 时只有点击确定才跳转，一般做强制升级
     * operation:app_ver : 84 版本
     * operation:route : 点击跳转path
     * operation:is_need_check_signature : 1 是否校验圈子安全，1 是 0 否  暂时不用
     * operation:android_md5 : asdasdadad 安全校验值 暂时不用
     */

    @JSONField(name = "id")
    public String id;

    /**
     * The TYPE_ constants above name codes 1 to 5 and 7 to 9; none of them names 6.
     */
    @JSONField(name = "type")
    public int type;

    @JSONField(name = "up_type")
    public int upType;

    @JSONField(name = "title")
    public String title;

    /**
     * Color defaults like this one are plain strings. OperationResponse assigns over them, so a
     * null from its source replaces the default.
     */
    @JSONField(name = "title_color")
    public String title_color = "#FFFFFF";

    @JSONField(name = "text")
    public String text;

    @JSONField(name = "text_bold")
    public String[] text_bold;

    @JSONField(name = "text_color")
    public String text_color = "#444444";

    @JSONField(name = "sure_title")
    public String sure_title;

    @JSONField(name = "sure_title_color")
    public String sure_title_color = "#ffffff";

    @JSONField(name = "sure_title_bgcolor")
    public String sure_title_bgcolor = "#921AD4";

    @JSONField(name = "cancel_title")
    public String cancel_title;

    @JSONField(name = "cancel_title_bgcolor")
    public String cancel_title_bgcolor = "#c1c1c1";

    @JSONField(name = "cancel_title_color")
    public String cancel_title_color = "#ffffff";

    @JSONField(name = "is_only_sure")
    public boolean is_only_sure;

    @JSONField(name = "is_click_disappear")
    public boolean is_click_disappear;

    /**
     * Stored as a String even though the sample above shows a number.
     */
    @JSONField(name = "app_ver")
    public String version;

    /**
     * Defaults to an empty string rather than null, so a parsed object that lacked the key gives
     * "" here.
     */
    @JSONField(name = "route")
    public String route = "";

    @JSONField(name = "is_need_check_signature")
    public int is_need_check_signature;

    @JSONField(name = "android_md5")
    public String android_md5;

    @JSONField(name = "bg_image")
    public String bg_image;

    @JSONField(name = "params")
    public String params;

    @JSONField(name = "report_title")
    public String reportTitle = "";

    @JSONField(name = "report_type")
    public String reportType = "";

    /**
     * 微商训练营GO等工具
     */

    @JSONField(name = "level")
    public int level;

    /**
     * OperationResponse's WarningData constructor copies neither this count nor level, so both
     * stay 0 on that path.
     */
    @JSONField(name = "tips_num")
    public int tips_num;

    @JSONField(name = "channel_name")
    public String channelName;

    @JSONField(name = "order_no")
    public String orderNo;

    @JSONField(name = "bus_product_name")
    public String busProductName;

    /**
     * The keys learn_now_url and additive_group_url bind to leftRouter and rightRouter, so the
     * Java names differ from the wire names.
     */
    @JSONField(name = "learn_now_url")
    public String leftRouter;

    @JSONField(name = "additive_group_url")
    public String rightRouter;

    @JSONField(name = "background_url")
    public String backgroundUrl;

    /**
     * agreement2 has its own URL field, while agreement1 has none here.
     */
    @JSONField(name = "agreement1")
    public String agreement1;

    @JSONField(name = "agreement2")
    public String agreement2;

    @JSONField(name = "agreement2_url")
    public String agreement2Url;

    @JSONField(name = "bottom_text")
    public String bottomText;
}
