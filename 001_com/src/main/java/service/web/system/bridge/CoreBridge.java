/*
 * Dispatches the single "eventBridgeInit" action by reflection to a static method of the same
 * name, resolves it on first use and caches it behind a SoftReference; dispatchMethod exposes the
 * dispatcher a() itself.
 */
package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import service.web.panel.BasisView;

public class CoreBridge {

    public static final Method dispatchMethod;

    private static final Map<String, HandlerMethod> handlers = new HashMap<String, HandlerMethod>() {{
        put("eventBridgeInit", new HandlerMethod("eventBridgeInit", null));
    }};

    static {
        Method methodTemp = null;
        try {
            // Set once at class load; a failed lookup prints the trace and leaves dispatchMethod
            // null.
            methodTemp = CoreBridge.class.getMethod("a", String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        dispatchMethod = methodTemp;
    }

    // Resolves the handler for the action by name, caches it softly and invokes it
    public static String a(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) throws Exception {
        // Any other action name finds no entry and makes a() return null.
        HandlerMethod handlerMethod = handlers.get(action);
        if (handlerMethod != null) {
            SoftReference<Method> cache = handlerMethod.cachedMethod;
            Method methodTemp = cache == null ? null : cache.get();
            // This is also true after the collector clears the soft reference, which forces a
            // fresh lookup.
            if (methodTemp == null) {
                methodTemp = CoreBridge.class.getMethod(handlerMethod.methodName, String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
                handlerMethod.cachedMethod = new SoftReference<>(methodTemp);
            }
            return (String) methodTemp.invoke(null, action, asyncMode, callback, jsCallback, params, view);
        }
        return null;
    }
}
