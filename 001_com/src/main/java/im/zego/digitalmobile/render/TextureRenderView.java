/*
 * Gives each available surface its own render thread. onSurfaceTextureAvailable starts a thread
 * that sets up EGL on that surface and loops drawing through the current VideoRenderer.
 * onSurfaceTextureDestroyed stops the thread by clearing mGlThread, then waits for it to tear EGL
 * down before the surface goes away. mGlThread is the only stop signal: the loop runs only while
 * it still names its own thread.
 */
package im.zego.digitalmobile.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.TextureView;

/**
 * Texture view whose surface a GL ES 2 thread draws the renderer's frames into, while the
 * surface is available.
 */
public class TextureRenderView extends TextureView implements TextureView.SurfaceTextureListener {

    private VideoRenderer mRenderer;
    /**
     * Volatile so the render loop sees the cleared value set from the UI thread.
     */
    private volatile Thread mGlThread;

    public TextureRenderView(Context context) {
        super(context);
        // Not opaque, so the views behind show through the fully transparent clear colour.
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    public void setRenderer(VideoRenderer renderer) {
        mRenderer = renderer;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Thread thread = new Thread(() -> renderLoop(surface), "ZegoDigitalRender");
        mGlThread = thread;
        thread.start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Thread thread = mGlThread;
        mGlThread = null;
        if (thread != null) {
            try {
                // Blocks the UI thread until the loop finishes its current pass and destroys its
                // EGL surface and context.
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Returning true lets TextureView release the SurfaceTexture, which happens only after the
        // render thread has exited.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private void renderLoop(SurfaceTexture surface) {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // The EGL major and minor version are written into slots 0 and 1 of the same array.
        EGL14.eglInitialize(display, version, 0, version, 1);
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Takes the first config matching RGBA 8888 with ES 2 rendering.
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0);
        EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
            new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface(display, configs[0], surface, new int[]{EGL14.EGL_NONE}, 0);
        EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context);
        while (mGlThread == Thread.currentThread()) {
            VideoRenderer renderer = mRenderer;
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            // A drawn frame is swapped onto the surface. With no renderer, or one not yet
            // initialized, the thread sleeps 10 ms instead of spinning. An initialized renderer
            // with an empty queue is polled again at once.
            if (renderer != null && renderer.drawFrame(getWidth(), getHeight())) {
                EGL14.eglSwapBuffers(display, eglSurface);
            } else if (renderer == null || !renderer.initialized) {
                android.os.SystemClock.sleep(10);
            }
        }
        // Unbinds first, then destroys the surface and context and terminates the display, all on
        // the thread that owned them.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, eglSurface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
    }
}
