package com.hyphenate.chat;

/** Stand-in for a Hyphenate IM recall notice: who recalled which message. */
public class EMRecallMessageInfo {

    private final String recallBy;
    private final String recallMessageId;
    private final String ext;

    private EMMessage recallMessage;

    public EMRecallMessageInfo(String recallBy, String recallMessageId, String ext) {
        this.recallBy = recallBy;
        this.recallMessageId = recallMessageId;
        this.ext = ext;
    }

    public String getRecallBy() { return recallBy; }

    public void setRecallMessage(EMMessage message) { recallMessage = message; }

    public String getRecallMessageId() { return recallMessageId; }

    /** The message as it was before the recall, else the client's copy while it still holds it. */
    public EMMessage getRecallMessage() {
        return recallMessage != null ? recallMessage : EMClient.getInstance().chatManager().getMessage(recallMessageId);
    }

    public String getExt() { return ext; }
}
