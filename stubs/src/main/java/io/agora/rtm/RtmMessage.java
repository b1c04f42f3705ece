package io.agora.rtm;

/** Stand-in for the Agora RTM message payload. */
public class RtmMessage {

    private final Object data;

    RtmMessage(Object data) { this.data = data; }

    public Object getData() { return data; }
}
