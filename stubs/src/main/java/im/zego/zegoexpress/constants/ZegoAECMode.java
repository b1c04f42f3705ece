package im.zego.zegoexpress.constants;

/** Stand-in for Zego Express's ZegoAECMode: the values that the app names. */
public enum ZegoAECMode {
    AGGRESSIVE(0),
    MEDIUM(1),
    SOFT(2),
    AI_BALANCED(3);

    private final int value;

    ZegoAECMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
