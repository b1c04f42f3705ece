package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Stand-in for the Tencent LiteAV player's render view (not served by Maven Central). The stand-in
 * player decodes no frames, so the view stays as its background draws it; views the app adds
 * (a preview texture) are hosted as children.
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addVideoView(TextureView view) {
        if (view != null && view.getParent() == null) addView(view);
    }

    /** There is no decoded frame to keep or clear: only redraws. */
    public void clearLastFrame(boolean clear) {
        if (clear) invalidate();
    }

    public void onDestroy() {
        removeAllViews();
    }
}
