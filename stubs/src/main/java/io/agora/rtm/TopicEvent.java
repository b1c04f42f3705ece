package io.agora.rtm;

/** Stand-in for the Agora RTM TopicEvent; no part of the app reads its contents. */
public class TopicEvent {
}
