/*
 * Holds a table that turns a ChatUIKitMessageViewType into a switch case number from 1 to 6,
 * covering text, voice and custom messages, each for me and other.
 */
package com.sydetra.aiclassroom.live.im.adapter.viewholders;

/**
 * ChatUIKitMessageViewType 到分支序号的映射表，未列出的类型为 0
 */
public final class MessageViewTypeMapping {

    public static final int[] VIEW_TYPE_SWITCH_MAP;

    static {
        // The array is indexed by ordinal and sized to values().length, so every constant has a
        // slot, and any type not set below keeps the default 0.
        int[] cases = new int[ChatUIKitMessageViewType.values().length];
        cases[ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_TXT_ME.ordinal()] = 1;
        cases[ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_TXT_OTHER.ordinal()] = 2;
        cases[ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_VOICE_ME.ordinal()] = 3;
        cases[ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_VOICE_OTHER.ordinal()] = 4;
        cases[ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_CUSTOM_ME.ordinal()] = 5;
        cases[ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_CUSTOM_OTHER.ordinal()] = 6;
        VIEW_TYPE_SWITCH_MAP = cases;
    }
}
