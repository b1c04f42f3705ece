package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import service.web.panel.BasisView;

/**
 * Dispatches network actions to public static handlers of this class with the signature of a.
 */
public class FetchBridge {

    public static final Method dispatchMethod;

    private static final Map<String, HandlerMethod> handlers = new HashMap<String, HandlerMethod>() {{
        // Both verbs share httpRequest. It receives the action name as its first argument, which
        // is how it can tell GET from POST.
        put("httpGet", new HandlerMethod("httpRequest", null));
        put("httpPost", new HandlerMethod("httpRequest", null));
    }};

    static {
        Method methodTemp = null;
        try {
            // A failed lookup only prints a stack trace and leaves dispatchMethod null.
            methodTemp = FetchBridge.class.getMethod("a", String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        dispatchMethod = methodTemp;
    }

    // Resolves the handler for the action by name, caches it softly and invokes it
    public static String a(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) throws Exception {
        HandlerMethod handlerMethod = handlers.get(action);
        if (handlerMethod != null) {
            SoftReference<Method> cache = handlerMethod.cachedMethod;
            // Re-resolve when the cached Method is absent or cleared.
            if (cache == null || cache.get() == null) {
                Method methodTemp = FetchBridge.class.getMethod(handlerMethod.methodName, String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
                handlerMethod.cachedMethod = new SoftReference<>(methodTemp);
            }
            return (String) handlerMethod.cachedMethod.get().invoke(null, action, asyncMode, callback, jsCallback, params, view);
        }
        return null;
    }
}
