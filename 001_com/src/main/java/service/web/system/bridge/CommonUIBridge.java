/*
 * Dispatches page UI actions by name to static handlers of this class, using a reflective scheme.
 * The map yields a HandlerMethod, and a() resolves and softly caches the matching six-parameter
 * public static method, then invokes it with the caller's arguments. dispatchMethod exposes a() as
 * a Method and is set once at class load.
 */
package service.web.system.bridge;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import service.web.panel.BasisView;

public class CommonUIBridge {

    public static final Method dispatchMethod;

    /**
     * Keys are the action names the page sends; "finishPullRefresh" is the only one whose handler
     * name differs (onRefreshFinish).
     */
    private static final Map<String, HandlerMethod> handlers = new HashMap<String, HandlerMethod>() {{
        put("finishPullRefresh", new HandlerMethod("onRefreshFinish", null));
        put("enableRefresh", new HandlerMethod("enableRefresh", null));
        put("disableRefresh", new HandlerMethod("disableRefresh", null));
        put("nativeTips", new HandlerMethod("nativeTips", null));
        put("setTitle", new HandlerMethod("setTitle", null));
        put("closePage", new HandlerMethod("closePage", null));
        put("setBarButtons", new HandlerMethod("setBarButtons", null));
        put("doShare", new HandlerMethod("doShare", null));
        put("loadingControl", new HandlerMethod("loadingControl", null));
        put("openPicture", new HandlerMethod("openPicture", null));
        put("setHeadBackground", new HandlerMethod("setHeadBackground", null));
    }};

    static {
        Method methodTemp = null;
        try {
            // If a() cannot be found, the stack trace is printed and dispatchMethod is left null.
            methodTemp = CommonUIBridge.class.getMethod("a", String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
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
            Method method = cache == null ? null : cache.get();
            if (method == null) {
                // Resolution needs an exact signature match; a handler with other parameter types
                // makes getMethod throw NoSuchMethodException out of a().
                method = CommonUIBridge.class.getMethod(handlerMethod.methodName, String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
                handlerMethod.cachedMethod = new SoftReference<>(method);
            }
            // Example: "closePage" reaches closePage below, which returns null, so a() returns
            // null too.
            return (String) method.invoke(null, action, asyncMode, callback, jsCallback, params, view);
        }
        return null;
    }

    // closePage: the page's screen is closed, as the hybrid pages close theirs.
    public static String closePage(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) {
        Context context = view.getWebView().getContext();
        // Only an Activity context can be finished; any other context leaves the screen open, and
        // the call still returns null.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        return null;
    }
}
