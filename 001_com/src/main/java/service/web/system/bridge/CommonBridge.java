/*
 * Routes a named action to one of this class's static handlers by reflection. The static map turns
 * an action name into a HandlerMethod that holds the handler's method name. a() looks that entry
 * up, resolves the public static method with the fixed six-parameter shape, keeps it in a soft
 * cache and invokes it with the caller's arguments unchanged. dispatchMethod holds a() itself, so
 * a caller can reach the dispatcher as a Method. Handlers answer through view.notifyResult and may
 * also return a String, which a() passes back.
 */
package service.web.system.bridge;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tellatec.manager.AppServiceManager;
import com.tellatec.router.AppRouter;
import com.tellatec.serviceinterface.interfacc.ILoginService;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import service.web.panel.BasisView;

public class CommonBridge {

    public static final Method dispatchMethod;

    /**
     * Maps action names to handler method names, and the two may differ: "exeRouter" resolves to
     * exeRoute. Each entry starts with an empty cache.
     */
    private static final Map<String, HandlerMethod> handlers = new HashMap<String, HandlerMethod>() {{
        put("nativeLog", new HandlerMethod("nativeStatistics", null));
        put("copyContent", new HandlerMethod("nativeClip", null));
        put("getPastboard", new HandlerMethod("getNativeClip", null));
        put("commonStatus", new HandlerMethod("nativeCommonParams", null));
        put("deviceStatus", new HandlerMethod("nativeDeviceParams", null));
        put("loginStatus", new HandlerMethod("nativeLoginStatus", null));
        put("appFullStatus", new HandlerMethod("appFullStatus", null));
        put("signCuid", new HandlerMethod("nativeSignCuid", null));
        put("exeRouter", new HandlerMethod("exeRoute", null));
        put("tryLogin", new HandlerMethod("tryLogin", null));
        put("webLoadFinish", new HandlerMethod("webLoadFinish", null));
        put("loginoutAndTryLogin", new HandlerMethod("loginoutAndTryLogin", null));
    }};

    static {
        Method methodTemp = null;
        try {
            // Looked up once at class load; if the lookup fails, the trace is printed and
            // dispatchMethod stays null.
            methodTemp = CommonBridge.class.getMethod("a", String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        dispatchMethod = methodTemp;
    }

    // Resolves the handler for the action by name, caches it softly and invokes it
    public static String a(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) throws Exception {
        // An action missing from the map skips reflection and yields null.
        HandlerMethod handlerMethod = handlers.get(action);
        if (handlerMethod != null) {
            SoftReference<Method> cache = handlerMethod.cachedMethod;
            Method methodTemp = cache == null ? null : cache.get();
            // The cache is null on first use, and empty again once the collector clears the soft
            // reference; either way the method is looked up anew and cached again.
            if (methodTemp == null) {
                methodTemp = CommonBridge.class.getMethod(handlerMethod.methodName, String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
                handlerMethod.cachedMethod = new SoftReference<>(methodTemp);
            }
            // The handler is static, so the receiver is null; an exception thrown inside it
            // reaches the caller wrapped in InvocationTargetException, and a non-String return
            // fails the cast.
            return (String) methodTemp.invoke(null, action, asyncMode, callback, jsCallback, params, view);
        }
        return null;
    }

    // loginStatus: "1" signed in, "0" not, to the page and as the answer, as the hybrid pages'
    // Common bridge gives it.
    public static String nativeLoginStatus(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) {
        ILoginService service = AppServiceManager.INSTANCE.getLoginService();
        // With no login service the user counts as signed out, so the answer is "0".
        String status = service != null && service.isLogin() ? "1" : "0";
        view.notifyResult(callback, jsCallback, status);
        return status;
    }

    // exeRouter: the page's link (params.url) opened through the app's router.
    public static String exeRoute(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) {
        String url = params == null ? null : params.getString("url");
        // A null params, a missing url or an empty url dispatches nothing; the action returns null
        // in every case.
        if (!TextUtils.isEmpty(url)) {
            AppRouter.INSTANCE.dispatchUrl(view.getWebView().getContext(), url);
        }
        return null;
    }
}
