package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import service.web.panel.BasisView;

/**
 * Dispatches storage actions to public static handlers of this class that take the same six
 * parameters as a.
 */
public class StorageBridge {

    public static final Method dispatchMethod;

    private static final Map<String, HandlerMethod> handlers = new HashMap<String, HandlerMethod>() {{
        // Each action name equals its handler name. Values, text files and images each have get,
        // set and delete actions.
        put("getValueByKey", new HandlerMethod("getValueByKey", null));
        put("setValueByKey", new HandlerMethod("setValueByKey", null));
        put("deleteValueByKey", new HandlerMethod("deleteValueByKey", null));
        put("setFileByPath", new HandlerMethod("setFileByPath", null));
        put("getFileByPath", new HandlerMethod("getFileByPath", null));
        put("deleteFileByPath", new HandlerMethod("deleteFileByPath", null));
        put("getImageByPath", new HandlerMethod("getImageByPath", null));
        put("setImageByPath", new HandlerMethod("setImageByPath", null));
        put("deleteImageByPath", new HandlerMethod("deleteImageByPath", null));
    }};

    static {
        Method methodTemp = null;
        try {
            // On NoSuchMethodException only a stack trace is printed and dispatchMethod stays
            // null.
            methodTemp = StorageBridge.class.getMethod("a", String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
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
            // Look the handler up again if the soft reference was never set or was cleared by the
            // collector.
            if (cache == null || cache.get() == null) {
                Method methodTemp = StorageBridge.class.getMethod(handlerMethod.methodName, String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
                handlerMethod.cachedMethod = new SoftReference<>(methodTemp);
            }
            // The receiver is null, so handlers must be static. Exceptions from a handler arrive
            // wrapped in InvocationTargetException.
            return (String) handlerMethod.cachedMethod.get().invoke(null, action, asyncMode, callback, jsCallback, params, view);
        }
        return null;
    }
}
