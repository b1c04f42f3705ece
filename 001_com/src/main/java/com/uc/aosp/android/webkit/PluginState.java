/*
 * Converts plugin state names to ints, ON to 1, ON_DEMAND to 2 and OFF to 3; a null name throws
 * NullPointerException and any other name throws IllegalArgumentException.
 */
package com.uc.aosp.android.webkit;

public abstract class PluginState {

    public static int valueOf(String name) {
        return parseValue(name);
    }

    public static int parseValue(String name) {
        if (name == null) throw new NullPointerException("Name is null");

        if (name.equals("ON")) return 1;
        if (name.equals("ON_DEMAND")) return 2;
        if (name.equals("OFF")) return 3;
        throw new IllegalArgumentException("No enum constant com.uc.aosp.android.webkit.WebSettings.PluginState." + name);
    }
}
