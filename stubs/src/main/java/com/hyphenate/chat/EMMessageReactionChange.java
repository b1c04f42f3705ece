package com.hyphenate.chat;

/** Stand-in for a Hyphenate IM reaction change; no part of the app reads its contents. */
public class EMMessageReactionChange {
}
