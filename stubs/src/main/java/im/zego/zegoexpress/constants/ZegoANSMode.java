package im.zego.zegoexpress.constants;

/** Stand-in for Zego Express's ZegoANSMode: the values that the app names. */
public enum ZegoANSMode {
    SOFT(0),
    MEDIUM(1),
    AGGRESSIVE(2);

    private final int value;

    ZegoANSMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
