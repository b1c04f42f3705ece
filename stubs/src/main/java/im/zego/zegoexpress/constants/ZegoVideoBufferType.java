package im.zego.zegoexpress.constants;

/** Stand-in for Zego Express's ZegoVideoBufferType: the values that the app names. */
public enum ZegoVideoBufferType {
    UNKNOWN(0),
    RAW_DATA(1);

    private final int value;

    ZegoVideoBufferType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
