/*
 * Gives the page file storage kept under the app's files/JSBridge directory, dispatched through
 * the handlers table and a reflective, softly cached lookup in a(). Each handler method defined in
 * this class builds two ParamRunnable objects. The worker reads params (name and path, plus value
 * and overwrite for writes) and does the disk work; the reply turns the worker's result into
 * status JSON for view.notifyResult. ioThenMain chains the two through Step wrappers, so the
 * worker runs on an IO thread and the reply on the main thread. Before touching disk, every worker
 * checks with resolveInBase that path + name stays inside the base directory, and a rejected path
 * comes back as a failure status.
 */
package service.web.system.bridge;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import component.thread.FunctionalThread;
import component.thread.base.Executable;
import component.thread.base.ParamRunnable;
import component.thread.worker.ThreadPlanner;
import component.toolkit.utils.FileUtils;
import service.web.panel.BasisView;

public class StorageBridge {

    public static final Method dispatchMethod;

    /**
     * Keys and handler names are identical here, so each action resolves to the method of the same
     * name.
     */
    private static final Map<String, HandlerMethod> handlers = new HashMap<String, HandlerMethod>() {{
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
            // Resolved once when the class loads; on failure only the trace is printed, and
            // dispatchMethod remains null.
            methodTemp = StorageBridge.class.getMethod("a", String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        dispatchMethod = methodTemp;
    }

    // Resolves the handler for the action by name, caches it softly and invokes it
    public static String a(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) throws Exception {
        // Unmapped actions return null without any reflection.
        HandlerMethod handlerMethod = handlers.get(action);
        if (handlerMethod != null) {
            SoftReference<Method> cache = handlerMethod.cachedMethod;
            Method methodTemp = cache == null ? null : cache.get();
            // The cache is empty on first call, and again after the collector reclaims the soft
            // reference.
            if (methodTemp == null) {
                methodTemp = StorageBridge.class.getMethod(handlerMethod.methodName, String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
                handlerMethod.cachedMethod = new SoftReference<>(methodTemp);
            }
            // For the file actions this is null, because the work finishes later on other threads.
            return (String) methodTemp.invoke(null, action, asyncMode, callback, jsCallback, params, view);
        }
        return null;
    }

    // Each file or image action below reads or changes path + name under files/JSBridge on an IO
    // thread, then answers the page from the main thread; the action itself returns null.

    public static String getFileByPath(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) {
        // The worker gets params and view to find the file; the reply gets the callback ids and
        // view to answer.
        ReadFile read = new ReadFile();
        read.params = params;
        read.view = view;
        ReadFileReply reply = new ReadFileReply();
        reply.callbackId = callback;
        reply.jsCallback = jsCallback;
        reply.view = view;
        // Submitting returns at once and the file is read later, so the page learns the result
        // only through the reply.
        ioThenMain(read, reply);
        return null;
    }

    public static String setFileByPath(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) {
        // params must carry name, path and value; overwrite is optional and reads as false when
        // absent.
        WriteFile write = new WriteFile();
        write.params = params;
        write.view = view;
        WriteFileReply reply = new WriteFileReply();
        reply.callbackId = callback;
        reply.jsCallback = jsCallback;
        reply.view = view;
        ioThenMain(write, reply);
        return null;
    }

    public static String deleteFileByPath(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) {
        // Deletion reports through DeleteFileReply, which needs a Boolean from the worker.
        DeleteFile delete = new DeleteFile();
        delete.params = params;
        delete.view = view;
        DeleteFileReply reply = new DeleteFileReply();
        reply.callbackId = callback;
        reply.jsCallback = jsCallback;
        reply.view = view;
        ioThenMain(delete, reply);
        return null;
    }

    public static String getImageByPath(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) {
        // Reads the file as UTF-8 text, like getFileByPath, and the reply wraps the text the same
        // way.
        ReadImage read = new ReadImage();
        read.params = params;
        read.view = view;
        ReadImageReply reply = new ReadImageReply();
        reply.callbackId = callback;
        reply.jsCallback = jsCallback;
        reply.view = view;
        ioThenMain(read, reply);
        return null;
    }

    public static String deleteImageByPath(String action, boolean asyncMode, String callback, String jsCallback, JSONObject params, BasisView view) {
        // Follows the same steps as deleteFileByPath, through DeleteImage and DeleteImageReply.
        DeleteImage delete = new DeleteImage();
        delete.params = params;
        delete.view = view;
        DeleteImageReply reply = new DeleteImageReply();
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
        // Both runnables are wrapped in Step because the planner takes Executable objects, not
        // ParamRunnable ones.
        ThreadPlanner planner = FunctionalThread.getInstance().planExecutable(new Step(work)).onIoThread();
        planner.appendItem();
        planner.withExecutable(new Step(reply)).onMainThread().submit();
    }

    // A ParamRunnable as a step of a chain.
    private static final class Step implements Executable<Object, Object> {
        /**
         * Typed as Object in and out so any worker or reply fits; the assignment from the raw type
         * is unchecked, hence the suppression.
         */
        private final ParamRunnable<Object, Object> runnable;
        /**
         * Marked volatile so that a cancel recorded on one thread is seen by isCanceled on
         * another.
         */
        private volatile boolean canceled;

        @SuppressWarnings("unchecked")
        Step(ParamRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public Object run(Object input) {
            // Passes the chain's input straight to the runnable and returns its result unchanged
            // as the next step's input.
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

    /**
     * Expects the StringBuilder that a read worker returns, or null, which at least a rejected
     * path produces.
     */
    private static final class ReadFileReply implements ParamRunnable<StringBuilder, Object> {
        String callbackId;
        BasisView view;
        String jsCallback;

        @Override
        public Object run(StringBuilder content) {
            if (callbackId != null) {
                JSONObject result = new JSONObject();

                // Example: content "abc" gives {"status":"success","value":"abc"}, while null
                // content gives {"status":"fail"}, because key stays "status" and value becomes
                // "fail".
                String key = "status";
                String value;
                if (content != null) {
                    result.put("status", "success");
                    value = content.toString();
                    key = "value";
                } else{
                    value = "fail";
                }
                result.put(key, value);
                view.notifyResult(callbackId, jsCallback, result.toJSONString());
            }
            return null;
        }
    }

    private static final class ReadFile implements ParamRunnable {
        JSONObject params;
        BasisView view;

        @Override
        public Object run(Object path) {
            // The chain's input is ignored; path is replaced by params.path before use.
            String name = this.params.getString("name");
            path = this.params.getString("path");
            // name is appended to path directly, so a path without a trailing separator merges
            // into the file name: path "/notes" with "a.txt" gives "/notesa.txt".
            String file = resolveInBase(this.view.getWebView().getContext().getFilesDir().getAbsolutePath() + File.separator + "JSBridge", (String) path + name);
            if (file == null) {
                return null;
            }
            return FileUtils.readFile(file,"UTF-8");
        }

        /**
         * Returns base + relative only when its canonical form lies strictly inside base's
         * canonical directory, and null otherwise. relative is appended with no separator, so it
         * must begin with one: "/notes/a.txt" resolves to base/notes/a.txt and passes,
         * "notes/a.txt" becomes a sibling "JSBridgenotes/a.txt" outside base and yields null, and
         * "/../x" canonicalizes into base's parent and yields null.
         */
        private static String resolveInBase(String base, String relative) {
            try {
                String basePath = new File(base).getCanonicalPath();
                String targetPath = new File(base + relative).getCanonicalPath();
                // The added separator stops a sibling such as JSBridgeX from matching the prefix,
                // and base itself (an empty relative) never matches.
                if (targetPath.startsWith(basePath + File.separator)) {
                    // The joined string is returned, not the canonical path; the check has already
                    // shown that it points inside base.
                    return base + relative;
                }
            } catch (IOException e) {
                // An IOException from canonicalization is printed and treated as a rejected path.
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Receives the worker's Boolean: false for a rejected path, otherwise whatever
     * FileUtils.writeFile returned.
     */
    private static final class WriteFileReply implements ParamRunnable<Boolean, Object> {
        String callbackId;
        BasisView view;
        String jsCallback;

        @Override
        public Object run(final Boolean succeeded) {
            if (callbackId != null) {
                JSONObject result = new JSONObject();
                // The answer is only {"status":"success"} or {"status":"fail"}; no value is sent
                // back.
                result.put("status", succeeded ? "success" : "fail");
                view.notifyResult(callbackId, jsCallback, result.toJSONString());
            }
            return null;
        }
    }

    private static final class WriteFile implements ParamRunnable {
        JSONObject params;
        BasisView view;

        @Override
        public Object run(Object path) {
            // value may be absent, in which case null is handed to writeFile.
            String name = this.params.getString("name");
            String value = this.params.getString("value");
            path = this.params.getString("path");
            // A missing overwrite reads as false, which passes true as writeFile's third argument;
            // overwrite true passes false.
            boolean overwrite = this.params.getBooleanValue("overwrite");
            String file = resolveInBase(this.view.getWebView().getContext().getFilesDir().getAbsolutePath() + File.separator + "JSBridge", (String) path + name);
            if (file == null) {
                // Returns Boolean false, not null, so the reply can unbox it.
                return false;
            }
            return FileUtils.writeFile(file, value, !overwrite);
        }

        private static String resolveInBase(String base, String relative) {
            try {
                String basePath = new File(base).getCanonicalPath();
                String targetPath = new File(base + relative).getCanonicalPath();
                if (targetPath.startsWith(basePath + File.separator)) {
                    return base + relative;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Uses the same answer shape as WriteFileReply and is fed by DeleteFile.
     */
    private static final class DeleteFileReply implements ParamRunnable<Boolean, Object> {
        String callbackId;
        BasisView view;
        String jsCallback;

        @Override
        public Object run(final Boolean succeeded) {
            if (callbackId != null) {
                JSONObject result = new JSONObject();
                // succeeded is unboxed, so null throws NullPointerException.
                result.put("status", succeeded ? "success" : "fail");
                view.notifyResult(callbackId, jsCallback, result.toJSONString());
            }
            return null;
        }
    }

    private static final class DeleteFile implements ParamRunnable {
        JSONObject params;
        BasisView view;

        @Override
        public Object run(Object path) {
            String name = this.params.getString("name");
            path = this.params.getString("path");
            // Uses the same join and containment check as ReadFile, so only a path that passed the
            // check is deleted.
            String file = resolveInBase(this.view.getWebView().getContext().getFilesDir().getAbsolutePath() + File.separator + "JSBridge", (String) path + name);
            if (file == null) {
                return false;
            }
            return FileUtils.deleteFile(file);
        }

        private static String resolveInBase(String base, String relative) {
            try {
                String basePath = new File(base).getCanonicalPath();
                String targetPath = new File(base + relative).getCanonicalPath();
                if (targetPath.startsWith(basePath + File.separator)) {
                    return base + relative;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Builds the same status JSON as ReadFileReply; the image is answered as the text its file
     * holds.
     */
    private static final class ReadImageReply implements ParamRunnable<StringBuilder, Object> {
        String callbackId;
        BasisView view;
        String jsCallback;

        @Override
        public Object run(StringBuilder content) {
            if (callbackId != null) {
                JSONObject result = new JSONObject();

                String key = "status";
                String value;
                if (content != null) {
                    result.put("status", "success");
                    value = content.toString();
                    key = "value";
                } else {
                    value = "fail";
                }
                result.put(key, value);
                view.notifyResult(callbackId, jsCallback, result.toJSONString());
            }
            return null;
        }
    }

    private static final class ReadImage implements ParamRunnable {
        JSONObject params;
        BasisView view;

        @Override
        public Object run(Object path) {
            String name = this.params.getString("name");
            // Reads the image file as UTF-8 text, the same way ReadFile reads files.
            path = this.params.getString("path");
            String file = resolveInBase(this.view.getWebView().getContext().getFilesDir().getAbsolutePath() + File.separator + "JSBridge", (String) path + name);
            if (file == null) {
                return null;
            }
            return FileUtils.readFile(file, "UTF-8");
        }

        private static String resolveInBase(String base, String relative) {
            try {
                String basePath = new File(base).getCanonicalPath();
                String targetPath = new File(base + relative).getCanonicalPath();
                if (targetPath.startsWith(basePath + File.separator)) {
                    return base + relative;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * A Glide target that reports only the success or failure of a bitmap load, never the bitmap
     * itself.
     */
    private static final class ImageLoadTarget
            extends SimpleTarget<Bitmap> {
        String callbackId;
        BasisView view;
        String jsCallback;

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            JSONObject result = new JSONObject();
            // A null resource, as passed from onLoadFailed, reports {"status":"fail"}.
            result.put("status", resource != null ? "success" : "fail");
            ResultNotifier notifier = new ResultNotifier();
            notifier.result = result;
            notifier.owner = this;
            // run is called directly, so the answer goes out on whichever thread delivered the
            // load result.
            notifier.run();
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            // Routes failure through the success path with a null bitmap, so both outcomes share
            // one reply.
            onResourceReady(null, null);
        }

        /**
         * A Runnable that sends the stored result through its owner's view and callback ids.
         */
        static class ResultNotifier
                implements Runnable {
            JSONObject result;
            ImageLoadTarget owner;

            @Override
            public void run() {
                ImageLoadTarget owner = this.owner;
                owner.view.notifyResult(owner.callbackId, owner.jsCallback, this.result.toJSONString());
            }
        }
    }

    private static final class DeleteImageReply implements ParamRunnable<Boolean, Object> {
        String callbackId;
        BasisView view;
        String jsCallback;

        @Override
        public Object run(final Boolean succeeded) {
            if (callbackId != null) {
                JSONObject result = new JSONObject();
                // Answers only success or fail, from DeleteImage's Boolean.
                result.put("status", succeeded ? "success" : "fail");
                view.notifyResult(callbackId, jsCallback, result.toJSONString());
            }
            return null;
        }
    }

    private static final class DeleteImage implements ParamRunnable {
        JSONObject params;
        BasisView view;

        @Override
        public Object run(Object name) {
            // The chain's input is discarded and the parameter is reused for params.name; the join
            // is still path + name.
            name = this.params.getString("name");
            String path = this.params.getString("path");
            String file = resolveInBase(this.view.getWebView().getContext().getFilesDir().getAbsolutePath() + File.separator + "JSBridge", path + (String) name);
            if (file == null) {
                // Returns false rather than null, for the reply's unboxing.
                return false;
            }
            return FileUtils.deleteFile(file);
        }

        private static String resolveInBase(String base, String relative) {
            try {
                String basePath = new File(base).getCanonicalPath();
                String targetPath = new File(base + relative).getCanonicalPath();
                if (targetPath.startsWith(basePath + File.separator)) {
                    return base + relative;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
