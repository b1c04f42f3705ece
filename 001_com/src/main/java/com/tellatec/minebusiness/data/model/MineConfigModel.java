/*
 * Mutable bean for one config entry: an id, icon URL, title, tips, router, left and right labels,
 * a right label URL, a red-dot flag and a marker string. Values arrive through the five-argument
 * constructor or the setters. The getters return whatever was stored, and a field that was never
 * set reads as null, or false for the flag.
 */
package com.tellatec.minebusiness.data.model;

public class MineConfigModel {
    private String id;
    //头部图片
    private String iconUrl;
    //标题
    private String title;
    //提示文字
    private String tips;
    //跳转URL
    private String router;
    private String leftLabel;
    //右侧内容文字
    private String rightLabel;
    private String rightLabelUrl;

    /**
     * Defaults to false until setShowRedDot is called; neither constructor sets it.
     */
    private boolean showRedDot;
    private String markerStr;

    /**
     * Leaves every field at its default, null for strings and false for showRedDot, so all values
     * must come from setters.
     */
    public MineConfigModel() {
    }

    /**
     * Fills only the five core fields; leftLabel, rightLabel, rightLabelUrl, showRedDot and
     * markerStr keep their defaults.
     */
    public MineConfigModel(String id, String iconUrl, String title, String tips, String router) {
        this.id = id;
        this.iconUrl = iconUrl;
        this.title = title;
        this.tips = tips;
        this.router = router;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getLeftLabel() {
        return leftLabel;
    }

    public String getMarkerStr() {
        return markerStr;
    }

    public String getRightLabel() {
        return rightLabel;
    }

    public String getRightLabelUrl() {
        return rightLabelUrl;
    }

    public String getRouter() {
        return router;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeftLabel(String leftLabel) {
        this.leftLabel = leftLabel;
    }

    public void setMarkerStr(String markerStr) {
        this.markerStr = markerStr;
    }

    public void setRightLabel(String rightLabel) {
        this.rightLabel = rightLabel;
    }

    public void setRightLabelUrl(String rightLabelUrl) {
        this.rightLabelUrl = rightLabelUrl;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints eight fields in declaration order; showRedDot and markerStr are not part of the text.
     */
    @Override
    public String toString() {
        return "MineConfigModel{" +
                "id='" + id + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", title='" + title + '\'' +
                ", tips='" + tips + '\'' +
                ", router='" + router + '\'' +
                ", leftLabel='" + leftLabel + '\'' +
                ", rightLabel='" + rightLabel + '\'' +
                ", rightLabelUrl='" + rightLabelUrl + '\'' +
                '}';
    }
}
