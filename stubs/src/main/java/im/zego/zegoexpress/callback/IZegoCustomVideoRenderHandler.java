package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import java.nio.ByteBuffer;

/** Stand-in for Zego Express's custom-render handler: the raw frames of the streams played. */
public abstract class IZegoCustomVideoRenderHandler {
    public void onRemoteVideoFrameRawData(ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, String streamID) {
    }
}
