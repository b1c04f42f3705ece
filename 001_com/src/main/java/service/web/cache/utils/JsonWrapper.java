/*
 * Serializes a Map to a JSON string through a new org.json JSONObject.
 */
package service.web.cache.utils;

import java.util.Map;

import org.json.JSONObject;

/**
 * JSON包装
 */

public class JsonWrapper extends JSONObject {

    public static String mapToJson(Map map) {
        return new JSONObject(map).toString();
    }

}
