package im.zego.zegoexpress.constants;

/** Stand-in for Zego Express's ZegoUpdateType: the values that the app names. */
public enum ZegoUpdateType {
    ADD(0),
    DELETE(1);

    private final int value;

    ZegoUpdateType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
