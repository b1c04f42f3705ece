// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see core/RichAuth.
// The auth page's settings are kept by name; only the app's own content view is read back.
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
        public Builder setUnCheckWay(int way) { return set("unCheckWay", way); }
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
