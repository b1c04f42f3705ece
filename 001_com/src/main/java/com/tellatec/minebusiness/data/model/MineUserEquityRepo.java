/*
 * Response model for a user equity panel: stage labels, a privilege list, a progress value,
 * colors, images, button texts, URLs, an opacity value and a level code. Every accessor but one
 * returns the stored value unchanged. getProgress alone converts, turning the stored progress
 * string into an int and falling back to 0.
 */
package com.tellatec.minebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class MineUserEquityRepo extends BaseModel<MineUserEquityRepo> {
    //开始阶段
    private String startStage;
    //结束阶段
    private String endStage;
    //权益列表
    private List<MineUserEquityItem> isShowPower;
    //进度
    private String progress;
    private String buttonColor;
    //背景图
    private String backgroundImg;
    //当前等级 vip等级
    private int nowLevelCode;
    //阴影
    private String shadow;
    //文字颜色
    private String textColor;
    private String headButton;
    private String tailButton;

    //跳转规则页面的URL
    private String ruleUrl;
    //跳转更多页面的URL
    private String moreUrl;
    //总的模版透明度
    private float pellucidity;

    private String tipText;

    private String moreImg;

    private String vipLevelImg;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getEndStage() {
        return endStage;
    }

    public String getHeadButton() {
        return headButton;
    }

    public List<MineUserEquityItem> getIsShowPower() {
        return isShowPower;
    }

    public String getMoreImg() {
        return moreImg ;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public int getNowLevelCode() {
        return nowLevelCode;
    }

    public float getPellucidity() {
        return pellucidity;
    }

    /**
     * Parses the text as a float and truncates toward zero, so "42.9" gives 42 and "-3.7" gives
     * -3. Values beyond the int range clamp, so "1e10" gives 2147483647, and "NaN" gives 0.
     */
    public int getProgress() {
        try {
            // A null, empty or non-numeric value makes the parse throw. The exception is swallowed
            // and the method falls through to return 0.
            return (int) Float.parseFloat(progress);
        } catch (Exception ignored) {
        }
        return 0;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public String getShadow() {
        return shadow;
    }

    public String getStartStage() {
        return startStage;
    }

    public String getTailButton() {
        return tailButton;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTipText() {
        return tipText;
    }

    public String getVipLevelImg() {
        return vipLevelImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setEndStage(String endStage) {
        this.endStage = endStage;
    }

    public void setHeadButton(String headButton) {
        this.headButton = headButton;
    }

    /**
     * Stores the list reference itself, so later changes made by the caller show through
     * getIsShowPower.
     */
    public void setIsShowPower(
            List<MineUserEquityItem> isShowPower) {
        this.isShowPower = isShowPower;
    }

    public void setMoreImg(String moreImg) {
        this.moreImg = moreImg;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public void setNowLevelCode(int nowLevelCode) {
        this.nowLevelCode = nowLevelCode;
    }

    public void setPellucidity(float pellucidity) {
        this.pellucidity = pellucidity;
    }

    /**
     * Stores the raw text as given; it is only checked when getProgress parses it.
     */
    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public void setShadow(String shadow) {
        this.shadow = shadow;
    }

    public void setStartStage(String startStage) {
        this.startStage = startStage;
    }

    public void setTailButton(String tailButton) {
        this.tailButton = tailButton;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public void setVipLevelImg(String vipLevelImg) {
        this.vipLevelImg = vipLevelImg;
    }
}
