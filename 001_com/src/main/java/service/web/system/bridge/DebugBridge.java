/*
 * Gives the page three debug actions: log lines, error lines and a native alert. a() maps the
 * action name through the handlers table to a public static method, resolves it by reflection with
 * the fixed six-parameter signature, caches it softly and invokes it. Every handler here returns
 * null, and none calls view.notifyResult, so the page gets no answer from these actions.
 */
package service.web.system.bridge;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.core.Logger;
import service.web.panel.BasisView;

public class DebugBridge {

    public static final Method dispatchMethod;

    private static final Map<String, HandlerMethod> handlers = new HashMap<String, HandlerMethod>() {{
        put("naLog", new HandlerMethod("naLog", null));
        put("naError", new HandlerMethod("naError", null));
        put("naAlert", new HandlerMethod("naAlert", null));
    }};

    static {
        Method methodTemp = null;
        try {
            // A failure here is only printed; dispatchMethod is then null.
            methodTemp = DebugBridge.class.getMethod("a", String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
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
            Method methodTemp = cache == null ? null : cache.get();
            if (methodTemp == null) {
                methodTemp = DebugBridge.class.getMethod(handlerMethod.methodName, String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
                handlerMethod.cachedMethod = new SoftReference<>(methodTemp);
            }
            // The handlers are static, so the target object is null.
            return (String) methodTemp.invoke(null, action, asyncMode, callback, jsCallback, params, view);
        }
        return null;
    }

    // The page's log lines, under the tag the prompts are logged with.
    public static String naLog(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) {
        // params goes to the logger as the JSONObject itself, not as serialized text.
        Logger.log("Web", params);
        return null;
    }

    /**
     * Works like naLog but goes through Logger.error, under the same "Web" tag.
     */
    public static String naError(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) {
        Logger.error("Web", params);
        return null;
    }

    // The page's alert, over the page, with an OK button that only closes it.
    public static String naAlert(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) {
        // Needs the view's context to show the dialog; a null params shows an empty message,
        // otherwise the whole params object is shown as JSON text.
        new AlertDialog.Builder(view.getWebView().getContext())
                .setMessage(params == null ? "" : params.toJSONString())
                .setPositiveButton("确定", new EmptyClickListener())
                .show();
        return null;
    }

    /**
     * Holds no state, and a fresh instance is made for each alert.
     */
    private static final class EmptyClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }
}
