/*
 * Holds one integer value for a memory cache entry, starting at zero; its header and stream
 * methods leave their arguments untouched.
 */
package service.web.cache.entity;

import java.io.InputStream;
import java.util.HashMap;

/**
 * 内存缓存实体
 */

public class MemoryCacheEntity {
    private int value = 0;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void handleHeaders(HashMap<String, String> headers) {

    }

    public void consumeStream(InputStream inputStream) {

    }
}
