package im.zego.zegoexpress.constants;

/** Stand-in for Zego Express's ZegoDeviceType: the values that the app names. */
public enum ZegoDeviceType {
    UNKNOWN(0),
    MICROPHONE(1),
    CAMERA(2),
    SPEAKER(3);

    private final int value;

    ZegoDeviceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
