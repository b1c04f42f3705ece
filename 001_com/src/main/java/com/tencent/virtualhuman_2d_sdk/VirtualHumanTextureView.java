/*
 * Wraps a TextureView as a non-opaque render target, builds a Surface from its SurfaceTexture and
 * forwards the texture lifecycle to one optional SurfaceCallback. Availability creates the Surface
 * and records size and readiness, and size changes update the stored size. Destruction notifies
 * the callback before releasing the Surface. The getters expose this state for polling, and a
 * callback set after the texture is available gets no creation event.
 */
package com.tencent.virtualhuman_2d_sdk;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.tencent.virtualhuman_2d_sdk.interfaces.IVirtualHumanRenderView;

/**
 * 虚拟人渲染 TextureView 实现
 * <p>
 * 封装 TextureView 的创建和管理，提供统一的渲染视图接口。
 * 支持透明背景。
 *
 * @see IVirtualHumanRenderView
 */
public class VirtualHumanTextureView extends TextureView 
        implements TextureView.SurfaceTextureListener, IVirtualHumanRenderView {
    private static final String TAG = "VirtualHumanTextureView";

    private SurfaceCallback surfaceCallback;
    /**
     * Owned by this view: it is created on availability and released on destruction, so it is null
     * before the texture exists and after it is destroyed.
     */
    private Surface surface;
    private boolean surfaceReady = false;
    private int surfaceWidth = 0;
    private int surfaceHeight = 0;

    public VirtualHumanTextureView(Context context) {
        super(context);
        this.surfaceCallback = null;
        this.surface = null;
        init();
    }

    public VirtualHumanTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.surfaceCallback = null;
        this.surface = null;
        init();
    }

    public VirtualHumanTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.surfaceCallback = null;
        this.surface = null;
        init();
    }

    private void init() {
        // 设置为非不透明，以支持透明背景
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public int getSurfaceWidth() {
        return surfaceWidth;
    }

    @Override
    public int getSurfaceHeight() {
        return surfaceHeight;
    }

    @Override
    public boolean isSurfaceReady() {
        return surfaceReady;
    }

    @Override
    public void setSurfaceCallback(SurfaceCallback callback) {
        this.surfaceCallback = callback;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Each availability builds a new Surface over the texture; the previous one was already
        // released in onSurfaceTextureDestroyed.
        this.surface = new Surface(surfaceTexture);
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        this.surfaceReady = true;

        // 通知回调
        if (surfaceCallback != null) {
            surfaceCallback.onSurfaceCreated(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;

        // 通知回调
        if (surfaceCallback != null && surface != null) {
            // Skipped while no Surface exists, so a size event outside the available period only
            // updates the stored width and height.
            surfaceCallback.onSurfaceChanged(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Cleared before notifying, so a consumer that polls isSurfaceReady during
        // onSurfaceDestroyed already sees false.
        this.surfaceReady = false;

        // 通知回调
        if (surfaceCallback != null) {
            surfaceCallback.onSurfaceDestroyed();
        }

        // The release happens only after the callback returns, so the consumer can stop drawing
        // before the Surface becomes invalid. Nulling it makes getSurface return null afterwards.
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true tells the framework to release the SurfaceTexture itself after this
        // method returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // 不需要处理
    }
}
