/*
 * Keeps one registration per format name, each a map of its decoder settings plus an init and a
 * decode callback, and routes results back to those callbacks. register stores or replaces the
 * entry, and notifyCallbacks later finds it by format and calls one of its callbacks. getInstance
 * lazily creates one shared registry under the class lock, but the public constructor can still
 * make separate registries whose entries are not shared.
 */
package com.uc.aosp.android.webkit;

import android.os.Bundle;
import android.webkit.ValueCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class DecoderRegistry {
    
    private static DecoderRegistry instance;
    
    public static synchronized DecoderRegistry getInstance() {
        if (instance == null) {
            instance = new DecoderRegistry();
        }
        return instance;
    }
    
    public DecoderRegistry() {
        entries = null;
        entries = new HashMap();
    }
    
    /**
     * Re-registering a format with an equal path keeps the existing entry and its callbacks, and
     * reports 4 to the new initCallback; a different path replaces the entry. For example,
     * registering format F with path p twice keeps the first map, while a later call with path q
     * stores a new one. A fresh registration does not call initCallback here.
     */
    public final void register(String format, String version, String path, String dependedPaths[], String extension, int headerLength, boolean progressive, String mime, int sniffOffset, ValueCallback initCallback, ValueCallback decodeCallback) {
        if (entries.containsKey(format)) {
            if (((HashMap) entries.get(format)).get("path").equals(path)) {
                initCallback.onReceiveValue(Integer.valueOf(4));
                return;
            }
            entries.remove(format);
        }
        HashMap hashmap = new HashMap();
        hashmap.put("version", version);
        hashmap.put("path", path);
        hashmap.put("extension", extension);
        hashmap.put("headerLength", Integer.valueOf(headerLength));
        hashmap.put("progressive", Boolean.valueOf(progressive));
        hashmap.put("mime", mime);
        hashmap.put("sniffOffset", Integer.valueOf(sniffOffset));
        hashmap.put("initcb", initCallback);
        hashmap.put("decodecb", decodeCallback);
        // When dependedPaths is null, the depended key is absent rather than an empty list. Arrays.asList
        // wraps the array, so later writes to it show through.
        if (dependedPaths != null) {
            hashmap.put("depended", Arrays.asList(dependedPaths));
        }
        entries.put(format, hashmap);
    }
    
    /**
     * callbackType selects the callback: 0 passes result to initcb, and 1 passes a Bundle of url, format and
     * result to decodecb. Other values do nothing. Only the entry keyed by format is notified.
     */
    public final void notifyCallbacks(int callbackType, String url, String format, int result) {
        // Walks every entry, but since map keys are unique at most one matches; a format that was
        // never registered notifies nothing.
        Iterator iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!((String) entry.getKey()).equals(format)) {
                continue;
            }
            HashMap hashmap = (HashMap) entry.getValue();
            if (callbackType == 0) {
                if (!hashmap.containsKey("initcb")) {
                    continue;
                }
                ((ValueCallback) hashmap.get("initcb")).onReceiveValue(Integer.valueOf(result));
                continue;
            }
            if (callbackType != 1) {
                continue;
            }
            if (!hashmap.containsKey("decodecb")) {
                continue;
            }
            ValueCallback valuecallback = (ValueCallback) hashmap.get("decodecb");
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("format", format);
            bundle.putInt("result", result);
            valuecallback.onReceiveValue(bundle);
        }
    }
    
    /**
     * Format name to a HashMap of that format's settings and callbacks.
     */
    private HashMap entries;
}
