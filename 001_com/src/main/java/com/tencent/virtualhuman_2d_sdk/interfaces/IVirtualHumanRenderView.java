package com.tencent.virtualhuman_2d_sdk.interfaces;

import android.view.Surface;

/**
 * A view that gives the controller a surface to draw the avatar on.
 */
public interface IVirtualHumanRenderView {

    Surface getSurface();

    int getSurfaceWidth();

    int getSurfaceHeight();

    boolean isSurfaceReady();

    void setSurfaceCallback(SurfaceCallback callback);

    /**
     * The surface's life, as the view reports it.
     */
    interface SurfaceCallback {
        void onSurfaceCreated(Surface surface, int width, int height);

        void onSurfaceChanged(Surface surface, int width, int height);

        void onSurfaceDestroyed();
    }
}
