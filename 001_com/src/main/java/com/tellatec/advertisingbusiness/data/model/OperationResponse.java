/*
 * Wraps one Operation together with the inherited isShow flag, built either by fastjson from the
 * operation key or by converting a WarningData value. The converting constructor copies each
 * WarningContent getter into the matching Operation field one by one.
 */
package com.tellatec.advertisingbusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;
import com.tellatec.archservice.data.ov.WarningContent;
import com.tellatec.archservice.data.ov.WarningData;

public class OperationResponse extends BaseModel<OperationResponse> {

    /**
     * Left empty for fastjson, which creates the object this way and then sets fields from the
     * JSON.
     */
    public OperationResponse() {

    }

    public OperationResponse(WarningData warningData) {
        // A null input leaves isShow as inherited and operation null, the same as the empty
        // constructor.
        if (warningData == null) {
            return;
        }
        isShow = warningData.getShowWarning();
        WarningContent warningContent = warningData.getWarningContent();
        // With the content missing, only isShow is set and operation stays null, so readers must
        // null-check operation.
        if (warningContent == null) {
            return;
        }
        // A fresh Operation starts with its color and route defaults, but the assignments below
        // overwrite every one of them, so a null getter result ends as null rather than the
        // default.
        operation = new Operation();
        operation.id = warningContent.getId();
        operation.type = warningContent.getType();
        operation.upType = warningContent.getUpType();
        operation.title = warningContent.getTitle();
        operation.title_color = warningContent.getTitleColor();
        operation.text = warningContent.getText();
        operation.text_bold = warningContent.getTextBold();
        operation.text_color = warningContent.getTextColor();
        operation.sure_title = warningContent.getSureTitle();
        operation.sure_title_color = warningContent.getSureTitleColor();
        operation.sure_title_bgcolor = warningContent.getSureTitleBgColor();
        operation.cancel_title = warningContent.getCancelTitle();
        operation.cancel_title_color = warningContent.getCancelTitleColor();
        operation.cancel_title_bgcolor = warningContent.getCancelTitleBgColor();
        operation.is_only_sure = warningContent.isOnlySure();
        operation.is_click_disappear = warningContent.isClickDisappear();
        operation.version = warningContent.getAppVer();
        operation.route = warningContent.getRoute();
        operation.is_need_check_signature = warningContent.isNeedCheckSignature();
        operation.android_md5 = warningContent.getAndroidMd5();
        operation.bg_image = warningContent.getBgImage();
        operation.params = warningContent.getParams();
        operation.channelName = warningContent.getChannelName();
        operation.orderNo = warningContent.getOrderNo();
        operation.busProductName = warningContent.getBusProductName();
        operation.leftRouter = warningContent.getLeftRouter();
        operation.rightRouter = warningContent.getRightRouter();
        operation.backgroundUrl = warningContent.getBackgroundUrl();
        operation.agreement1 = warningContent.getAgreement1();
        operation.agreement2 = warningContent.getAgreement2();
        operation.agreement2Url = warningContent.getAgreement2Url();
        operation.bottomText = warningContent.getBottomText();
        operation.reportTitle = warningContent.getReportTitle();
        operation.reportType = warningContent.getReportType();
    }

    /**
     * Bound to the operation key; it stays null until parsing or the converting constructor fills
     * it.
     */
    @JSONField(name = "operation")
    public Operation operation;
}
