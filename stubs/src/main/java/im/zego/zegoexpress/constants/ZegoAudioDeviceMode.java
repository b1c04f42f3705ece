package im.zego.zegoexpress.constants;

/** Stand-in for Zego Express's ZegoAudioDeviceMode: the values that the app names. */
public enum ZegoAudioDeviceMode {
    GENERAL(0),
    COMMUNICATION(1);

    private final int value;

    ZegoAudioDeviceMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
