/*
 * A runtime that passes remote video frames straight to a view's renderer and ignores SEI data.
 * init stores the config and listener, marks the runtime started and posts the start-success
 * callback to the handler. attach wires a HeadProgram, the shared input queue and a frame listener
 * into the view's VideoRenderer. onRemoteVideoFrameRawData copies each frame of the matching
 * stream into a buffer borrowed from bufferCache and enqueues it, and the renderer's onFrame
 * callback returns that buffer to the cache. destroy clears the started flag, the cache and the
 * listener, then enqueues null.
 */
package im.zego.digitalmobile.runtime;

import android.os.Handler;

import im.zego.digitalmobile.IZegoDigitalMobile;
import im.zego.digitalmobile.ZegoDigitalView;
import im.zego.digitalmobile.config.DigitalMobileConfig;
import im.zego.digitalmobile.jni.DigitalMobileJNI;
import im.zego.digitalmobile.texture.HeadProgram;
import im.zego.digitalmobile.queue.DataQueue;
import im.zego.digitalmobile.render.FrameInfo;
import im.zego.digitalmobile.render.VideoFrame;
import im.zego.digitalmobile.render.VideoRenderer;
import im.zego.digitalmobile.utils.ZDMBufferCache;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * normal runtime.
 */
public final class NormalRuntime implements Runtime {

    /**
     * Handler that receives every listener callback. ZegoDigitalMobileImpl passes one bound to the
     * main looper.
     */
    public final Handler handler;

    public final ZDMBufferCache bufferCache;

    /**
     * Queue shared between the frame producer in onRemoteVideoFrameRawData and the renderer set up
     * in attach. It draws its buffers from bufferCache.
     */
    public final DataQueue inputQueue;

    /**
     * Checked by both posted callbacks and by the frame path. destroy clears it, so callbacks that
     * run after destroy do nothing and later frames are dropped.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);

    public IZegoDigitalMobile.ZegoDigitalMobileListener listener;

    public DigitalMobileConfig config;

    public NormalRuntime(Handler handler) {
        this.handler = handler;
        this.bufferCache = new ZDMBufferCache();
        this.inputQueue = new DataQueue(this.bufferCache, "RtcInputQueue");
    }

    @Override
    public final void init(DigitalMobileConfig config, IZegoDigitalMobile.ZegoDigitalMobileListener listener) {
        DigitalMobileJNI.log(1, "ZegoNormalRuntime", "[init][" + config.DigitalHumanId
            + "] config: " + config.string() + ", listener: " + listener);
        this.listener = listener;
        this.config = config;
        this.started.set(true);
        // The success callback is posted rather than called directly. It reaches the listener
        // after init returns, and only if destroy has not run in between.
        this.handler.post(() -> this.notifyStartSuccess(config));
    }

    @Override
    public final void attach(ZegoDigitalView view) {
        DigitalMobileJNI.log(1, "ZegoNormalRuntime", "[attach][" + (this.config != null
            ? this.config.DigitalHumanId : "ErrorNoConfig") + "] attach view: " + view);

        final VideoRenderer renderer = view.getRenderer();
        final HeadProgram program = new HeadProgram();
        final DataQueue inputQueue = this.inputQueue;
        final VideoRenderer.FrameListener frameListener = new VideoRenderer.FrameListener() {

            @Override
            public void onFirstFrame() {
                DigitalMobileJNI.log(1, "ZegoNormalRuntime", "[render][" + (NormalRuntime.this.config != null
                    ? NormalRuntime.this.config.DigitalHumanId : "ErrorNoConfig") + "] onFirstFrameRender");
                // The listener call goes through the handler rather than running on the renderer's
                // calling thread.
                NormalRuntime.this.handler.post(this::notifyFirstFrameDraw);
            }

            @Override
            public void onFrame(VideoFrame frame) {
                // Returns the frame's buffer to the cache once the renderer is done with it, so a
                // later poll in onRemoteVideoFrameRawData can reuse it.
                NormalRuntime.this.bufferCache.giveBack(frame.size, frame.buffer);
            }

            /** Callback from main thread */
            private void notifyFirstFrameDraw() {
                if (NormalRuntime.this.started.get() && NormalRuntime.this.listener != null) {
                    DigitalMobileJNI.log(1, "ZegoNormalRuntime", "[callback][" + (NormalRuntime.this.config != null
                        ? NormalRuntime.this.config.DigitalHumanId : "ErrorNoConfig")
                        + "] onSurfaceFirstFrameDraw");
                    NormalRuntime.this.listener.onSurfaceFirstFrameDraw();
                }
            }
        };

        DigitalMobileJNI.log(1, "ZegoVideoRenderer", "init");
        renderer.program = program;
        renderer.frameQueue = inputQueue;
        renderer.frameListener = frameListener;
        renderer.initialized = true;
    }

    @Override
    public final void onPlayerSyncRecvSEI(String streamID, byte[] buffer) {
        // SEI is not used by this runtime
    }

    @Override
    public final void onRemoteVideoFrameRawData(ByteBuffer[] data, int[] dataLength,
        IZegoDigitalMobile.ZegoVideoFrameParam param, String streamID) {
        // Frames that arrive before init or after destroy are dropped.
        if (!this.started.get()) {
            return;
        }

        // Only the stream chosen by config.getFitStream() is used, and frames with other stream
        // IDs are ignored. config is set in init just before started, so it is non-null here.
        if (!streamID.equals(this.config.getFitStream().StreamId)) {
            return;
        }

        // Only plane 0 is copied, taking its length from dataLength[0] and its stride from
        // strides[0]. The borrowed buffer is rewound before put, and flip then sets its limit to
        // the copied byte count and its position to 0 for the reader.
        final ByteBuffer buffer = this.bufferCache.poll(dataLength[0], "Copy Rtc Buffer");
        buffer.rewind();
        buffer.put(data[0]);
        buffer.flip();

        final FrameInfo info = new FrameInfo();
        info.buffer = buffer;
        info.size = dataLength[0];
        info.stride = param.strides[0];
        info.width = param.width;
        info.height = param.height;

        final VideoFrame frame = new VideoFrame(info);
        this.inputQueue.enqueue(frame);
    }

    /**
     * Runs on the handler. It rechecks started and listener because destroy may have cleared them
     * after init posted this call.
     */
    private void notifyStartSuccess(DigitalMobileConfig config) {
        if (this.started.get() && this.listener != null) {
            DigitalMobileJNI.log(1, "ZegoNormalRuntime", "[callback][" + config.DigitalHumanId + "] " +
                "onDigitalMobileStartSuccess");
            this.listener.onDigitalMobileStartSuccess();
        }
    }

    @Override
    public final void destroy() {
        DigitalMobileJNI.log(1, "ZegoNormalRuntime", "[destroy][" + (this.config != null
            ? this.config.DigitalHumanId : "ErrorNoConfig") + "] destroy now, config: "
            + (this.config != null ? this.config.string() : "null"));
        // started is cleared first, so frames and posted callbacks that arrive during the rest of
        // teardown are ignored.
        this.started.set(false);
        this.bufferCache.clear();
        this.listener = null;
        // The null entry is queued after the cache is cleared, and it is the last item this
        // runtime puts into the queue.
        this.inputQueue.enqueue(null);
    }

}
