/*
 * Wraps a SurfaceView as a translucent render target and forwards its holder's lifecycle to one
 * optional SurfaceCallback. The holder calls surfaceCreated, then surfaceChanged with the size,
 * then surfaceDestroyed. The view records readiness and the last size so callers can poll them
 * through the getters. A callback set after the surface already exists gets no replayed creation
 * event.
 */
package com.tencent.virtualhuman_2d_sdk;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.tencent.virtualhuman_2d_sdk.interfaces.IVirtualHumanRenderView;

/**
 * 虚拟人渲染 SurfaceView 实现
 * <p>
 * 封装 SurfaceView 的创建和管理，提供统一的渲染视图接口。
 * 支持：
 * <ul>
 *   <li>设置透明背景（用于叠加在其他视图上）</li>
 *   <li>Surface 生命周期管理</li>
 *   <li>尺寸变化监听和回调传递</li>
 * </ul>
 *
 * @see IVirtualHumanRenderView
 */
public class VirtualHumanSurfaceView extends SurfaceView 
        implements SurfaceHolder.Callback, IVirtualHumanRenderView {
    private static final String TAG = "VirtualHumanSurfaceView";

    private SurfaceCallback surfaceCallback;
    /**
     * True only between surfaceCreated and surfaceDestroyed; the size fields are not reset on
     * destroy, so after recreation they keep the last size until surfaceChanged runs again.
     */
    private boolean surfaceReady = false;
    private int surfaceWidth = 0;
    private int surfaceHeight = 0;

    public VirtualHumanSurfaceView(Context context) {
        super(context);
        this.surfaceCallback = null;
        init();
    }

    public VirtualHumanSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.surfaceCallback = null;
        init();
    }

    public VirtualHumanSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.surfaceCallback = null;
        init();
    }

    private void init() {
        SurfaceHolder holder = getHolder();
        // 设置透明效果
        holder.setFormat(PixelFormat.TRANSLUCENT);
        // Registering this view is what makes the holder call the three lifecycle methods below;
        // without it no callback fires and surfaceReady stays false.
        holder.addCallback(this);
        
        // 设置 Surface 在最上层（但透明区域不会遮挡）
        setZOrderOnTop(true);
        setBackgroundColor(0x00000000);  // 完全透明背景
    }

    @Override
    public Surface getSurface() {
        SurfaceHolder holder = getHolder();
        // Reads the holder on every call instead of caching, so the result follows the current
        // surface, which may no longer be valid after surfaceDestroyed.
        return holder != null ? holder.getSurface() : null;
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
    public void surfaceCreated(SurfaceHolder holder) {
        this.surfaceReady = true;

        // 通知回调
        if (surfaceCallback != null) {
            Surface surface = holder.getSurface();
            // On first creation the size passed here is still 0x0, because the holder reports
            // sizes only through surfaceChanged, which runs afterwards; consumers should take the
            // real size from onSurfaceChanged.
            surfaceCallback.onSurfaceCreated(surface, surfaceWidth, surfaceHeight);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;

        // 通知回调
        if (surfaceCallback != null) {
            Surface surface = holder.getSurface();
            surfaceCallback.onSurfaceChanged(surface, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before notifying, so a consumer that polls isSurfaceReady inside
        // onSurfaceDestroyed already sees false.
        this.surfaceReady = false;

        // 通知回调
        if (surfaceCallback != null) {
            surfaceCallback.onSurfaceDestroyed();
        }
    }
}
