/*
 * Public entry object that owns at most one Runtime at a time and forwards SDK callbacks to it.
 * start decodes and validates the config string, then picks ZegoRoiRuntime when the fit stream's
 * ConfigId is "mobile" and NormalRuntime otherwise. It initializes that runtime and attaches any
 * view already set. attach remembers the view so a later start can reuse it. stop clears the
 * runtime field before destroying the runtime, so callbacks that arrive afterwards only log.
 * Duplicate starts and bad configs reach the listener through onError.
 */
package im.zego.digitalmobile.runtime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import im.zego.digitalmobile.DigitalMobileErrorCode;
import im.zego.digitalmobile.IZegoDigitalMobile;
import im.zego.digitalmobile.ZegoDigitalView;
import im.zego.digitalmobile.config.DigitalMobileConfig;
import im.zego.digitalmobile.config.DigitalMobileConfigDecoder;
import im.zego.digitalmobile.resource2.DigitalHumanLog;
import im.zego.digitalmobile.resource2.FrameSyncer;
import im.zego.digitalmobile.jni.DigitalMobileJNI;

import java.nio.ByteBuffer;

/**
 * Digital Mobile Instance.
 */
public final class ZegoDigitalMobileImpl implements IZegoDigitalMobile {

    public final Context appContext;

    public final Handler mainHandler;

    /**
     * A FrameSyncer shared by every ZegoRoiRuntime this object creates. It lives as long as this
     * object, across start and stop.
     */
    public final FrameSyncer renderState = new FrameSyncer();

    /**
     * Null while not started. start refuses to run while it is set, and stop resets it to null.
     */
    public Runtime runtime;

    public ZegoDigitalView view;

    public ZegoDigitalMobileImpl(Context androidContext) {
        // Keeps the application context rather than the context passed in, so the caller's context
        // is not retained.
        this.appContext = androidContext.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // init jni
        DigitalMobileJNI.init(androidContext);
        DigitalHumanLog.log("ZegoDigitalMobileImp", "ZegoDigitalMobileImp created");
    }

    /**
     * start receiving digital human stream.
     */
    public final void start(String configStr, ZegoDigitalMobileListener listener) {
        DigitalMobileJNI.log(1, "ZegoDigitalMobileImp", "[start] config: " + configStr);

        // A second start without a stop in between reports StartDuplicatedError and keeps the
        // running runtime.
        if (this.runtime != null) {
            DigitalMobileJNI.log(2, "ZegoDigitalMobileImp", "[start] error, runtime is not null");
            if (listener != null) {
                listener.onError(DigitalMobileErrorCode.StartDuplicatedError.code, "start duplicated, call stop first");
            }
            return;
        }

        // A config that fails to decode and one that fails validation both report InvalidParam,
        // with different messages. No runtime is created in either case.
        final DigitalMobileConfig config = DigitalMobileConfigDecoder.decode(configStr);
        if (config == null) {
            DigitalMobileJNI.log(3, "ZegoDigitalMobileImp", "[start] error, config decode error");
            if (listener != null) {
                listener.onError(DigitalMobileErrorCode.InvalidParam.code, "config decode error");
            }
            return;
        } else {
            DigitalMobileJNI.log(1, "ZegoDigitalMobileImp", "[start] config: " + config.string());
        }

        if (!config.isValid()) {
            DigitalMobileJNI.log(3, "ZegoDigitalMobileImp", "[start] error, config is not valid");
            if (listener != null) {
                listener.onError(DigitalMobileErrorCode.InvalidParam.code, "config is not valid");
            }
            return;
        }

        // "mobile" is on the left of equals, so a null ConfigId selects NormalRuntime instead of
        // throwing.
        if ("mobile".equals(config.getFitStream().ConfigId)) {
            DigitalMobileJNI.log(1,
                "ZegoDigitalMobileImp", "[start] create roi runtime, model id: " + config.DigitalHumanId);
            this.runtime = new ZegoRoiRuntime(this.appContext, this.mainHandler, this.renderState);
        } else {
            DigitalMobileJNI.log(1,
                "ZegoDigitalMobileImp", "[start] create normal runtime, model id: " + config.DigitalHumanId);
            this.runtime = new NormalRuntime(this.mainHandler);
        }

        // init runs before attach, so the runtime already holds its config and listener when the
        // view is wired in.
        this.runtime.init(config, listener);

        // A view attached before start is wired into the new runtime here.
        if (this.view != null) {
            this.attach(this.view);
        }

        DigitalMobileJNI.log(1, "ZegoDigitalMobileImp", "[start] finish, config: " + config.string());
    }

    /**
     * Both getters return the view last passed to attach, or null if none was passed.
     */
    @Override
    public ZegoDigitalView getDigitalView() {
        return view;
    }

    @Override
    public ZegoDigitalView getPreviewView() {
        return view;
    }

    /** set output view */
    @Override
    public final void attach(ZegoDigitalView view) {
        DigitalMobileJNI.log(1, "ZegoDigitalMobileImp", "[attach] attach view: " + view
            + ", runtime: " + this.runtime);

        // The view is stored even when no runtime exists, so the next start picks it up.
        this.view = view;

        final Runtime runtime = this.runtime;
        if (runtime != null) {
            runtime.attach(view);
        } else {
            DigitalMobileJNI.log(2, "ZegoDigitalMobileImp", "[attach] error, runtime is null");
        }
    }

    /**
     * stop digital mobile stream receiving
     */
    public final void stop() {
        DigitalMobileJNI.log(1, "ZegoDigitalMobileImp", "[stop] stop now");

        // The field is cleared before destroy, so a repeated stop only logs and flushes the native
        // log.
        final Runtime runtime = this.runtime;
        this.runtime = null;
        if (null != runtime) {
            runtime.destroy();
        } else {
            DigitalMobileJNI.log(2, "ZegoDigitalMobileImp", "[stop] error, runtime is null");
        }

        // The native log is flushed on every stop, even when nothing was running.
        DigitalMobileJNI.flushNativeLog();
    }

    // --------- Interface Implementation ---------

    @Override
    public void onPlayerSyncRecvSEI(String streamID, byte[] data) {
        // Reads the field once, so the null check and the forwarded call use the same runtime.
        final Runtime runtime = this.runtime;
        if (null != runtime) {
            runtime.onPlayerSyncRecvSEI(streamID, data);
        } else {
            DigitalMobileJNI.log(2, "ZegoDigitalMobileImp", "[onPlayerSyncRecvSEI] error, runtime is null");
        }
    }

    @Override
    public void onRemoteVideoFrameRawData(ByteBuffer[] data, int[] dataLength,
        ZegoVideoFrameParam param, String streamID) {
        // Frames that arrive while no runtime is set are logged and dropped. A log line is written
        // for every such frame.
        final Runtime runtime = this.runtime;
        if (null != runtime) {
            runtime.onRemoteVideoFrameRawData(data, dataLength, param, streamID);
        } else {
            DigitalMobileJNI.log(2, "ZegoDigitalMobileImp", "[onRemoteVideoFrameRawData] error, runtime is null");
        }
    }

}
