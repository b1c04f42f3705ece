/*
 * Entry point for adapting activities to notched or punch-hole screens. The first call that needs
 * it picks one INotchSupport handler from the SDK level and, on API 26 to 28, the device brand
 * reported by DeviceBrandTools, and stores it in a static field that every caller then reuses.
 * adaptNotch methods choose the portrait or landscape handler from the activity's current
 * orientation, adaptStatusBar goes to the status-bar handler, and adaptOnAttach defers the
 * status-bar step until the window's decor view is attached. getInstance also switches on a flag
 * in NotchStatusBarUtils each time it runs.
 */
package com.tellatec.helper.notchtools;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.tellatec.helper.notchtools.core.INotchSupport;
import com.tellatec.helper.notchtools.core.OnNotchCallBack;
import com.tellatec.helper.notchtools.helper.DeviceBrandTools;
import com.tellatec.helper.notchtools.helper.NotchStatusBarUtils;
import com.tellatec.helper.notchtools.phone.CommonScreen;
import com.tellatec.helper.notchtools.phone.HuaWeiNotchScreen;
import com.tellatec.helper.notchtools.phone.MiuiNotchScreen;
import com.tellatec.helper.notchtools.phone.OppoNotchScreen;
import com.tellatec.helper.notchtools.phone.PVersionNotchScreen;
import com.tellatec.helper.notchtools.phone.PVersionNotchScreenWithFakeNotch;
import com.tellatec.helper.notchtools.phone.SamsungPunchHoleScreen;
import com.tellatec.helper.notchtools.phone.VivoNotchScreen;

public class NotchTools {
    /**
     * sdk版本号
     */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    /**
     * Static and shared by every caller; once set, initNotchScreen keeps it and never re-picks.
     */
    public static INotchSupport notchScreen = null;

    public static NotchTools instance;

    private NotchTools() {
        // Creating the singleton clears any handler picked by an earlier static initNotchScreen
        // call, so the next adapt call picks again.
        notchScreen = null;
    }

    public static void initNotchScreen(Window window) {
        if (null != notchScreen) {
            return;
        }
        // Below API 26 the common handler is used without any brand check.
        if (sdkInt < Build.VERSION_CODES.O) {
            notchScreen = new CommonScreen();
            return;
        }
        DeviceBrandTools tools = DeviceBrandTools.getInstance();
        // On API 26 and 27 brands are checked in this order and the first match wins, so a device
        // matching two checks gets the earlier handler.
        if (sdkInt < Build.VERSION_CODES.P) {
            if (tools.isHuaWei()) {
                notchScreen = new HuaWeiNotchScreen();
            } else if (tools.isMiui()) {
                notchScreen = new MiuiNotchScreen();
            } else if (tools.isVivo()) {
                notchScreen = new VivoNotchScreen();
            } else if (tools.isOppo()) {
                notchScreen = new OppoNotchScreen();
            } else if (tools.isSamsung()) {
                notchScreen = new SamsungPunchHoleScreen();
            } else {
                notchScreen = new CommonScreen();
            }
        } else {
            // From API 28 only Huawei gets its own handler; every other device gets the variant
            // for fake notches.
            if (tools.isHuaWei()) {
                notchScreen = new PVersionNotchScreen();
            } else {
                notchScreen = new PVersionNotchScreenWithFakeNotch();
            }
        }
    }

    public static NotchTools getInstance() {
        // Set on every call, not just the one that creates the instance.
        NotchStatusBarUtils.notchToolsEnabled = true;
        if (null == instance) {
            synchronized (NotchTools.class) {
                if (null == instance) {
                    instance = new NotchTools();
                }
            }
        }
        return instance;
    }

    public void adaptNotch(Activity activity) {
        adaptNotchWithCallback(activity, null);
    }


    public void adaptNotchWithCallback(Activity activity, OnNotchCallBack callBack) {
        if (notchScreen == null) {
            initNotchScreen(activity.getWindow());
        }
        if (notchScreen == null) {
            return;
        }
        // Any orientation other than portrait, including undefined, goes to the landscape handler.
        if (isPortrait(activity)) {
            notchScreen.adaptNotchPortrait(activity, callBack);
        } else {
            notchScreen.adaptNotchLandscape(activity, callBack);
        }
    }


    public void adaptStatusBar(Activity activity) {
        adaptStatusBarWithCallback(activity, null);
    }

    public void adaptStatusBarWithCallback(Activity activity, OnNotchCallBack callBack) {
        if (notchScreen == null) {
            initNotchScreen(activity.getWindow());
        }
        // Reads the static field once so the null check and the call use the same handler.
        INotchSupport notchSupport = notchScreen;
        if (null != notchSupport) {
            notchSupport.adaptStatusBar(activity, callBack);
        }
    }

    public void adaptOnAttach(Activity activity, OnNotchCallBack callback) {
        View view = activity.getWindow().getDecorView();
        // Each call adds another listener, so calling twice runs the status-bar step twice per
        // attach.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Runs on every attach of the decor view, not only the first.
                adaptStatusBarWithCallback(activity, callback);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }

    public int getNotchHeight(Window window) {
        if (notchScreen == null) {
            initNotchScreen(window);
        }
        INotchSupport notchSupport = notchScreen;
        if (null == notchSupport) {
            // Without a handler the notch height is reported as 0.
            return 0;
        }
        return notchSupport.getNotchHeight(window);
    }

    public int getStatusBarHeight(Window window) {
        // Read from the window's context, independent of the chosen notch handler.
        return NotchStatusBarUtils.getStatusBarHeight(window.getContext());
    }

    public final boolean isPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 异形屏适配
     */
    static class AdaptNotchOnAttach implements View.OnAttachStateChangeListener {
        /**
         * Both fields must be set before the listener is registered, since the attach callback
         * calls through notchTools.
         */
        public Activity activity;
        public NotchTools notchTools;

        @Override
        public void onViewAttachedToWindow(View v) {
            notchTools.adaptNotch(activity);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    }

    /**
     * 异形屏适配
     */
    static class AdaptNotchWithCallbackOnAttach implements View.OnAttachStateChangeListener {
        /**
         * All three fields must be set before registration; a null callBack is passed on
         * unchanged.
         */
        public Activity activity;
        public OnNotchCallBack callBack;
        public NotchTools notchTools;

        @Override
        public void onViewAttachedToWindow(View v) {
            notchTools.adaptNotchWithCallback(activity, callBack);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    }

    /**
     * 异形屏适配
     */
    static class AdaptStatusBarOnAttach implements View.OnAttachStateChangeListener {
        /**
         * Both fields must be set before registration, since the attach callback calls through
         * notchTools.
         */
        public Activity activity;
        public NotchTools notchTools;

        @Override
        public void onViewAttachedToWindow(View v) {
            notchTools.adaptStatusBar(activity);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    }
}
