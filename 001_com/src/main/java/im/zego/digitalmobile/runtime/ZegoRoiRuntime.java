/*
 * Turns one remote RTC video stream and its SEI messages into frames that a view can render. init
 * stores the config and listener, sets running, and starts the resource load; its handler later
 * installs resourceReader. Raw frames of the configured stream are copied into pooled buffers and
 * held as currentFrame. The next SEI for that stream parses its values into that frame and
 * enqueues it on rtcInputQueue. attach points the view's renderer at renderQueue and returns each
 * drawn frame's buffers to the shared cache. destroy clears running, which each callback checks
 * first, and releases the reader, the cache and the listener.
 */
package im.zego.digitalmobile.runtime;

import android.content.Context;
import android.os.Handler;

import im.zego.digitalmobile.IZegoDigitalMobile;
import im.zego.digitalmobile.ZegoDigitalView;
import im.zego.digitalmobile.config.DigitalMobileConfig;
import im.zego.digitalmobile.jni.DigitalMobileJNI;
import im.zego.digitalmobile.queue.DataQueue;
import im.zego.digitalmobile.render.FrameInfo;
import im.zego.digitalmobile.render.VideoFrame;
import im.zego.digitalmobile.render.VideoRenderer;
import im.zego.digitalmobile.resource.ResourceImageReader;
import im.zego.digitalmobile.resource.ResourceManager;
import im.zego.digitalmobile.resource2.FrameSyncer;
import im.zego.digitalmobile.texture.RoiBlendProgram;
import im.zego.digitalmobile.utils.ZDMBufferCache;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ZegoRoiRuntime implements Runtime {

    public final Context context;
    public final Handler handler;
    public final FrameSyncer frameSyncer;
    /**
     * Set by init and cleared by destroy; checked by the frame and SEI callbacks, by
     * ResourceLoadHandler, and by tasks already posted to handler.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Pool shared by both queues, the reader and the renderer; RTC copies polled here come back in
     * onFrame after they are drawn.
     */
    public final ZDMBufferCache bufferCache;
    public final DataQueue rtcInputQueue;
    public final DataQueue renderQueue;

    /**
     * Assigned only by the load-success callback, so it is null until the load finishes and again
     * after destroy.
     */
    public ResourceImageReader resourceReader;

    public DigitalMobileConfig config;
    /**
     * Latest copied video frame waiting for its SEI; a newer raw frame replaces it, and
     * onPlayerSyncRecvSEI clears it after enqueueing.
     */
    public VideoFrame currentFrame;
    public IZegoDigitalMobile.ZegoDigitalMobileListener listener;

    public ZegoRoiRuntime(Context context, Handler handler, FrameSyncer frameSyncer) {
        this.context = context;
        this.handler = handler;
        this.frameSyncer = frameSyncer;

        this.bufferCache = new ZDMBufferCache();
        this.rtcInputQueue = new DataQueue(bufferCache, "RtcInputQueue");
        this.renderQueue = new DataQueue(bufferCache, "RenderQueue");
    }

    @Override
    public void init(DigitalMobileConfig config, IZegoDigitalMobile.ZegoDigitalMobileListener listener) {
        DigitalMobileJNI.log(1, "ZegoROIRuntime", "[init][" + digitalHumanIdOf(config) + "] config: " + config.string()
                + ", listener: " + this.listener);

        this.listener = listener;
        this.config = config;
        // Set before the load starts so that ResourceLoadHandler's running checks pass when the
        // result arrives.
        running.set(true);

        ResourceManager resourceManager = ResourceManager.INSTANCE;
        DigitalMobileConfig current = this.config;
        DigitalMobileJNI.log(1, "ZegoROIRuntime", "[load resource][" + current.DigitalHumanId
                + "] load resource now, url: " + current.getFitStream().PackageUrl);
        resourceManager.loadResource(context, current.DigitalHumanId, current.getFitStream().PackageUrl, new ResourceLoadHandler(this, current));
    }

    public String digitalHumanIdOf(DigitalMobileConfig config) {
        // Fallback tag for logs written before init has stored a config, or after a null config.
        return config != null ? config.DigitalHumanId : "ErrorNoConfig";
    }

    @Override
    public void attach(ZegoDigitalView digitalView) {
        DigitalMobileJNI.log(1, "ZegoROIRuntime", "[attach][" + digitalHumanIdOf(config) + "] attach view: " + digitalView);

        // The renderer is configured through its fields directly, with initialized set last after
        // program, queue and listener.
        VideoRenderer renderer = digitalView.getRenderer();
        RoiBlendProgram program = new RoiBlendProgram();
        DataQueue source = this.renderQueue;
        VideoRenderer.FrameListener frameListener = new VideoRenderer.FrameListener() {
            @Override
            public void onFirstFrame() {
                DigitalMobileJNI.log(1, "ZegoROIRuntime", "[render][" + digitalHumanIdOf(config) + "] onFirstFrameRender");
                // Posted so the listener runs on the handler thread, where running is checked
                // again.
                handler.post(this::notifySurfaceFirstFrameDraw);
            }

            @Override
            public void onFrame(VideoFrame frame) {
                // Returns the RTC copy, the pixel buffer and, when present, the texture frame's
                // buffer, each with the size it was polled at.
                bufferCache.giveBack(frame.size, frame.buffer);
                bufferCache.giveBack(frame.pixelsSize, frame.pixels);

                ResourceImageReader.Frame f = frame.textureType;
                if (f != null) {
                    bufferCache.giveBack(f.size, f.buffer);
                }
            }

            private void notifySurfaceFirstFrameDraw() {
                if (running.get() && listener != null) {
                    DigitalMobileJNI.log(1, "ZegoROIRuntime", "[callback][" + digitalHumanIdOf(config) + "] onSurfaceFirstFrameDraw");
                    listener.onSurfaceFirstFrameDraw();
                }
            }
        };
        DigitalMobileJNI.log(1, "ZegoVideoRenderer", "init");
        renderer.program = program;
        renderer.frameQueue = source;
        renderer.frameListener = frameListener;
        renderer.initialized = true;
    }

    @Override
    public void onRemoteVideoFrameRawData(ByteBuffer[] data, int[] dataLength, IZegoDigitalMobile.ZegoVideoFrameParam param, String streamID) {
        if (!running.get()) {
            return;
        }
        // running is true only after init, so config is set here; frames of other streams are
        // ignored.
        if (!streamID.equals(config.getFitStream().StreamId)) {
            return;
        }

        if (data == null || data[0] == null) {
            DigitalMobileJNI.log(2, "ZegoROIRuntime", "[onRemoteVideoFrameRawData] data or data[0] is null");
            return;
        }

        if (dataLength == null) {
            DigitalMobileJNI.log(2, "ZegoROIRuntime", "[onRemoteVideoFrameRawData] dataLength is null");
            return;
        }

        // Only plane 0 is used; its remaining bytes must cover dataLength[0], and other planes and
        // lengths are ignored.
        if ((data[0].limit() - data[0].position()) < dataLength[0]) {
            DigitalMobileJNI.log(2, "ZegoROIRuntime", "[onRemoteVideoFrameRawData] (data[0].limit() - data[0].position()) < dataLength[0], data[0].limit(): " + data[0].limit()
                    + ", data[0].position(): " + data[0].position() + ", dataLength[0]: " + dataLength[0]);
            return;
        }

        // rewind then put copies every remaining byte of data[0] and advances its position; flip
        // leaves the copy readable from 0 up to the copied length.
        ByteBuffer cache = bufferCache.poll(dataLength[0], "Copy Rtc Buffer");
        ((Buffer) cache).rewind();
        cache.put(data[0]);
        ((Buffer) cache).flip();

        VideoFrame frameInfo = new VideoFrame();
        int width = param.width;
        int height = param.height;
        // Stride comes from plane 0, matching the single copied plane.
        int stride = param.strides[0];
        frameInfo.buffer = cache;
        frameInfo.size = dataLength[0];
        frameInfo.stride = stride;
        frameInfo.width = width;
        frameInfo.height = height;

        this.currentFrame = frameInfo;
    }

    @Override
    public void onPlayerSyncRecvSEI(String streamID, byte[] sei) {
        if (!running.get()) {
            return;
        }
        if (!streamID.equals(config.getFitStream().StreamId)) {
            return;
        }
        // Snapshot of the pending frame; without one, the SEI has nothing to attach to and is
        // dropped.
        FrameInfo frameInfo = currentFrame;
        if (frameInfo == null) {
            DigitalMobileJNI.log(2, "ZegoROIRuntime", "[onPlayerSyncRecvSEI][" + digitalHumanIdOf(config) + "] mCurrentFrameData is null, sei length: "
                    + (sei != null ? sei.length : 0));
            return;
        }

        if (null != sei) {
            // drop emulation prevention bytes (0x03 following two zero bytes)
            byte[] unescaped = new byte[sei.length];
            int src = 0;
            int dst = 0;
            // The first two bytes are copied as they are. After that, a 3 whose two preceding
            // input bytes are both 0 is skipped without advancing dst, so dst ends as the
            // unescaped length. For example, 00 00 03 01 yields 00 00 01 with dst 3.
            while (src < sei.length) {
                if (src < 2) {
                    unescaped[src] = sei[dst];
                } else {
                    if (sei[src - 1] == 0 && sei[src - 2] == 0 && sei[src] == 3) {
                        src++;
                        continue;
                    }
                    unescaped[dst] = sei[src];
                }
                src++;
                dst++;
            }
            // Needs whole 32-bit words and at least 9 of them, because indices 1 to 8 are read.
            // For example, 36 bytes gives count 9 and 35 bytes is rejected. Extra words are parsed
            // but unused, and word 0 is never stored.
            if (dst == 0 || dst % 4 != 0 || dst / 4 < 9) {
                DigitalMobileJNI.log(2, "ZegoFrameData", "updateSEI failed, byteArray empty or size not fit!");
            } else {
                int count = dst / 4;
                int[] values = new int[count];
                ByteBuffer seiBuffer = ByteBuffer.wrap(unescaped);
                // Words are read little-endian from the start of the unescaped bytes; bytes past
                // dst are zeros and are never read.
                seiBuffer.order(ByteOrder.LITTLE_ENDIAN);
                for (int index = 0; index < count; index++) {
                    values[index] = seiBuffer.getInt();
                }
                frameInfo.seiValue1 = values[1];
                frameInfo.seiValue2 = values[2];
                frameInfo.seiValue3 = values[3];
                frameInfo.frameIndex = values[4];
                frameInfo.seiValue5 = values[5];
                frameInfo.seiValue6 = values[6];
                frameInfo.seiValue7 = values[7];
                frameInfo.seiValue8 = values[8];
            }
        }

        // A negative index is only logged. The frame is still enqueued, as it is when the SEI was
        // null or rejected.
        if (currentFrame.frameIndex < 0) {
            DigitalMobileJNI.log(3, "ZegoROIRuntime", "[onPlayerSyncRecvSEI][" + digitalHumanIdOf(config) + "] frameIndex < 0, frameIndex: " + currentFrame.frameIndex);
        }

        // Each raw frame is enqueued at most once; clearing currentFrame makes a second SEI
        // without a new frame log and return.
        rtcInputQueue.enqueue(currentFrame);
        currentFrame = null;
    }

    @Override
    public void destroy() {
        DigitalMobileJNI.log(1, "ZegoROIRuntime", "[destroy][" + digitalHumanIdOf(config) + "] destroy now, config: "
                + (config == null ? "null" : config.string()));
        // Cleared first so that callbacks, posted tasks and a late load result all stop before
        // anything is released.
        running.set(false);

        if (resourceReader != null) {
            DigitalMobileJNI.log(1, "ResourceImageReader", "destroy");
            // The reader is flagged stopped and its preloader destroyed before the reference is
            // dropped.
            resourceReader.stopped = true;
            resourceReader.preloader.destroy();
            resourceReader = null;
        }

        bufferCache.clear();
        listener = null;

        // A null entry is placed on rtcInputQueue last, after the reader and cache are released.
        rtcInputQueue.enqueue(null);
    }
}
