package im.zego.digitalmobile.sync;

import android.util.Base64;

/**
 * The start payload that the digital-human service hands out: its config JSON in Base64.
 */
public enum PayloadCodec {
    INSTANCE;

    public byte[] decode(String payload) {
        return Base64.decode(payload, Base64.DEFAULT);
    }
}
