package io.agora.rtm;

/** Stand-in for the Agora RTM event listener: every event defaults to nothing. */
public interface RtmEventListener {

    default void onMessageEvent(MessageEvent event) {}

    default void onPresenceEvent(PresenceEvent event) {}

    default void onTopicEvent(TopicEvent event) {}

    default void onLockEvent(LockEvent event) {}

    default void onStorageEvent(StorageEvent event) {}

    default void onConnectionStateChanged(String channelName, RtmConstants.RtmConnectionState state,
                                          RtmConstants.RtmConnectionChangeReason reason) {}

    default void onLinkStateEvent(LinkStateEvent event) {}

    default void onTokenPrivilegeWillExpire(String channelName) {}
}
