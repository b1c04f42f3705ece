package com.uc.webview.export.extension;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the UC U4 global settings: it keeps the values set, for the engine that is never
 * started here.
 */
public final class GlobalSettings {
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    private GlobalSettings() {}

    public static void set(String key, boolean value) { VALUES.put(key, value); }

    public static void set(String key, int value) { VALUES.put(key, value); }

    public static void set(String key, String value) { VALUES.put(key, value); }

    public static Object get(String key) { return VALUES.get(key); }
}
