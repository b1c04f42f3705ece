/*
 * The contract between ZegoDigitalMobileImpl and a runtime: init with the config and listener,
 * attach a view, receive SEI data and raw remote video frames, and destroy on stop.
 */
package im.zego.digitalmobile.runtime;

import im.zego.digitalmobile.IZegoDigitalMobile;
import im.zego.digitalmobile.ZegoDigitalView;
import im.zego.digitalmobile.config.DigitalMobileConfig;

import java.nio.ByteBuffer;

/**
 * runtime of a started digital mobile instance.
 */
public interface Runtime {

    void init(DigitalMobileConfig config, IZegoDigitalMobile.ZegoDigitalMobileListener listener);

    void attach(ZegoDigitalView view);

    void destroy();

    void onPlayerSyncRecvSEI(String streamId, byte[] buffer);

    void onRemoteVideoFrameRawData(ByteBuffer[] data, int[] dataLength, IZegoDigitalMobile.ZegoVideoFrameParam param, String streamID);

}
