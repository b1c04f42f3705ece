package service.web.cache;

import java.net.URLEncoder;

import service.web.cache.utils.MD5Utils;

public class WebViewCache {

    /**
     * ResourseInputStream builds its memory cache keys with this, so the two must stay consistent.
     */
    public static String cacheKey(String url) {
        return MD5Utils.md5(URLEncoder.encode(url), false);
    }
}
