/*
 * Wraps an image view so that a double tap toggles the whole view between normal size and double
 * size, and a confirmed single tap is passed to an optional listener. A GestureDetector sees every
 * touch event first, and the base view gets only the events it does not consume.
 */
package component.imagepicker.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The preview's image view: a double tap zooms in twice and back; a single tap is reported.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    public interface OnImageViewTouchSingleTapListener {
        void onSingleTapConfirmed();
    }

    private OnImageViewTouchSingleTapListener singleTapListener;
    private final GestureDetector detector;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true for it, so the view keeps
                // receiving the rest of the gesture and taps can be recognised.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTapListener != null) singleTapListener.onSingleTapConfirmed();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // This scales the view itself rather than the image matrix: a scale of 1 goes to
                // 2, and 2 (or anything above 1) goes back to 1.
                float scale = getScaleX() > 1f ? 1f : 2f;
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void setSingleTapListener(OnImageViewTouchSingleTapListener listener) {
        singleTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector consumed the event, the base view never sees it.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
