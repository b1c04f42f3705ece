/*
 * Takes the result of a resource package load that ZegoRoiRuntime.init starts, and wires it into
 * that runtime. On success it builds the runtime's ResourceImageReader from the loaded paths. The
 * reader shares the runtime's frame syncer, buffer cache, RTC input queue and render queue. It
 * then posts the start-success callback to the runtime handler and loads the border. On failure it
 * posts the error code to the listener. Both paths, and the posted callbacks on the handler
 * thread, drop the result once running is false, so a destroy during the load reports nothing.
 */
package im.zego.digitalmobile.runtime;

import im.zego.digitalmobile.DigitalMobileErrorCode;
import im.zego.digitalmobile.config.DigitalMobileConfig;
import im.zego.digitalmobile.jni.DigitalMobileJNI;
import im.zego.digitalmobile.resource.LoadListener;
import im.zego.digitalmobile.resource.ResourceImageReader;
import im.zego.digitalmobile.resource.ResourceInfo;

import java.io.File;

public final class ResourceLoadHandler implements LoadListener {

    public final ZegoRoiRuntime runtime;
    /**
     * Config passed at construction, which is the one the load was started for; it is used for log
     * tags and the error callback.
     */
    public final DigitalMobileConfig config;

    public ResourceLoadHandler(ZegoRoiRuntime runtime, DigitalMobileConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    @Override
    public void onProgress(float v) {
    }

    @Override
    public void onSuccess(ResourceInfo resourceInfo) {
        DigitalMobileJNI.log(1, "ZegoROIRuntime", "[load resource][" + config.DigitalHumanId + "] load resource success, modelID: "
                + config.DigitalHumanId + ", resource: " + resourceInfo.dataPath + ", config: " + runtime.config.string());

        // destroy clears running and nulls resourceReader, so building a reader after a stop would
        // leave one attached to a stopped runtime.
        if (!runtime.running.get()) {
            DigitalMobileJNI.log(1, "ZegoROIRuntime", "[load resource][" + config.DigitalHumanId + "] load resource result ignore, current runtime is stop");
            return;
        }
        // The boolean argument is true only when modelPath exists and is a directory; a missing
        // path or a regular file gives false.
        runtime.resourceReader = new ResourceImageReader(runtime.frameSyncer, runtime.bufferCache,
                resourceInfo.dataPath, resourceInfo.modelPath, resourceInfo.videoPath, resourceInfo.maskPath,
                new File(resourceInfo.modelPath).exists() && new File(resourceInfo.modelPath).isDirectory(),
                resourceInfo.interpolations, runtime.rtcInputQueue, runtime.renderQueue);

        // Success is posted to the handler thread while loadBorder runs on the calling thread; the
        // posted task checks running again, so a destroy in between suppresses the callback.
        runtime.handler.post(this::reportStartSuccess);
        runtime.resourceReader.loadBorder();
    }

    @Override
    public void onError(DigitalMobileErrorCode errorCode) {
        DigitalMobileJNI.log(1, "ZegoROIRuntime", "[load resource][" + config.DigitalHumanId + "] load resource failed, errorCode: "
                + errorCode.code + ", msg: " + errorCode.name() + ", config: " + runtime.config);

        if (!runtime.running.get()) {
            DigitalMobileJNI.log(1, "ZegoROIRuntime", "[load resource][" + config.DigitalHumanId + "] load resource result ignore, current runtime is stop");
            return;
        }

        runtime.handler.post(() -> reportLoadError(config, errorCode));
    }

    private void reportStartSuccess() {
        // Checked again on the handler thread because destroy may have run after the post; destroy
        // also nulls the listener.
        if (runtime.running.get() && runtime.listener != null) {
            DigitalMobileJNI.log(1, "ZegoROIRuntime", "[callback][" + config.DigitalHumanId + "] onDigitalMobileStartSuccess");
            runtime.listener.onDigitalMobileStartSuccess();
        }
    }

    private void reportLoadError(DigitalMobileConfig config, DigitalMobileErrorCode error) {
        if (runtime.running.get() && runtime.listener != null) {
            DigitalMobileJNI.log(2, "ZegoROIRuntime", "[callback][" + config.DigitalHumanId + "] init error, load resource error, errorCode: "
                    + error.code + ", msg: " + error.name());

            runtime.listener.onError(error.code, error.name());
        }
    }
}
