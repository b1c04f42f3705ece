/*
 * Receives events from a resource load: fractional progress, a failure code, or the ResourceInfo
 * of a finished load.
 */
package im.zego.digitalmobile.resource;

import im.zego.digitalmobile.DigitalMobileErrorCode;

public interface LoadListener {
    void onProgress(float progress);

    void onError(DigitalMobileErrorCode code);

    void onSuccess(ResourceInfo info);
}
