package com.hyphenate.chat;

/** Stand-in for a Hyphenate IM text body. */
public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) { this.message = message; }

    public String getMessage() { return message; }

    /** No translation service here: a message has no translations. */
    public java.util.List<String> getTranslations() { return java.util.Collections.emptyList(); }
}
