package com.hyphenate.chat;

/** Stand-in for a Hyphenate IM conversation: only its kinds are used. */
public class EMConversation {

    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    /** Older (UP) or newer (DOWN) messages than a given one. */
    public enum EMSearchDirection { UP, DOWN }
}
