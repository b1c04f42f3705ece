package im.zego.zegoexpress.entity;

/** Stand-in for Zego Express's video encoding settings (360p, 15 fps by default). */
public class ZegoVideoConfig {
    public int captureWidth = 360;
    public int captureHeight = 640;
    public int encodeWidth = 360;
    public int encodeHeight = 640;
    public int fps = 15;
    public int bitrate = 600;
}
