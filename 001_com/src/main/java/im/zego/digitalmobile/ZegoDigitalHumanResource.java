package im.zego.digitalmobile;

import android.content.Context;

import im.zego.digitalmobile.config.ZegoDigitalHumanLogConfig;
import im.zego.digitalmobile.config.ZegoDigitalMobileAuth;
import im.zego.digitalmobile.jni.DigitalMobileJNI;
import im.zego.digitalmobile.model.BaseRequest;
import im.zego.digitalmobile.http.RenderInfoClient;
import im.zego.digitalmobile.resource.LoadHelper;
import im.zego.digitalmobile.resource2.DigitalHumanLog;
import im.zego.digitalmobile.resource2.ResourcePaths;

import java.io.File;
import java.util.UUID;

/**
 * Pre-fetch, manage virtual human resources
 */
public enum ZegoDigitalHumanResource {
    /** ZegoDigitalHumanResource's only instance*/
    INSTANCE;

    private static final String TAG = "ZegoDigitalHumanResource";
    /**
     * This is generated once for the singleton, so every request in one process sends the same ID.
     * A new process gets a new one.
     */
    private final String deviceID = UUID.randomUUID().toString();

    /**
     * Check if the resources of the virtual human have been cached.
     * @param context Context object
     * @param digitalHumanID Digital human ID.
     * @param callback Obtained whether the virtual human resource has been cached callback
     */
    public void isLoaded(Context context, ZegoDigitalMobileAuth auth, String digitalHumanID,
                         IsLoadedCallback callback) {
        // Initialize the dynamic library
        DigitalMobileJNI.init(context);

        ZegoDigitalHumanLogConfig logConfig = DigitalHumanLog.config;
        // Logging goes through DigitalMobileJNI, which is why init runs first.
        DigitalMobileJNI.log(
                1,
                TAG,
                "start check is resource loaded for digitalHumanID \"" + digitalHumanID + "\"");
        // Fetch the render info for this digital human
        BaseRequest baseRequest = new BaseRequest(auth, ZegoDigitalHuman.version, deviceID);
        // The request carries the auth, the SDK version and this process's device ID.
        RenderInfoClient.INSTANCE.fetchRenderInfo(
                baseRequest,
                digitalHumanID,
                (errorCode, extendedData, renderInfo) -> {
                    // The fetch result goes to LoadHelper unchecked, whether it failed or not,
                    // together with the callback. LoadHelper receives the application context
                    // instead of the given one, so it gets no Activity reference.
                    LoadHelper.checkIsLoaded(
                            context.getApplicationContext(),
                            digitalHumanID,
                            callback,
                            errorCode,
                            extendedData,
                            renderInfo);
                });
    }

    /**
     * Preload resources for the virtual human.
     * @param context Context object
     * @param digitalHumanID Digital human ID.
     * @param callback Resource preloading progress and initialization results callback
     */
    public void preload(Context context, ZegoDigitalMobileAuth auth, String digitalHumanID,
                        PreloadCallback callback) {
        // Initialize the dynamic library
        DigitalMobileJNI.init(context);

        ZegoDigitalHumanLogConfig logConfig = DigitalHumanLog.config;
        DigitalMobileJNI.log(
                1,
                TAG,
                "start preload resource for digitalHumanID \"" + digitalHumanID + "\"");
        // Fetch the render info for this digital human
        BaseRequest baseRequest = new BaseRequest(auth, ZegoDigitalHuman.version, deviceID);
        RenderInfoClient.INSTANCE.fetchRenderInfo(
                baseRequest,
                digitalHumanID,
                (errorCode, extendedData, renderInfo) -> {
                    // This forwards the fetch result as in isLoaded, so progress, success and
                    // errors all reach the caller only through LoadHelper.
                    LoadHelper.startPreload(
                            context.getApplicationContext(),
                            digitalHumanID,
                            callback,
                            errorCode,
                            extendedData,
                            renderInfo);
                });
    }

    /**
     * Clear resources of virtual human. You need to first unload the specific digital human in digitalView.
     * @param context Context object
     * @param digitalHumanID Digital human ID.
     */
    public void unload(Context context, String digitalHumanID) {
        // Initialize the dynamic library
        DigitalMobileJNI.init(context);

        ZegoDigitalHumanLogConfig logConfig = DigitalHumanLog.config;
        DigitalMobileJNI.log(
                1,
                TAG,
                "start clear digital human resource for digitalHumanID: " + digitalHumanID
        );
        // Unlike isLoaded and preload, this needs no auth and makes no request. It works only on
        // the local root path.
        LoadHelper.cleanupResources(new File(ResourcePaths.getRootPath(context)), digitalHumanID);
        // This line logs only the end of the call. It does not report whether anything was
        // deleted.
        DigitalMobileJNI.log(
                1,
                TAG,
                "clear digital human resource for digitalHumanID end"
        );
    }

    /**
     * Check whether the resources of the virtual human have been cached callback
     */
    public interface IsLoadedCallback {
        /**
         * Whether the virtual human resource has been cached callback
         * @param isLoaded true = has been loaded
         */
        void onResult(boolean isLoaded);

        /**
         * Failed to check local resource callback
         * @param errorCode Error code
         * @param extendedData Additional data includes detailed error descriptions
         */
        void onError(int errorCode, String extendedData);

        /**
         * This implementation ignores both the result and any error, so a caller using it learns
         * nothing from the check.
         */
        class EmptyImpl implements IsLoadedCallback {
            @Override
            public void onResult(boolean isLoaded) {
            }

            @Override
            public void onError(int errorCode, String extendedData) {}
        }
    }

    /** Incremental progress and preloading result callback*/
    public interface PreloadCallback {
        /**
         * Progress update
         * @param progress Loading progress
         */
        void onProgress(int progress);

        /** Preloading completed*/
        void onSuccess();

        /**
         * Preloading error
         * @param errorCode Error code
         * @param extendedData Additional data includes detailed error descriptions
         */
        void onError(int errorCode, String extendedData);
    }
}
