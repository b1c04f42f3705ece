/*
 * Lets the page make HTTP GET and POST requests through the app's network helper. Both actions map
 * to httpRequest, which picks the request type from the action name. It copies the page's data
 * entries as params and its headers entries as headers, sets params.url and enqueues the request.
 * A per-request callback object carries the callback ids and the view, and on completion it hands
 * either the response body or a small failure JSON back through view.notifyResult. The action
 * returns null at once, before any response arrives.
 */
package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import component.net.NetHelper;
import component.net.callback.NetWorkCallback;
import component.net.request.IRequestBuild;
import service.web.panel.BasisView;

public class FetchBridge {

    public static final Method dispatchMethod;

    /**
     * These are two separate HandlerMethod entries, so httpGet and httpPost each cache their own
     * copy of the same httpRequest method.
     */
    private static final Map<String, HandlerMethod> handlers = new HashMap<String, HandlerMethod>() {{
        put("httpGet", new HandlerMethod("httpRequest", null));
        put("httpPost", new HandlerMethod("httpRequest", null));
    }};

    static {
        Method methodTemp = null;
        try {
            // Resolved once at class load; on failure the trace is printed and dispatchMethod is
            // null.
            methodTemp = FetchBridge.class.getMethod("a", String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        dispatchMethod = methodTemp;
    }

    // Resolves the handler for the action by name, caches it softly and invokes it
    public static String a(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) throws Exception {
        // Any action other than httpGet or httpPost returns null here.
        HandlerMethod handlerMethod = handlers.get(action);
        if (handlerMethod != null) {
            SoftReference<Method> cache = handlerMethod.cachedMethod;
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
        // Any action other than "httpPost" builds a GET; through a() that can only be "httpGet".
        boolean post = "httpPost".equals(action);
        IRequestBuild request = post ? NetHelper.getInstance().newPostRequest() : NetHelper.getInstance().newGetRequest();
        // params must be non-null; data and headers are optional and are skipped when absent.
        JSONObject data = params.getJSONObject("data");
        if (data != null) {
            for (String key : data.keySet()) {
                // Each value is read with getString, so numbers or nested objects are sent in
                // their string form.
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
            // The callback fields are set before enqueue, so they are in place whenever the
            // response arrives.
            PostResultCallback result = new PostResultCallback();
            result.callbackId = callback;
            result.jsCallback = jsCallback;
            result.view = view;
            request.url(params.getString("url")).build().enqueue(result);
        } else {
            GetResultCallback result = new GetResultCallback();
            result.callbackId = callback;
            result.jsCallback = jsCallback;
            result.view = view;
            request.url(params.getString("url")).build().enqueue(result);
        }
        // The page's answer comes later through the callback, not through this return value.
        return null;
    }

    private static final class GetResultCallback
            extends NetWorkCallback<String> {
        String callbackId;
        BasisView view;
        String jsCallback;

        @Override
        public void onFailure(Exception e) {
            // With a null callback id, neither outcome is reported.
            if (this.callbackId != null) {
                JSONObject result = new JSONObject();
                result.put("network", "fail");
                this.view.notifyResult(this.callbackId, this.jsCallback, result.toJSONString());
            }
        }

        @Override
        public void onSuccess(String body) {
            if (this.callbackId != null) {
                // The body goes back as received, without being wrapped in JSON.
                this.view.notifyResult(this.callbackId, this.jsCallback, body);
            }
        }
    }

    /**
     * Reports results the same way as GetResultCallback; only the request that uses it differs.
     */
    private static final class PostResultCallback
            extends NetWorkCallback<String> {
        String callbackId;
        BasisView view;
        String jsCallback;

        @Override
        public void onFailure(Exception e) {
            if (this.callbackId != null) {
                JSONObject result = new JSONObject();
                result.put("network", "fail");
                this.view.notifyResult(this.callbackId, this.jsCallback, result.toJSONString());
            }
        }

        @Override
        public void onSuccess(String body) {
            if (this.callbackId != null) {
                this.view.notifyResult(this.callbackId, this.jsCallback, body);
            }
        }
    }
}
