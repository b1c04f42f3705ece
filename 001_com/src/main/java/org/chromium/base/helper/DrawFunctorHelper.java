/*
 * Finds, by reflection when the class loads, hidden platform canvas methods that draw a native
 * functor, and offers static calls that use whichever one was found. Before Q it looks on
 * HardwareCanvas or DisplayListCanvas for drawGLFunctor2 and for an int or long callDrawGLFunction
 * variant. On Q and later, initDrawWebViewFunctor resolves a WebViewDelegate instance and its
 * drawWebViewFunctor method, the WebView provider's nativeGetFunctionTable, and, as a fallback,
 * RecordingCanvas.drawWebViewFunctor. Every handle lives in a shared static field, and a null
 * field means that route is skipped. On Q and later, class initialization throws if no draw route
 * is found.
 */
package org.chromium.base.helper;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.os.Build;

import com.uc.core.rename.com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Objects;

import org.chromium.base.utils.HiddenApiReflectUtil;

@SuppressLint("SoonBlockedPrivateApi")
public final class DrawFunctorHelper {
    private static final String TAG = "DrawFunctorHelper";

    /**
     * Canvas class found at load time; it stays null if neither class name resolves.
     */
    private static Class hwCanvasClass;
    private static Method methodDrawGLFunctor2;
    private static Method methodCallDrawGLFunctionInt;
    /**
     * At most one of the int and long fields is set, because the long lookups run only after the
     * int lookup fails.
     */
    private static Method methodCallDrawGLFunctionLong;

    /**
     * The delegate route (instance plus method) and the RecordingCanvas route, filled by
     * initDrawWebViewFunctor and used only by drawWebViewFunctor.
     */
    private static Method methodWebViewDelegateDrawWebViewFunctor;
    private static Method methodDrawWebViewFunctor;
    private static Method methodDrawFunctorGetFunctionTable;
    private static Object webviewDelegate;
    /**
     * Becomes true once the delegate route is missing or throws, and nothing resets it, so every
     * later drawWebViewFunctor call goes straight to the RecordingCanvas method.
     */
    private static boolean sUseHackMethod;

    static {
        // Any failure that escapes the inner catches, such as both canvas classes being absent, is
        // swallowed and leaves the remaining fields null.
        try {
            try {
                // HardwareCanvas is tried first and DisplayListCanvas only if it is absent.
                hwCanvasClass = Class.forName("android.view.HardwareCanvas");
            } catch (Throwable t) {
                hwCanvasClass = Class.forName("android.view.DisplayListCanvas");
            }
            try {
                // Looked up on its own, so its absence only leaves this field null and does not
                // affect the callDrawGLFunction lookups.
                methodDrawGLFunctor2 = hwCanvasClass.getMethod("drawGLFunctor2", long.class, Runnable.class);
            } catch (Throwable t) {
            }
            try {
                // Order is callDrawGLFunction(int), then callDrawGLFunction(long), then
                // callDrawGLFunction2(long); if the last one is missing too, its exception reaches
                // the outer catch.
                methodCallDrawGLFunctionInt = hwCanvasClass.getMethod("callDrawGLFunction", int.class);
            } catch (Throwable t) {
                try {
                    methodCallDrawGLFunctionLong = hwCanvasClass.getMethod("callDrawGLFunction", long.class);
                } catch (Throwable t2) {
                    methodCallDrawGLFunctionLong = hwCanvasClass.getMethod("callDrawGLFunction2", long.class);
                }
            }
        } catch (Throwable e) {
        }

        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("init, sdk level: ");
        logBuilder.append(Build.VERSION.SDK_INT);
        logBuilder.append(", drawGLFunInt: ");
        logBuilder.append(methodCallDrawGLFunctionInt);
        logBuilder.append(", drawGLFunLong: ");
        logBuilder.append(methodCallDrawGLFunctionLong);
        logBuilder.append(", drawGLFun2: ");
        logBuilder.append(methodDrawGLFunctor2);

        // A throw here makes static initialization fail, so this use and every later use of the
        // class fails with an error instead of reaching the draw methods.
        if (isAtLeastQ()) {
            if (!initDrawWebViewFunctor()) {
                throw new RuntimeException("Android Q init failed!");
            }
        } else {
            // Before Q, finding no route only prints a stack trace; the class still loads,
            // callDrawGLFunction then returns 0, and the three-argument overload throws
            // AssertionError.
            if (methodCallDrawGLFunctionInt == null && methodCallDrawGLFunctionLong == null && methodDrawGLFunctor2 == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("DrawGL function not found.");
                builder.append(", hwCanvasClass:");
                builder.append(hwCanvasClass);
                builder.append(", function class loader:");
                builder.append(hwCanvasClass != null ? hwCanvasClass.getClassLoader() : "null");
                ThrowableExtension.printStackTrace(new RuntimeException("DrawGL function not found"));
            }
        }
    }

    /**
     * 通过反射调用Canvas的callDrawGLFunction绘制Functor
     *
     * @param canvas   Canvas对象
     * @param functor Functor指针
     * @return DrawGLFunctor方法的返回值. 出现错误时返回0
     */
    public static int callDrawGLFunction(Canvas canvas, long functor) {
        // The int variant takes precedence, and the cast keeps only the low 32 bits of the
        // pointer, so for example 0x1_0000_0002 is passed as 2.
        if (methodCallDrawGLFunctionInt != null) {
            try {
                int ret;
                Object o = methodCallDrawGLFunctionInt.invoke(canvas, (int) functor);
                // The reflected result may be a Boolean rather than an Integer; true maps to 1 and
                // false to 0.
                if (o instanceof Boolean) {
                    ret = (boolean) o ? 1 : 0;
                } else {
                    ret = (int) o;
                }
                return ret;
            } catch (Throwable e) {
                // A reflection failure gives the same 0 as a missing method, so callers cannot
                // tell the two apart.
                return 0;
            }
        } else if (methodCallDrawGLFunctionLong != null) {
            try {
                Object o = methodCallDrawGLFunctionLong.invoke(canvas, functor);
                // A null result from the call is reported as 0.
                return o != null ? (int) o : 0;
            } catch (Throwable e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * 通过反射调用Canvas的drawGLFunctor2绘制Functor，方法不存在时抛出AssertionError
     *
     * @param canvas   Canvas对象
     * @param functor Functor指针
     */
    public static void callDrawGLFunction(Canvas canvas, long functor,
                                          Runnable releasedCallback) {

        // Unlike the two-argument overload, a missing method is an error here rather than a silent
        // 0, while failures during the call itself are swallowed.
        if (methodDrawGLFunctor2 == null)
            throw new AssertionError("drawGLFunctor2 is only support above Android N");

        try {
            methodDrawGLFunctor2.invoke(canvas, functor, releasedCallback);
        } catch (Throwable e) {
        }
    }

    /**
     * 绘制WebView Functor：优先通过WebViewDelegate.drawWebViewFunctor反射调用，
     * 失败后改用RecordingCanvas.drawWebViewFunctor。
     */
    public static void drawWebViewFunctor(Canvas canvas, int drawGL) {
        // The delegate route is tried until it fails once, and after that only the RecordingCanvas
        // route is used.
        if (!sUseHackMethod) {
            boolean success = true;
            success = (methodWebViewDelegateDrawWebViewFunctor != null && webviewDelegate != null);
            if (success) {
                try {
                    methodWebViewDelegateDrawWebViewFunctor.invoke(webviewDelegate, canvas, drawGL);
                    // Returning here stops the functor from also being drawn through the
                    // RecordingCanvas route.
                    return;
                } catch (Exception e) {
                    success = false;
                }
            }
            if (!success) {
                sUseHackMethod = true;
            }
        }
        // If this method was never resolved, the call quietly draws nothing.
        if (methodDrawWebViewFunctor != null) {
            try {
                methodDrawWebViewFunctor.invoke(canvas, drawGL);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Returns the pointer from the static nativeGetFunctionTable, invoked with a null receiver, or
     * 0 when that method was not resolved or the call throws.
     */
    public static long getFunctionTable() {
        if (methodDrawFunctorGetFunctionTable != null) {
            long functionTable = 0;
            try {
                functionTable = (long) methodDrawFunctorGetFunctionTable.invoke(null);
            } catch (Exception e) {
            }

            return functionTable;
        } else {
            return 0;
        }
    }


    /**
     * Returns true when the delegate route is usable; otherwise it returns true only if this call
     * itself resolved the RecordingCanvas method.
     */
    public static boolean initDrawWebViewFunctor() {

        // 区分方法1，方法2, 方法3，三条路径走

        boolean useHackMethodTemp = false;
        //方法1: WebViewDelegate方式
        try {
            Method getDeclaredConstructor = Class.class.getDeclaredMethod("getDeclaredConstructor", Class[].class);
            getDeclaredConstructor.setAccessible(true);
            Class<?> delegateClazz = Class.forName("android.webkit.WebViewDelegate");
            // Wrapping null in a Class array makes the reflected call receive a single null
            // parameter-types argument, which getDeclaredConstructor treats as no parameters, so
            // this fetches the no-argument constructor.
            Constructor<?> declaredConstructor = (Constructor<?>) getDeclaredConstructor.invoke(delegateClazz, new Class[]{null});
            declaredConstructor.setAccessible(true);
            webviewDelegate = declaredConstructor.newInstance();
            Objects.toString(webviewDelegate);
            methodWebViewDelegateDrawWebViewFunctor = Class.forName("android.webkit.WebViewDelegate").getMethod("drawWebViewFunctor", Canvas.class, int.class);
            methodWebViewDelegateDrawWebViewFunctor.setAccessible(true);
            Objects.toString(methodWebViewDelegateDrawWebViewFunctor);

        } catch (final Exception e) {
        }

        //方法2： 取getFunctionTable
        try {
            Method getWebViewClassLoaderMethod;
            // The static WebView.getFactory gives the provider, whose WebView class loader is then
            // used to load DrawFunctor.
            Method getFactoryMethod = Class.forName("android.webkit.WebView").getDeclaredMethod("getFactory");
            getFactoryMethod.setAccessible(true);
            final Object factory = getFactoryMethod.invoke(null);
            getWebViewClassLoaderMethod = Class.forName("android.webkit.WebViewFactoryProvider").getDeclaredMethod("getWebViewClassLoader");
            getWebViewClassLoaderMethod.setAccessible(true);
            ClassLoader webviewCL = (ClassLoader) getWebViewClassLoaderMethod.invoke(factory);
            try {
                // First tries the loader that loaded the WebView class loader's own class, then
                // the WebView loader itself below; if that also fails, the outer catch leaves the
                // field null.
                methodDrawFunctorGetFunctionTable = webviewCL.getClass().getClassLoader().loadClass("com.android.webview.chromium.DrawFunctor").getDeclaredMethod("nativeGetFunctionTable");
            } catch (Exception e) {

            }
            if (methodDrawFunctorGetFunctionTable == null) {
                methodDrawFunctorGetFunctionTable = webviewCL.loadClass("com.android.webview.chromium.DrawFunctor").getDeclaredMethod("nativeGetFunctionTable");
            }
            methodDrawFunctorGetFunctionTable.setAccessible(true);
            Objects.toString(methodDrawFunctorGetFunctionTable);

        } catch (final Exception e) {
        }

        // When the delegate route works, the method returns before looking up RecordingCanvas, but
        // the function table lookup above has already run.
        boolean methodWebViewDelegateDrawWebViewFunctorSuc = (methodWebViewDelegateDrawWebViewFunctor != null && webviewDelegate != null);
        if (methodWebViewDelegateDrawWebViewFunctorSuc) {
            return true;
        } else {
            // Clears a partial result so that the null checks in drawWebViewFunctor send calls to
            // the fallback.
            methodWebViewDelegateDrawWebViewFunctor = null;
            webviewDelegate = null;
        }

        // The RecordingCanvas route is attempted only when HiddenApiReflectUtil reports hidden API
        // access.
        if (HiddenApiReflectUtil.isHiddenApiAccessible()) {
            //方法3：通过HiddenApiReflectUtil反射获取RecordingCanvas.drawWebViewFunctor

            try {
                if (methodDrawWebViewFunctor == null) {
                    Class mRecordingCanvasClazz = Class.forName("android.graphics.RecordingCanvas");
                    mRecordingCanvasClazz.toString();
                    methodDrawWebViewFunctor = HiddenApiReflectUtil.getHiddenMethod(mRecordingCanvasClazz, "drawWebViewFunctor", int.class);
                    Objects.toString(methodDrawWebViewFunctor);
                    useHackMethodTemp = methodDrawWebViewFunctor == null ? false : true;
                }
            } catch (Throwable e) {
            }

        }

        return useHackMethodTemp;
    }

    /**
     * A one-letter codename from Q to Z counts as Q or later even on a lower SDK_INT, for example
     * "R" while SDK_INT is 28; a release codename such as "REL" has three letters, so only SDK_INT
     * >= 29 decides.
     */
    private static boolean isAtLeastQ() {
        return (Build.VERSION.CODENAME.length() == 1 &&
                        Build.VERSION.CODENAME.charAt(0) >= 'Q' &&
                        Build.VERSION.CODENAME.charAt(0) <= 'Z') || Build.VERSION.SDK_INT >= 29;

    }
}
