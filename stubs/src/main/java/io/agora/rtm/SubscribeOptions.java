package io.agora.rtm;

/** Stand-in for the Agora RTM subscribe options (what a subscriber wants delivered). */
public class SubscribeOptions {

    private boolean withMessage = true;
    private boolean withMetadata;
    private boolean withPresence = true;
    private boolean beQuiet;

    public void setWithMessage(boolean withMessage) { this.withMessage = withMessage; }

    public void setWithMetadata(boolean withMetadata) { this.withMetadata = withMetadata; }

    public void setWithPresence(boolean withPresence) { this.withPresence = withPresence; }

    public void setBeQuiet(boolean beQuiet) { this.beQuiet = beQuiet; }

    public boolean getWithMessage() { return withMessage; }

    public boolean getWithMetadata() { return withMetadata; }

    public boolean getWithPresence() { return withPresence; }

    public boolean getBeQuiet() { return beQuiet; }
}
