package im.zego.zegoexpress.constants;

/** Stand-in for Zego Express's ZegoVideoSourceType: the values that the app names. */
public enum ZegoVideoSourceType {
    NONE(0),
    CAMERA(1);

    private final int value;

    ZegoVideoSourceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
