package com.hyphenate.chat;

/** Stand-in for a Hyphenate IM message pin: who pinned it and when. */
public class EMMessagePinInfo {

    public enum PinOperation { PIN, UNPIN }

    private final String operatorId;
    private final long pinTime;

    public EMMessagePinInfo(String operatorId, long pinTime) {
        this.operatorId = operatorId;
        this.pinTime = pinTime;
    }

    public String operatorId() { return operatorId; }

    public long pinTime() { return pinTime; }
}
