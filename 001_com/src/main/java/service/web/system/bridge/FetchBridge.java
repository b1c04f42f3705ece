package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import component.net.NetHelper;
import component.net.request.IRequestBuild;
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
            Method methodTemp = cache == null ? null : cache.get();
            if (methodTemp == null) {
                methodTemp = FetchBridge.class.getMethod(handlerMethod.methodName, String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
                handlerMethod.cachedMethod = new SoftReference<>(methodTemp);
            }
            return (String) methodTemp.invoke(null, action, asyncMode, callback, jsCallback, params, view);
        }
        return null;
    }

    // httpGet and httpPost: the page's request to params.url, with its data as query or form
    // params and its headers, sent by the app; the body or {"network":"fail"} goes to the page.
    public static String httpRequest(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) {
        boolean post = "httpPost".equals(action);
        IRequestBuild request = post ? NetHelper.getInstance().newPostRequest() : NetHelper.getInstance().newGetRequest();
        JSONObject data = params.getJSONObject("data");
        if (data != null) {
            for (String key : data.keySet()) {
                request.addParam(key, data.getString(key));
            }
        }
        JSONObject headers = params.getJSONObject("headers");
        if (headers != null) {
            for (String key : headers.keySet()) {
                request.addHeader(key, headers.getString(key));
            }
        }
        if (post) {
            FetchBridge$3 result = new FetchBridge$3();
            result.callbackId = callback;
            result.jsCallback = jsCallback;
            result.view = view;
            request.url(params.getString("url")).build().enqueue(result);
        } else {
            FetchBridge$2 result = new FetchBridge$2();
            result.callbackId = callback;
            result.jsCallback = jsCallback;
            result.view = view;
            request.url(params.getString("url")).build().enqueue(result);
        }
        return null;
    }
}
