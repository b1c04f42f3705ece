package app.http;

import com.alibaba.fastjson.JSON;

/**
 * The body of a finished request, parsed on demand.
 */
public class HttpResult {
    public final String body;

    HttpResult(String body) {
        this.body = body;
    }

    public <T> T parse(Class<T> clazz) {
        return parseBody(body, clazz);
    }

    public <T> T parseAs(Class<T> clazz) {
        return parse(clazz);
    }

    /** String gives the raw body; any other class is filled from the JSON body by fastjson. */
    @SuppressWarnings("unchecked")
    static <T> T parseBody(String body, Class<T> clazz) {
        if (clazz == String.class) return (T) body;
        return JSON.parseObject(body, clazz);
    }
}
