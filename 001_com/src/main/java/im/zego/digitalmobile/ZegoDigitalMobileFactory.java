package im.zego.digitalmobile;

import android.content.Context;

/**
 * Deprecated virtual human driver instance and creation class
 */
@Deprecated(since = "1.3.0") public class ZegoDigitalMobileFactory {
    /**
     * This only delegates, so it behaves exactly like ZegoDigitalHuman.create.
     */
    @Deprecated(since = "1.3.0") public static IZegoDigitalMobile create(Context context) {
        return ZegoDigitalHuman.create(context);
    }
}
