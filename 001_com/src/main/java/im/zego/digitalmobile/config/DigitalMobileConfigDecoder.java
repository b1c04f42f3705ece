/*
 * Turns an encoded config string into a checked DigitalMobileConfig. PayloadCodec decodes it to
 * bytes, the bytes are read as UTF-8 JSON, and Gson maps that JSON. isValid then checks the
 * result. Each failure logs and returns null, so callers only need a null check.
 */
package im.zego.digitalmobile.config;

import com.google.gson.Gson;

import im.zego.digitalmobile.resource2.DigitalHumanLog;
import im.zego.digitalmobile.sync.PayloadCodec;
import im.zego.digitalmobile.jni.DigitalMobileJNI;

import kotlin.text.Charsets;

public class DigitalMobileConfigDecoder {

    public static final String TAG = "DigitalMobileConfigDecoder";

    public static DigitalMobileConfig decode(String config) {
        // reading the field initializes DigitalHumanLog before logging
        ZegoDigitalHumanLogConfig logConfig = DigitalHumanLog.config;
        DigitalMobileJNI.log(1, TAG, "start decode: " + config);
        DigitalMobileConfig payload = null;
        try {
            byte[] data = PayloadCodec.INSTANCE.decode(config);
            String json = new String(data, Charsets.UTF_8);
            payload = new Gson().fromJson(json, DigitalMobileConfig.class);
            // Gson returns null for empty or whitespace-only JSON, so that case stops here before
            // isValid is called.
            if (payload == null) {
                DigitalMobileJNI.log(2, TAG, "decode error, config empty");
                return null;
            }
        } catch (Exception e) {
            DigitalMobileJNI.log(2, TAG, "decode error, exp: " + e.getMessage());
            return null;
        }
        if (!payload.isValid()) {
            DigitalMobileJNI.log(2, TAG, "decode error, data is not valid" + ": " + payload.string());
            return null;
        }
        DigitalMobileJNI.log(1, TAG, "decode success" + ", config: " + payload.string());
        return payload;
    }
}
