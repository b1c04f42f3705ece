package io.agora.rtm;

/** Stand-in for the Agora RTM LockEvent; no part of the app reads its contents. */
public class LockEvent {
}
