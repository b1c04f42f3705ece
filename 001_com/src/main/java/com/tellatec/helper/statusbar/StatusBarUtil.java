/*
 * Darkens status bar icons and text so they stay readable on a light background, trying one
 * mechanism after another. setStatusBarLightMode first tries the MIUI path, which looks up a
 * hidden flag and method by reflection. It then tries the Flyme path, which flips a bit in a
 * hidden LayoutParams field, and then the platform light-status-bar flag on API 23 and up. A
 * vendor path returns false when a reflection step fails, and the chain then moves on to the next
 * one; on API 21 and 22 the bar is painted black instead.
 */
package com.tellatec.helper.statusbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    /**
     * 可能得到的状态栏类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }


    /**
     * 设置 flyme 状态栏模式  icon颜色
     */
    public static boolean setMeizuDarkStatusBarIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The static field is read with a null instance, and the bit is then set for dark
                // or cleared otherwise; with bit 4 and current flags 1, dark gives 5 and light
                // gives 1.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Passing the edited params back through setAttributes is what applies them to the
                // window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }

    /**
     * miui 设置状态栏文字颜色
     */
    public static boolean setMiuiDarkStatusBarIcon(final Activity context, boolean dark) {
        boolean isSuccess = false;
        Window window = context.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                @SuppressLint("PrivateApi")
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // For a static field the instance argument of getInt is ignored, so passing the
                // Class object still reads the static value.
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // Dark passes the flag as both arguments; light passes 0 first and the flag
                // second.
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                isSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
                // Returning here also skips the platform flag below, so this method changes
                // nothing when the MIUI lookup fails.
                return false;
            }
            // This block runs only after the MIUI call succeeded; a failure here is printed but
            // leaves the result true.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) {
                        context.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    } else {
                        // Zero replaces the whole visibility mask, clearing LAYOUT_STABLE and
                        // every other flag along with the light one.
                        context.getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return isSuccess;
    }

    /**
     * 设置状态栏图标为暗色和文字颜色
     * 主要用以显示浅色背景下  需要黑色字体
     * 返回值：0 普通手机或者无法改变状态栏，1 MIUI，2 Flyme，3 6.0 android 原生
     */
    public static int setStatusBarLightMode(Activity activity) {
        @ViewType int menuViewType = 0;
        // A null activity or window returns 0 with nothing changed, and below API 19 nothing is
        // tried either.
        if (activity == null || activity.getWindow() == null) {
            return menuViewType;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The first mechanism that succeeds decides the code, so a MIUI success returns 1
            // without trying Flyme or the platform flag.
            if (setMiuiDarkStatusBarIcon(activity, true)) {
                menuViewType = 1;
            } else if (setMeizuDarkStatusBarIcon(activity.getWindow(), true)) {
                menuViewType = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                menuViewType = 3;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Icons are not darkened on this branch, so the code stays 0 even though the bar
                // colour changes.
                activity.getWindow().setStatusBarColor(Color.BLACK);
            }
        }
        return menuViewType;
    }
}
