// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see core/RichAuth.
// The auth page's settings are kept by name and read back by rich/AuthManager (unset: -1 for an
// offset, 0, false or null; the login button's background: a framework drawable).
package com.rich.oauth.core;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class UIConfigBuild {
    public final Map<String, Object> settings;
    public final View contentView;

    UIConfigBuild(Builder b) {
        settings = new HashMap<>(b.settings);
        contentView = b.contentView;
    }

    public View getContentView() { return contentView; }

    private Object at(String name, int index) {
        Object v = settings.get(name);
        return v instanceof Object[] ? ((Object[]) v)[index] : index == 0 ? v : null;
    }

    private int num(String name, int index, int unset) {
        Object v = at(name, index);
        return v == null ? unset : (Integer) v;
    }

    private int num(String name) { return num(name, 0, 0); }
    private int offset(String name) { return num(name, 0, -1); }
    private boolean flag(String name, int index) { return Boolean.TRUE.equals(at(name, index)); }
    private String text(String name, int index) { return (String) at(name, index); }

    // A setting that the Builder has no setter for answers its unset value.
    public int getStatusBarBgColor() { return num("statusBar", 0, 0); }
    public boolean getStatusBarTextColor() { return flag("statusBar", 1); }
    public int getNumberSize() { return num("numberSize", 0, 0); }
    public boolean getNumberBold() { return flag("numberSize", 1); }
    public int getNumberColor() { return num("numberColor"); }
    public int getNumberOffsetX() { return num("numberOffsetX"); }
    public boolean getFitsSystemWindows() { return false; }
    public int getNumFieldOffsetY() { return offset("numFieldOffsetY"); }
    public int getNumFieldOffsetY_B() { return -1; }
    public int getLoginBtnBg() { return num("loginBtnBg", 0, android.R.drawable.btn_default); }
    public int getPrivacyNavTextColor() { return num("privacyNavTextColor"); }
    public int getPrivacyNavBgColor() { return num("privacyNavBgColor"); }
    public int getPrivacyNavTextSize() { return num("privacyNavTextSize"); }
    public int getPrivacyNavClauseLayoutResID() { return num("privacyNavBackLayout"); }
    public String getLoginBtnText() { return text("loginBtnText", 0); }
    public int getLoginBtnTextColor() { return num("loginBtnTextColor"); }
    public int getLoginBtnTextSize() { return num("loginBtnTextSize"); }
    public boolean isLoginbtnTextBold() { return flag("loginBtnTextBold", 0); }
    public int getLogBtnOffsetY_B() { return offset("logBtnOffsetYB"); }
    public int getLogBtnOffsetY() { return offset("logBtnOffsetY"); }
    public ye.CheckedChangeListener getCheckedChangeListener() { return null; }
    public int getLoginButtonWidth() { return num("loginBtnWidth"); }
    public int getLoginButtonHight() { return num("loginBtnHeight"); }
    public int getLogBtnMarginLeft() { return num("logBtnMarginLeft"); }
    public int getLogBtnMarginRight() { return num("logBtnMarginRight"); }
    public int getCheckBoxImageWidth() { return num("checkBoxImageWidth"); }
    public int getCheckBoxImageHeight() { return num("checkBoxImageHeight"); }
    public boolean isProtocolSeleted() { return flag("protocolSelected", 0); }
    public int getCheckBoxLocation() { return num("checkBoxLocation"); }
    public String getUnCheckedWay() { return settings.containsKey("unCheckWay") ? text("unCheckWay", 0) : ""; }
    public String getCheckTipText() { return null; }
    public String getPrivacyContentText() { return text("privacyContentText", 0); }
    public String getProtocolName() { return text("protocol", 0); }
    public String getProtocolUrl() { return text("protocol", 1); }
    public String getSecondProtocolName() { return text("secondProtocol", 0); }
    public String getSecondProtocolUrl() { return text("secondProtocol", 1); }
    public String getThirdProtocolName() { return null; }
    public String getThirdProtocolUrl() { return null; }
    public int getPrivacyTextSize() { return num("privacyTextSize"); }
    public int getClauseBaseColor() { return num("clauseBaseColor"); }
    public int getClauseColor() { return num("clauseColor"); }
    public boolean isGravityCenter() { return flag("gravityCenter", 0); }
    public int getPrivacyColor() { return num("privacyColor", 0, 0); }
    public int getPrivacyOtherTextColor() { return num("privacyColor", 1, 0); }
    public int getPrivacyMarginLeft() { return 0; }
    public int getPrivacyMarginRight() { return 0; }
    public boolean getPrivacyBookSymbol() { return false; }
    public int getPrivacyOffsetY() { return -1; }
    public int getPrivacyOffsetY_B() { return offset("privacyOffsetYB"); }
    public String getAuthPageActIn_authPagein() { return null; }
    public String getAuthPageActIn_lastPageOut() { return null; }
    public String getAuthPageActOut_authPageOut() { return null; }
    public String getAuthPageActOut_nextPagein() { return null; }
    public int getAuthPageWindowThemeId() { return 0; }
    public boolean getAuthPageWindowMode() { return false; }
    public int getAuthPageWindowWith() { return 0; }
    public int getAuthPageWindowHight() { return 0; }
    public int getAuthPageWindowOffsetX() { return 0; }
    public int getAuthPageWindowOffsetY() { return 0; }
    public boolean getAuthPageWindowBottom() { return false; }
    public boolean getBackButton() { return false; }
    public int getAppLanguageType() { return 0; }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();
        private View contentView;

        public View getContentView() {
            return contentView;
        }

        private Builder set(String name, Object... values) {
            settings.put(name, values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setAuthContentView(View view) {
            contentView = view;
            return this;
        }

        public Builder setStatusBar(int color, boolean dark) { return set("statusBar", color, dark); }
        public Builder setAutoClosAuthPage(boolean auto) { return set("autoClose", auto); }
        public Builder setLoginBtnBg(int res) { return set("loginBtnBg", res); }
        public Builder setLoginBtnText(String text) { return set("loginBtnText", text); }
        public Builder setLoginBtnTextSize(int size) { return set("loginBtnTextSize", size); }
        public Builder setLoginBtnTextBold(boolean bold) { return set("loginBtnTextBold", bold); }
        public Builder setLoginBtnWidth(int width) { return set("loginBtnWidth", width); }
        public Builder setLoginBtnHight(int height) { return set("loginBtnHeight", height); }
        public Builder setLoginBtnTextColor(int color) { return set("loginBtnTextColor", color); }
        public Builder setLogBtnOffsetY_B(int px) { return set("logBtnOffsetYB", px); }
        public Builder setLogBtnOffsetY(int px) { return set("logBtnOffsetY", px); }
        public Builder setLogBtnMarginLeft(int px) { return set("logBtnMarginLeft", px); }
        public Builder setLogBtnMarginRight(int px) { return set("logBtnMarginRight", px); }
        public Builder setNumberColor(int color) { return set("numberColor", color); }
        public Builder setNumberSize(int size, boolean bold) { return set("numberSize", size, bold); }
        public Builder setNumberOffsetX(int px) { return set("numberOffsetX", px); }
        public Builder setNumFieldOffsetY(int px) { return set("numFieldOffsetY", px); }
        public Builder setPrivacyNavBgColor(int color) { return set("privacyNavBgColor", color); }
        public Builder setPrivacyNavTextColor(int color) { return set("privacyNavTextColor", color); }
        public Builder setPrivacyNavTextSize(int size) { return set("privacyNavTextSize", size); }
        public Builder setPrivacyNavReturnBackClauseLayoutResID(int res) { return set("privacyNavBackLayout", res); }
        public Builder setProtocolSelected(boolean selected) { return set("protocolSelected", selected); }
        public Builder setUnCheckWay(String way) { return set("unCheckWay", way); }
        public Builder setProtocol(String name, String url) { return set("protocol", name, url); }
        public Builder setSecondProtocol(String name, String url) { return set("secondProtocol", name, url); }
        public Builder setPrivacyContentText(String text) { return set("privacyContentText", text); }
        public Builder setPrivacyColor(int base, int clause) { return set("privacyColor", base, clause); }
        public Builder setPrivacyOffsetY_B(int px) { return set("privacyOffsetYB", px); }
        public Builder setPrivacyTextSize(int size) { return set("privacyTextSize", size); }
        public Builder setClauseBaseColor(int color) { return set("clauseBaseColor", color); }
        public Builder setClauseColor(int color) { return set("clauseColor", color); }
        public Builder setIsGravityCenter(boolean center) { return set("gravityCenter", center); }
        public Builder setCheckBoxLocation(int location) { return set("checkBoxLocation", location); }
        public Builder setCheckBoxImageWidth(int width) { return set("checkBoxImageWidth", width); }
        public Builder setCheckBoxImageheight(int height) { return set("checkBoxImageHeight", height); }

        public UIConfigBuild build() {
            return new UIConfigBuild(this);
        }
    }
}
