package com.hyphenate.chat;

/** Stand-in for a Hyphenate IM command message's body: its action, delivered only to who is online or not. */
public class EMCmdMessageBody extends EMMessageBody {

    private final String action;
    private boolean deliverOnlineOnly;

    public EMCmdMessageBody(String action) { this.action = action; }

    public String action() { return action; }

    public boolean isDeliverOnlineOnly() { return deliverOnlineOnly; }

    public void deliverOnlineOnly(boolean onlineOnly) { this.deliverOnlineOnly = onlineOnly; }
}
