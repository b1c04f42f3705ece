/*
 * Builds cache keys by URL-encoding a URL and hashing it with MD5Utils.md5. It also defines an
 * in-memory LRU cache that charges each entry its entity's stored value.
 */
package service.web.cache;

import android.util.LruCache;

import java.net.URLEncoder;

import service.web.cache.entity.MemoryCacheEntity;
import service.web.cache.utils.MD5Utils;

public class WebViewCache {

    public static String cacheKey(String url) {
        return MD5Utils.md5(URLEncoder.encode(url), false);
    }

    static class MemoryLruCache extends LruCache<String, MemoryCacheEntity> {
        @Override
        protected int sizeOf(String key, MemoryCacheEntity memoryCacheEntity) {
            return memoryCacheEntity.getValue();
        }

        protected MemoryLruCache() {
            super(0);
        }
    }
}
