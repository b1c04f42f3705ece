package com.hyphenate.chat;

/** Stand-in for a Hyphenate IM chat room. */
public class EMChatRoom {

    private final String id;

    public EMChatRoom(String id) { this.id = id; }

    public String getId() { return id; }
}
