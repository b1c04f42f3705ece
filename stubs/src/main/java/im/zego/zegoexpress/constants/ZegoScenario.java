package im.zego.zegoexpress.constants;

/** Stand-in for Zego Express's ZegoScenario: the values that the app names. */
public enum ZegoScenario {
    DEFAULT(0),
    STANDARD_CHATROOM(1),
    HIGH_QUALITY_CHATROOM(2);

    private final int value;

    ZegoScenario(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
