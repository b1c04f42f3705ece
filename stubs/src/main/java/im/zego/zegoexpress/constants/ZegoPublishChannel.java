package im.zego.zegoexpress.constants;

/** Stand-in for Zego Express's ZegoPublishChannel: the values that the app names. */
public enum ZegoPublishChannel {
    MAIN(0),
    AUX(1);

    private final int value;

    ZegoPublishChannel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
