package io.agora.rtm;

/** Stand-in for the Agora RTM constants that the app reads. */
public final class RtmConstants {

    private RtmConstants() {}

    public enum RtmConnectionState { DISCONNECTED, CONNECTED }

    public enum RtmConnectionChangeReason { LOGIN, LOGOUT }

    public enum RtmLinkState {
        IDLE, CONNECTED, FAILED;

        public static int getValue(RtmLinkState state) { return state == null ? -1 : state.ordinal(); }
    }

    public enum RtmLinkStateChangeReason {
        LOGIN_SUCCESS(2), LOGOUT(8), SAME_UID_LOGIN(27);

        private final int value;

        RtmLinkStateChangeReason(int value) { this.value = value; }

        public static int getValue(RtmLinkStateChangeReason reason) { return reason == null ? -1 : reason.value; }
    }
}
