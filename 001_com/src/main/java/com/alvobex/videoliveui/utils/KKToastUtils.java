package com.alvobex.videoliveui.utils;

import app.core.ToastUtils2;

/** The player UI's toast: the app's ToastUtils2. */
public final class KKToastUtils {
    private KKToastUtils() {}

    public static void showToast(String msg) {
        ToastUtils2.show(msg);
    }
}
