package component.imagepicker.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that shows its picture scaled by a display type.
 */
public class ImageViewTouchBase extends ImageView {
    public enum DisplayType {
        /** The image as it is. */
        NONE,
        /** The whole image fitted into the view. */
        FIT_TO_SCREEN
    }

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayType(DisplayType type) {
        setScaleType(type == DisplayType.FIT_TO_SCREEN ? ScaleType.FIT_CENTER : ScaleType.CENTER);
    }
}
