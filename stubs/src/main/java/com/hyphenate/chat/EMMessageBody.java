package com.hyphenate.chat;

/** Stand-in for a Hyphenate IM message body. */
public abstract class EMMessageBody {
}
