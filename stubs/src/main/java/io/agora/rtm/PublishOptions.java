package io.agora.rtm;

/** Stand-in for the Agora RTM publish options: the message's custom type. */
public class PublishOptions {

    private String customType = "";

    public void setCustomType(String customType) { this.customType = customType; }

    public String getCustomType() { return customType; }
}
