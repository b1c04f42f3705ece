package im.zego.zegoexpress.constants;

/** Stand-in for Zego Express's ZegoVideoFrameFormatSeries: the values that the app names. */
public enum ZegoVideoFrameFormatSeries {
    RGB(0),
    YUV(1);

    private final int value;

    ZegoVideoFrameFormatSeries(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
