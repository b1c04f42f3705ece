package com.hyphenate.chat;

/** Stand-in for the Hyphenate IM settings. */
public class EMOptions {

    private String appKey;
    private boolean autoLogin = true;

    public String getAppKey() { return appKey; }

    public void setAppKey(String appKey) { this.appKey = appKey; }

    public boolean getAutoLogin() { return autoLogin; }

    public void setAutoLogin(boolean autoLogin) { this.autoLogin = autoLogin; }

    /** Read receipts, delivery receipts and downloading received attachments: all off, as the app sets none. */
    public boolean getRequireAck() { return false; }

    public boolean getRequireDeliveryAck() { return false; }

    public boolean getAutodownloadThumbnail() { return false; }
}
