package im.zego.zegoexpress.constants;

/** Stand-in for Zego Express's ZegoViewMode: the values that the app names. */
public enum ZegoViewMode {
    ASPECT_FIT(0),
    ASPECT_FILL(1),
    SCALE_TO_FILL(2);

    private final int value;

    ZegoViewMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
