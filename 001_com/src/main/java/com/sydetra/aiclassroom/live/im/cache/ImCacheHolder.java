/*
 * Shared per-key caches for the IM screen: downloaded files, and string results for interactive
 * questions, single select, score stars and sign-in, plus an ordered upload form map.
 */
package com.sydetra.aiclassroom.live.im.cache;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public final class ImCacheHolder {

    public final ConcurrentHashMap<String, File> downloadedFiles = new ConcurrentHashMap<>();

    public final java.util.concurrent.ConcurrentHashMap<String, String> interactiveQuestionResultMap = new java.util.concurrent.ConcurrentHashMap<>();

    public final java.util.concurrent.ConcurrentHashMap<String, String> singleSelectResultCacheMap = new java.util.concurrent.ConcurrentHashMap<>();

    public final java.util.Map<String, String> scoreStarResultCacheMap =
            new java.util.HashMap<String, String>();

    public final ConcurrentHashMap<String, String> signResultCacheMap = new ConcurrentHashMap<>();

    /**
     * Like scoreStarResultCacheMap, this LinkedHashMap has no internal synchronization, while the
     * ConcurrentHashMap fields do. It keeps entries in insertion order.
     */
    public final java.util.LinkedHashMap<Integer, Object> uploadFormCacheMap = new java.util.LinkedHashMap<>();
}
