package im.zego.digitalmobile;

import android.content.Context;

import im.zego.digitalmobile.config.ZegoDigitalHumanLogConfig;
import im.zego.digitalmobile.jni.DigitalMobileJNI;
import im.zego.digitalmobile.runtime.ZegoDigitalMobileImpl;
import im.zego.digitalmobile.resource2.DigitalHumanLog;

public final class ZegoDigitalHuman {
    public static final String version = BuildConfig.VERSION;

    /**
     * Create an instance of the IZegoDigitalMobile interface
     * @param context Android system context object, usually pass Activity or Application
     */
    public static IZegoDigitalMobile create(Context context) {
        // Each call builds a separate instance.
        return new ZegoDigitalMobileImpl(context);
    }

    /**
     * Set log configuration
     * @param logConfig Data internal logs used for debugging problems and analysis errors
     * @return Result of internal log parameter setting
     */
    public static boolean setLogConfig(ZegoDigitalHumanLogConfig logConfig) {
        // If the library is initialized, the log cannot be reset
        if (DigitalMobileJNI.isInitialized()) {
            // isLoaded, preload and unload all initialize the native library. Once any of them has
            // run, this returns false, so it must be called before them.
            return false;
        }

        DigitalHumanLog.config = logConfig;
        return true;
    }
}
