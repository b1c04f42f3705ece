package service.web.cache;

import android.util.LruCache;

import service.web.cache.entity.MemoryCacheEntity;

class WebViewCache$1 extends LruCache<String, MemoryCacheEntity> {
    @Override
    protected int sizeOf(String s, MemoryCacheEntity memoryCacheEntity) {
        return memoryCacheEntity.getValue();
    }

    protected WebViewCache$1() {
        super(0);
    }
}
