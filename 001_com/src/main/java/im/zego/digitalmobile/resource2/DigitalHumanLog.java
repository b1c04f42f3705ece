/*
 * Sends each tagged message to the native log at level 1 and holds one shared, replaceable log
 * configuration object.
 */
package im.zego.digitalmobile.resource2;

import im.zego.digitalmobile.config.ZegoDigitalHumanLogConfig;
import im.zego.digitalmobile.jni.DigitalMobileJNI;

public final class DigitalHumanLog {

    public static ZegoDigitalHumanLogConfig config = new ZegoDigitalHumanLogConfig();

    public static void log(String tag, String message) {
        DigitalMobileJNI.log(1, tag, message);
    }

}
