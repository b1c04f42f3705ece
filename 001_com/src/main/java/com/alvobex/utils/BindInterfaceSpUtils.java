package com.alvobex.utils;

import android.content.Context;

/**
 * The interface binder's own settings file: values kept under the name of a {@link BindInterfaceAttrInfo}.
 */
public class BindInterfaceSpUtils {

    public enum BindInterfaceAttrInfo {
        implList
    }

    public static String getString(Context context, BindInterfaceAttrInfo key, String defValue) {
        return context.getSharedPreferences("bind_interface", Context.MODE_PRIVATE).getString(key.name(), defValue);
    }
}
