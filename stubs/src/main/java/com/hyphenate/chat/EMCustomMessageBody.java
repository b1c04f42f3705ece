package com.hyphenate.chat;

/** Stand-in for a Hyphenate IM custom body: an event name. */
public class EMCustomMessageBody extends EMMessageBody {

    private final String event;

    public EMCustomMessageBody(String event) { this.event = event; }

    public String event() { return event; }
}
