package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import component.thread.FunctionalThread;
import component.thread.base.Executable;
import component.thread.base.ParamRunnable;
import component.thread.worker.ThreadPlanner;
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
            Method methodTemp = cache == null ? null : cache.get();
            if (methodTemp == null) {
                methodTemp = StorageBridge.class.getMethod(handlerMethod.methodName, String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
                handlerMethod.cachedMethod = new SoftReference<>(methodTemp);
            }
            // The receiver is null, so handlers must be static. Exceptions from a handler arrive
            // wrapped in InvocationTargetException.
            return (String) methodTemp.invoke(null, action, asyncMode, callback, jsCallback, params, view);
        }
        return null;
    }

    // Each file or image action below reads or changes path + name under files/JSBridge on an IO
    // thread, then answers the page from the main thread; the action itself returns null.

    public static String getFileByPath(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) {
        StorageBridge$3 read = new StorageBridge$3();
        read.params = params;
        read.view = view;
        StorageBridge$2 reply = new StorageBridge$2();
        reply.callbackId = callback;
        reply.jsCallback = jsCallback;
        reply.view = view;
        ioThenMain(read, reply);
        return null;
    }

    public static String setFileByPath(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) {
        StorageBridge$5 write = new StorageBridge$5();
        write.params = params;
        write.view = view;
        StorageBridge$4 reply = new StorageBridge$4();
        reply.callbackId = callback;
        reply.jsCallback = jsCallback;
        reply.view = view;
        ioThenMain(write, reply);
        return null;
    }

    public static String deleteFileByPath(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) {
        StorageBridge$7 delete = new StorageBridge$7();
        delete.params = params;
        delete.view = view;
        StorageBridge$6 reply = new StorageBridge$6();
        reply.callbackId = callback;
        reply.jsCallback = jsCallback;
        reply.view = view;
        ioThenMain(delete, reply);
        return null;
    }

    public static String getImageByPath(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) {
        StorageBridge$9 read = new StorageBridge$9();
        read.params = params;
        read.view = view;
        StorageBridge$8 reply = new StorageBridge$8();
        reply.callbackId = callback;
        reply.jsCallback = jsCallback;
        reply.view = view;
        ioThenMain(read, reply);
        return null;
    }

    public static String deleteImageByPath(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) {
        StorageBridge$12 delete = new StorageBridge$12();
        delete.params = params;
        delete.view = view;
        StorageBridge$11 reply = new StorageBridge$11();
        reply.callbackId = callback;
        reply.jsCallback = jsCallback;
        reply.view = view;
        ioThenMain(delete, reply);
        return null;
    }

    // One chain on FunctionalThread: work on an IO thread, its result handed to reply on the main
    // thread.
    @SuppressWarnings("unchecked")
    private static void ioThenMain(ParamRunnable work, ParamRunnable reply) {
        ThreadPlanner planner = FunctionalThread.getInstance().planExecutable(new Step(work)).onIoThread();
        planner.appendItem();
        planner.withExecutable(new Step(reply)).onMainThread().submit();
    }

    // A ParamRunnable as a step of a chain.
    private static final class Step implements Executable<Object, Object> {
        private final ParamRunnable<Object, Object> runnable;
        private volatile boolean canceled;

        @SuppressWarnings("unchecked")
        Step(ParamRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public Object run(Object input) {
            return runnable.run(input);
        }

        @Override
        public void onCancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }
    }
}
