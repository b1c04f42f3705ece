/*
 * Holds a map from header names to values, read through getHeaders.
 */
package service.web.cache;

import java.util.HashMap;

public class HttpCache {

    private HashMap<String, String> headers;

    public HashMap<String, String> getHeaders() {
        return headers;
    }
}
