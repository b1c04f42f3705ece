package im.zego.zegoexpress.constants;

/** Stand-in for Zego Express's ZegoDeviceExceptionType: the values that the app names. */
public enum ZegoDeviceExceptionType {
    UNKNOWN(0),
    GENERIC(1),
    SOUND_LEVEL_TOO_LOW(2);

    private final int value;

    ZegoDeviceExceptionType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
