package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a Hyphenate IM custom body: an event name and its string params. */
public class EMCustomMessageBody extends EMMessageBody {

    private final String event;
    private Map<String, String> params = new HashMap<>();

    public EMCustomMessageBody(String event) { this.event = event; }

    public String event() { return event; }

    public Map<String, String> getParams() { return params; }

    public void setParams(Map<String, String> params) { this.params = params; }
}
