package im.zego.digitalmobile;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Deprecated display view of digital avatar
 */
@Deprecated(since = "1.3.0") public class ZegoPreviewView extends ZegoDigitalView {

    /**
     * Constructor - Create code
     *
     * @param context Context object
     */
    public ZegoPreviewView(Context context) {
        // This only delegates, so the same texture view and renderer setup runs as for
        // ZegoDigitalView.
        super(context);
    }

    /**
     * Constructor - Create code
     *
     * @param context Context object
     * @param attrs Attribute set passed from Xml
     */
    public ZegoPreviewView(Context context, AttributeSet attrs) {
        // The XML path delegates in the same way.
        super(context, attrs);
    }
}
