/*
 * Describes one row item: a type code, whether login is needed, an image resource id, text, tips
 * or subtitle, an optional icon URL and a click callback. Four constructors fill different subsets
 * of these fields, and two of them fix the type at 1. The getters return the stored values
 * unchanged, and the setters can change any field after construction.
 */
package com.tellatec.minebusiness.data.model;

public class MineItemModel {
    /**
     * Type codes that getType is compared against; TYPE_NORMAL holds the same value, 1, that two
     * constructors assign as a literal.
     */
    public static int TYPE_NORMAL = 1;
    public static int TYPE_SWITCH = 2;
    public static int TYPE_CLEAN_CACHE = 3;
    public static int TYPE_HELP_SWITCH = 4;
    public static int TYPE_HELP_NORMAL = 5;
    public static int TYPE_HELP_HTTPDNS_SWITCH = 6;
    public static int TYPE_DEFAULT = 7;
    private int type;
    private boolean needLogin;
    private int imgResId;
    private String text;
    private String tips;
    private ItemClickAction action;
    private String iconUrl;
    private String subtitle;

    public MineItemModel(boolean needLogin, int imgResId, String text,
            String tips, ItemClickAction action) {
        // Type is set to the literal 1, equal to TYPE_NORMAL; subtitle and iconUrl stay null.
        type = 1;
        this.needLogin = needLogin;
        this.imgResId = imgResId;
        this.text = text;
        this.tips = tips;
        this.action = action;
    }

    /**
     * Subtitle form: imgResId stays 0, and tips and iconUrl stay null.
     */
    public MineItemModel(int type, boolean needLogin, String text, String subtitle, ItemClickAction action){
        this.type = type;
        this.needLogin = needLogin;
        this.text = text;
        this.subtitle = subtitle;
        this.action = action;
    }

    /**
     * Takes an explicit type together with an image resource and tips; subtitle and iconUrl stay
     * null.
     */
    public MineItemModel(int type, boolean needLogin, int imgResId,
            String text, String tips, ItemClickAction action) {
        this.type = type;
        this.needLogin = needLogin;
        this.imgResId = imgResId;
        this.text = text;
        this.tips = tips;
        this.action = action;
    }

    /**
     * Same as the first constructor but also stores a remote iconUrl; type is again fixed at 1 and
     * subtitle stays null.
     */
    public MineItemModel(boolean needLogin, int imgResId, String text, String tips,
                String iconUrl, ItemClickAction action) {
        type = 1;
        this.needLogin = needLogin;
        this.imgResId = imgResId;
        this.text = text;
        this.tips = tips;
        this.action = action;
        this.iconUrl = iconUrl;
    }

    public ItemClickAction getAction() {
        return action;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getImgResId() {
        return imgResId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getText() {
        return text;
    }

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setAction(ItemClickAction action) {
        this.action = action;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Callback kept per item and run with apply; since it has a single method, a lambda or method
     * reference can be passed in its place.
     */
    @FunctionalInterface
    public interface ItemClickAction {
        void apply();
    }
}
