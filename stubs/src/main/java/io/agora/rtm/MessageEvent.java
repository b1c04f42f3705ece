package io.agora.rtm;

/** Stand-in for the Agora RTM message event: channel, publisher, message and custom type. */
public class MessageEvent {

    private final String channelName;
    private final String publisherId;
    private final RtmMessage message;
    private final String customType;

    MessageEvent(String channelName, String publisherId, RtmMessage message, String customType) {
        this.channelName = channelName;
        this.publisherId = publisherId;
        this.message = message;
        this.customType = customType;
    }

    public String getChannelName() { return channelName; }

    public String getPublisherId() { return publisherId; }

    public RtmMessage getMessage() { return message; }

    public String getCustomType() { return customType; }
}
