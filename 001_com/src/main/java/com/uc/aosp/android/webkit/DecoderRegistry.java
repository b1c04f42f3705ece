package com.uc.aosp.android.webkit;

import android.os.Bundle;
import android.webkit.ValueCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds one attribute map per decoder key in a plain HashMap with no locking, so register and
 * notifyCallbacks must not run concurrently.
 */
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
     * If the key already exists with an equal path, the old entry is kept and the first callback
     * receives 4. A different path replaces the whole entry.
     */
    public final void register(String str, String str1, String str2, String as[], String str3, int i, boolean flag, String str4, int j, ValueCallback valuecallback, ValueCallback valuecallback1) {
        if (entries.containsKey(str)) {
            if (((HashMap) entries.get(str)).get("path").equals(str2)) {
                valuecallback.onReceiveValue(Integer.valueOf(4));
                return;
            }
            entries.remove(str);
        }
        HashMap hashmap = new HashMap();
        hashmap.put("version", str1);
        hashmap.put("path", str2);
        hashmap.put("extension", str3);
        hashmap.put("headerLength", Integer.valueOf(i));
        hashmap.put("progressive", Boolean.valueOf(flag));
        hashmap.put("mime", str4);
        hashmap.put("sniffOffset", Integer.valueOf(j));
        hashmap.put("initcb", valuecallback);
        hashmap.put("decodecb", valuecallback1);
        // When as is null, the depended key is absent rather than an empty list. Arrays.asList
        // wraps the array, so later writes to it show through.
        if (as != null) {
            hashmap.put("depended", Arrays.asList(as));
        }
        entries.put(str, hashmap);
    }
    
    /**
     * i selects the callback: 0 passes j to initcb, and 1 passes a Bundle of url, format and
     * result to decodecb. Other values do nothing. Only the entry keyed by str1 is notified.
     */
    public final void notifyCallbacks(int i, String str, String str1, int j) {
        Iterator iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!((String) entry.getKey()).equals(str1)) {
                continue;
            }
            HashMap hashmap = (HashMap) entry.getValue();
            if (i == 0) {
                if (!hashmap.containsKey("initcb")) {
                    continue;
                }
                ((ValueCallback) hashmap.get("initcb")).onReceiveValue(Integer.valueOf(j));
                continue;
            }
            if (i != 1) {
                continue;
            }
            if (!hashmap.containsKey("decodecb")) {
                continue;
            }
            ValueCallback valuecallback = (ValueCallback) hashmap.get("decodecb");
            Bundle bundle = new Bundle();
            bundle.putString("url", str);
            bundle.putString("format", str1);
            bundle.putInt("result", j);
            valuecallback.onReceiveValue(bundle);
        }
    }
    
    private HashMap entries;
}
