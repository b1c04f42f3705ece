package io.agora.rtm;

/** Stand-in for the Agora RTM link-state event: the new state and why it changed. */
public class LinkStateEvent {

    private final RtmConstants.RtmLinkState currentState;
    private final RtmConstants.RtmLinkStateChangeReason reasonCode;

    LinkStateEvent(RtmConstants.RtmLinkState currentState, RtmConstants.RtmLinkStateChangeReason reasonCode) {
        this.currentState = currentState;
        this.reasonCode = reasonCode;
    }

    public RtmConstants.RtmLinkState getCurrentState() { return currentState; }

    public RtmConstants.RtmLinkStateChangeReason getReasonCode() { return reasonCode; }
}
