package im.zego.zegoexpress.constants;

/** Stand-in for Zego Express's ZegoStreamQualityLevel: the values that the app names. */
public enum ZegoStreamQualityLevel {
    EXCELLENT(0),
    GOOD(1),
    MEDIUM(2),
    BAD(3),
    DIE(4),
    UNKNOWN(5);

    private final int value;

    ZegoStreamQualityLevel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
