/*
 * Turns a getRenderInfo result into either a local presence check or a resource load for one
 * digital human. checkIsLoaded and startPreload both first pass the call's code, message and
 * response through isRenderInfoInvalid, which reports any failure to the caller's callback and
 * ends the flow. Only after that is the package URL read from the response. checkIsLoaded maps the
 * URL to a resource directory and reports whether it exists, while startPreload hands the URL to
 * ResourceManager with a listener that forwards progress. cleanupResources works on its own,
 * deleting each subdirectory whose config.json names the given ID.
 */
package im.zego.digitalmobile.resource;

import android.content.Context;

import im.zego.digitalmobile.DigitalMobileErrorCode;
import im.zego.digitalmobile.ZegoDigitalHumanResource;
import im.zego.digitalmobile.bean.ResourceConfig;
import im.zego.digitalmobile.jni.DigitalMobileJNI;
import im.zego.digitalmobile.result.Response2;
import im.zego.digitalmobile.result.ResultValidator;
import im.zego.digitalmobile.result.Task;
import im.zego.digitalmobile.model.GetRenderInfoResponse;
import im.zego.digitalmobile.resource2.FileUtils;
import im.zego.digitalmobile.resource2.ResourcePaths;

import java.io.File;


public final class LoadHelper {

    /**
     * Common error sink, so that isRenderInfoInvalid can report to an IsLoadedCallback or a
     * PreloadCallback alike.
     */
    public interface ErrorCallback {
        void onError(int code, String message);
    }

    public static void checkIsLoaded(Context context, String digitalHumanID, ZegoDigitalHumanResource.IsLoadedCallback callback,
                                     int getRenderInfoCode, String getRenderInfoMessage, GetRenderInfoResponse getRenderInfoResponse) {
        String tag = "LoadHelper";
        DigitalMobileJNI.log(1, tag, "start check is loaded, digitalHumanID: " + digitalHumanID);
        // A null callback is replaced with EmptyImpl, so the error and result calls below need no
        // null checks.
        ZegoDigitalHumanResource.IsLoadedCallback proxyCallback = callback != null ? callback : new ZegoDigitalHumanResource.IsLoadedCallback.EmptyImpl();
        ErrorCallback errorCallback = (errorCode, errorMessage) -> proxyCallback.onError(errorCode, errorMessage);
        // On failure the reason has already gone out through errorCallback, so the method returns
        // without calling onResult.
        if (isRenderInfoInvalid(digitalHumanID, getRenderInfoCode, getRenderInfoMessage, getRenderInfoResponse, errorCallback)) {
            DigitalMobileJNI.log(2, tag, "Get render info failed, digitalHumanID: " + digitalHumanID + ", response invalid");
            return;
        }
        // callback result
        String resourceURL = getRenderInfoResponse.Data.ClientInferencePackageUrl;
        // The directory is looked up by the ID derived from the package URL, not by
        // digitalHumanID.
        String packageName = ResourcePaths.getResourceId(resourceURL);
        String resourceDirPath  = ResourcePaths.getResourceDir(context, packageName);

        // Only the presence of the path is tested; this method inspects none of its contents.
        boolean isLoaded = FileUtils.isExistingFile(resourceDirPath);

        proxyCallback.onResult(isLoaded);
    }

    public static void startPreload(Context context, String digitalHumanID, ZegoDigitalHumanResource.PreloadCallback callback,
                                    int getRenderInfoCode, String getRenderInfoMessage, GetRenderInfoResponse getRenderInfoResponse) {
        String tag = "LoadHelper";
        DigitalMobileJNI.log(1, tag, "start local preload, digitalHumanID: " + digitalHumanID);
        // Unlike checkIsLoaded, no null substitution happens here; the wrapper receives both the
        // validation errors and the later load events.
        MainThreadPreloadCallback proxyCallback = new MainThreadPreloadCallback(callback);
        ErrorCallback errorCallback = (errorCode, errorMessage) -> proxyCallback.onError(errorCode, errorMessage);
        if (isRenderInfoInvalid(digitalHumanID, getRenderInfoCode, getRenderInfoMessage, getRenderInfoResponse, errorCallback)) {
            DigitalMobileJNI.log(2, tag, "Get render info failed, digitalHumanID: " + digitalHumanID + ", response invalid");
            return;
        }
        // load resource
        String resourceURL = getRenderInfoResponse.Data.ClientInferencePackageUrl;
        // Passing the application context keeps the load from holding a reference to the caller's
        // own context, such as an Activity.
        ResourceManager.INSTANCE.loadResource(context.getApplicationContext(), digitalHumanID, resourceURL, new PreloadProgressListener(proxyCallback));
    }

    /**
     * 清理特定 digitalHumanID 下的所有资源，包括下载文件和解压目录
     * @param rootPath 根目录
     * @param digitalHumanID 目标数字人 ID
     */
    public static void cleanupResources(File rootPath, String digitalHumanID) {
        // A missing root, or a root that is a plain file, leaves nothing to clean.
        if (!rootPath.exists() || !rootPath.isDirectory()) {
            return;
        }

        // 遍历根目录下的所有子目录
        File[] subDirs = rootPath.listFiles(File::isDirectory);
        // listFiles returns null on an I/O error, and that case is treated as nothing to clean.
        if (subDirs == null) {
            return;
        }

        for (File subDir : subDirs) {
            // A subdirectory is matched only by the digitalHumanID recorded in its config.json, so
            // subdirectories without that file are skipped.
            File configFile = new File(subDir, "config.json");
            if (configFile.exists()) {
                try {
                    ResourceConfig config = ResourceConfig.fromFile(configFile);
                    // Several subdirectories can match, and every match is removed.
                    if (config != null && digitalHumanID.equals(config.getDigitalHumanID())) {
                        // 删除对应的下载文件
                        String downloadFilePath = config.getDownloadFilePath();
                        if (downloadFilePath != null && !downloadFilePath.isEmpty()) {
                            File downloadFile = new File(downloadFilePath);
                            if (downloadFile.exists()) {
                                // The download file goes first. A failed delete is only logged and
                                // does not stop removal of the directory.
                                boolean deleted = downloadFile.delete();
                                DigitalMobileJNI.log(1, "LoadHelper", "Deleted download file: " + downloadFile.getAbsolutePath() + ", result: " + deleted);
                            }
                        }

                        // 删除解压后的目录
                        ResourcePaths.deleteRecursively(subDir);
                        DigitalMobileJNI.log(1, "LoadHelper", "Deleted resource dir: " + subDir.getAbsolutePath());

                    }
                } catch (Exception e) {
                    // A failure in reading the config or deleting is logged, and the loop moves on
                    // to the next subdirectory.
                    DigitalMobileJNI.log(2, "LoadHelper", "Failed to read config.json in " + subDir.getAbsolutePath() + ": " + e.getMessage());
                }
            }
        }
    }

    // returns true when the render info can not be used for preload; the reason is reported through errorCallback
    public static boolean isRenderInfoInvalid(String digitalHumanID, int getRenderInfoCode, String getRenderInfoMessage,
                                              GetRenderInfoResponse getRenderInfoResponse, ErrorCallback errorCallback) {
        String tag = "LoadHelper";
        // check getRenderInfo result
        if (!new ResultValidator(new String[]{tag, digitalHumanID}, "getRenderInfo", getRenderInfoCode,
                getRenderInfoMessage, DigitalMobileErrorCode.NetworkRequestFailed.code, errorCallback::onError).validate()) {
            // A non-success call code stops here, and NetworkRequestFailed is the code handed to
            // the validator. The later checks are skipped.
            return true;
        }
        // check getRenderInfo() response body non null
        if (!new Response2<>(new String[]{tag, digitalHumanID}, getRenderInfoResponse, () -> {
            errorCallback.onError(DigitalMobileErrorCode.BackendResponseInvalid.code,
                                  "Get invalid response when fetching digital human package info for digitalHumanID '" + digitalHumanID + ";"); })
                .checkNonNullBody()) {
            return true;
        }
        //check getRenderInfoResponse().body.code
        if (!new ResultValidator(new String[]{tag, digitalHumanID}, "getRenderInfo().responseBody.code", getRenderInfoResponse.Code,
                                 getRenderInfoResponse.Message, DigitalMobileErrorCode.BackendResponseInvalid.code, (errorCode, errorMessage) -> errorCallback.onError(errorCode, errorMessage)
        ).validate()) {
            // A failure code inside a body that did arrive is handed on with
            // BackendResponseInvalid.
            return true;
        }
        // check that the digital human supports preload
        if (new Task(new String[]{tag, digitalHumanID}, getRenderInfoResponse,
                () -> errorCallback.onError(DigitalMobileErrorCode.UnknownError.code,
                                            "Digital Human '" + digitalHumanID + "' do not support preload")).checkPreloadSupport()) {
            // This branch is the only one that yields false, meaning usable. The lambda given to
            // Task carries the UnknownError report for the unsupported case.
            return false;
        }

        return true;
    }
}
