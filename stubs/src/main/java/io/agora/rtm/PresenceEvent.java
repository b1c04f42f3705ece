package io.agora.rtm;

/** Stand-in for the Agora RTM PresenceEvent; no part of the app reads its contents. */
public class PresenceEvent {
}
