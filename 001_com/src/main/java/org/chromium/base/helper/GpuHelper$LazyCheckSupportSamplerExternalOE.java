/*
 * Decides once whether the GPU driver reports the GL_OES_EGL_image_external extension. sSupport is
 * computed by check() when the holder class is first initialized, so the EGL probe runs at most
 * once per class loader. If the calling thread has no current EGL context, check builds a
 * temporary 1x1 pbuffer surface and an ES2 context, reads the extension string, and tears them
 * down; otherwise it reads the string from the context that is already current. Any exception
 * gives false.
 */
package org.chromium.base.helper;

import android.opengl.EGL14;
import android.opengl.GLES10;

import com.uc.core.rename.com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

class GpuHelper$LazyCheckSupportSamplerExternalOE {
    static final boolean sSupport = check();

    private static boolean check() {
        // EGL10 has no constant for this attribute, so it is defined here with the same value as
        // EGL14.EGL_CONTEXT_CLIENT_VERSION.
        final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

        try {
            // 优先用已有context 查询 gl;
            final EGL10 mEgl = (EGL10) EGLContext.getEGL();
            String extensions;

            // The do/while(false) lets the temporary-context branch break out to the shared return
            // after cleanup, skipping the read of the current context below.
            do {
                if (mEgl.eglGetCurrentContext() == EGL10.EGL_NO_CONTEXT) {
                    EGLDisplay mEglDisplay = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
                    mEgl.eglInitialize(mEglDisplay, null);

                    // Requests a config that supports pbuffer surfaces and OpenGL ES 2 rendering.
                    int[] attribs = {
                            EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                            EGL10.EGL_NONE
                    };

                    int[] configOut = new int[1];
                    EGLConfig[] configs = new EGLConfig[1];
                    mEgl.eglChooseConfig(mEglDisplay, attribs, configs, 1, configOut);
                    // Exactly one matching config is required; otherwise the display is terminated
                    // and the answer is false.
                    if (configOut[0] != 1) {
                        mEgl.eglTerminate(mEglDisplay);
                        return false;
                    }

                    int surfaceAttribs[] = {EGL10.EGL_WIDTH, 1, EGL10.EGL_HEIGHT, 1, EGL10.EGL_NONE};
                    EGLSurface eglSurface = mEgl.eglCreatePbufferSurface(mEglDisplay, configs[0], surfaceAttribs);
                    if (EGL10.EGL_NO_SURFACE == eglSurface) {
                        // failed to crate EGLSurface
                        mEgl.eglTerminate(mEglDisplay);
                        return false;
                    }

                    int contextAttribs[] = {EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
                    EGLContext eglContext = mEgl.eglCreateContext(mEglDisplay, configs[0], EGL10.EGL_NO_CONTEXT, contextAttribs);
                    mEgl.eglMakeCurrent(mEglDisplay, eglSurface, eglSurface, eglContext);

                    // The extensions are read while the temporary context is current, before any
                    // teardown.
                    extensions = GLES10.glGetString(GLES10.GL_EXTENSIONS);

                    // 针对Google模拟器的特殊处理：直接视为支持。
                    // 需要GL_VENDOR，GL_RENDERER字符串同时满足，才特殊处理。
                    String vendor = GLES10.glGetString(GLES10.GL_VENDOR);
                    String renderer = GLES10.glGetString(GLES10.GL_RENDERER);
                    if (null != vendor && vendor.toLowerCase().contains("google")) {
                        if (null != renderer && renderer.toLowerCase().contains("emulator")) {
                            mEgl.eglMakeCurrent(mEglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                            mEgl.eglDestroyContext(mEglDisplay, eglContext);
                            mEgl.eglDestroySurface(mEglDisplay, eglSurface);
                            mEgl.eglTerminate(mEglDisplay);
                            return true;
                        }
                    }

                    // release current surface & context
                    mEgl.eglMakeCurrent(mEglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);

                    // release context
                    mEgl.eglDestroyContext(mEglDisplay, eglContext);

                    // release surface
                    mEgl.eglDestroySurface(mEglDisplay, eglSurface);

                    // terminate display
                    mEgl.eglTerminate(mEglDisplay);

                    // Leaving here matters because the read below would otherwise run after the
                    // temporary context was released.
                    break;
                }

                // Reached only when a context was already current on this thread; it is used and
                // left untouched.
                extensions = GLES10.glGetString(GLES10.GL_EXTENSIONS);
            } while (false);

            // This is a substring test, so a longer name that contains it, such as
            // GL_OES_EGL_image_external_essl3, also counts as support.
            return (null != extensions) && extensions.contains("GL_OES_EGL_image_external");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return false;
    }

    /**
     * The class only holds the lazily computed flag and is never instantiated.
     */
    private GpuHelper$LazyCheckSupportSamplerExternalOE() {
    }
}
