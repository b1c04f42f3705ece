package im.zego.zegoexpress.constants;

/** Stand-in for Zego Express's ZegoOrientationMode: the values that the app names. */
public enum ZegoOrientationMode {
    CUSTOM(0),
    ALIGNMENT(1);

    private final int value;

    ZegoOrientationMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
