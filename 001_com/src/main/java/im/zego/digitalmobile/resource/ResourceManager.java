/*
 * Keeps one shared manager that loads resources, merging requests by resource id. If the resource
 * directory already exists, success is reported at once. Otherwise all callers for the same id
 * share one ResourceTask, which runs as a ResourceLoadTask on a thread pool and passes progress,
 * success or error on to every listener. The task's finish hook removes it from the map, so a
 * later request checks the directory again or starts a new task.
 */
package im.zego.digitalmobile.resource;

import android.content.Context;

import im.zego.digitalmobile.DigitalMobileErrorCode;
import im.zego.digitalmobile.jni.DigitalMobileJNI;
import im.zego.digitalmobile.resource2.ResourcePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 *  资源加载管理器
 */
public enum ResourceManager {

    INSTANCE;

    static {
        DigitalMobileJNI.log(1, "ResourceManager", "init");
    }

    public final AtomicInteger threadCounter;
    public final ThreadPoolExecutor executor;
    public final HashMap<String, ResourceTask> tasks;

    ResourceManager() {
        this.threadCounter = new AtomicInteger(0);
        this.tasks = new HashMap<>();
        // One thread fewer than the CPU count, but at least one: 8 cores give 7 threads, 1 core
        // gives 1.
        int threadCount = Math.max(Runtime.getRuntime().availableProcessors() - 1, 1);
        // The queue is unbounded, so extra loads wait instead of being rejected, and the pool
        // never grows past threadCount.
        this.executor = new ThreadPoolExecutor(threadCount, threadCount, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Idle threads, core ones too, exit after 10 seconds.
        this.executor.allowCoreThreadTimeOut(true);
        this.executor.setThreadFactory(runnable -> newThread(runnable));
    }

    /**
     * synchronized makes the check and insert on tasks atomic for concurrent callers. A null url
     * returns without calling the callback.
     */
    public final synchronized void loadResource(Context context, String appId, String url, LoadListener callback) {
        DigitalMobileJNI.log(1, "ResourceManager", "loadResource, url: " + url);
        if (url == null) {
            DigitalMobileJNI.log(3, "ResourceManager", "loadResource, url is none");
            return;
        }
        String key = ResourcePaths.getResourceId(url);
        File file = new File(ResourcePaths.getResourceDir(context, key));
        // An existing directory counts as loaded, and the callback runs on the caller's thread.
        if (file.exists()) {
            DigitalMobileJNI.log(1, "ResourceManager", "Resource is loaded, skip load");
            callback.onSuccess(new ResourceInfo(context, key));
            return;
        }
        if (tasks.containsKey(key)) {
            DigitalMobileJNI.log(1, "ResourceManager", "loadResource, task exist");
            Objects.requireNonNull(tasks.get(key)).addCallback(callback);
        } else {
            DigitalMobileJNI.log(1, "ResourceManager", "loadResource, task create");
            ResourceTask task = new ResourceTask(url);
            task.finishHook = () -> onTaskFinished(url, key);
            tasks.put(key, task);
            task.addCallback(callback);
            ResourceLoadTask resourceTask = new ResourceLoadTask(context.getApplicationContext(), appId, url, task);
            executor.execute(resourceTask);
            // Submitted minus completed tasks, as counted by ThreadPoolExecutor, is an estimate of
            // the work still queued or running.
            long pending = executor.getTaskCount() - executor.getCompletedTaskCount();
            DigitalMobileJNI.log(1, "ResourceManager", "LoadResourceTask execute, active thread count: " + executor.getActiveCount() + ", active task count: " + pending);
        }
    }

    private void onTaskFinished(String url, String key) {
        DigitalMobileJNI.log(1, "ResourceManager", "loadResource url task finished, url:" + url);
        tasks.remove(key);
    }

    private Thread newThread(Runnable r) {
        // Threads are named by counter value: 0, 1, 2 and so on.
        Thread t = new Thread(r, "" + threadCounter.getAndAdd(1));
        return t;
    }

    /**
     * Serves as the single listener given to the loader and passes each event on to the registered
     * callbacks.
     */
    public static final class ResourceTask implements LoadListener {
        public final ArrayList<LoadListener> callbacks;
        public final Object lock;
        public TaskFinisher finishHook;
        public ResourceInfo result;
        public DigitalMobileErrorCode errorCode;
        /**
         * 0 while pending, 1 after success, 2 after failure.
         */
        public int state;
        /**
         * Holds the url passed by loadResource, not the resource id used as the map key.
         */
        public final String key;

        public ResourceTask(String key) {
            this.callbacks = new ArrayList<>();
            this.lock = new Object();
            this.state = 0;
            this.key = key;
        }

        public final void addCallback(LoadListener callback) {
            boolean hasResult;
            // While pending, the listener is queued under the lock. Once finished, the stored
            // outcome is delivered at once, outside the lock.
            synchronized (lock) {
                hasResult = state != 0;
                if (!hasResult) {
                    DigitalMobileJNI.log(1, "ResourceManager", "loadResource addCallBack, key: " + key + ", task pending...");
                    callbacks.add(callback);
                    return;
                }
            }
            if (result != null) {
                DigitalMobileJNI.log(1, "ResourceManager", "loadResource addCallBack, key: " + key + ", task already success, callback now");
                callback.onSuccess(result);
            } else {
                DigitalMobileJNI.log(1, "ResourceManager", "loadResource addCallBack, key: " + key + ", task already failed, callback now");
                callback.onError(errorCode);
            }
        }

        @Override
        public final void onProgress(float progress) {
            DigitalMobileJNI.log(1, "ResourceManager", "onProgress " + progress + ", key " + key);
            ArrayList<LoadListener> copy;
            synchronized (lock) {
                // Copies the list under the lock so listeners run without it and without clashing
                // with addCallback.
                copy = new ArrayList<>(callbacks);
            }
            for(LoadListener listener : copy) {
                listener.onProgress(progress);
            }
        }

        @Override
        public final void onSuccess(ResourceInfo resource) {
            DigitalMobileJNI.log(1, "ResourceManager", "onLoadSuccess, key: " + key);
            // The manager's map entry is removed before any listener hears of the result.
            if (finishHook != null) {
                finishHook.onFinished();
            }
            ArrayList<LoadListener> copy;
            synchronized (lock) {
                state = 1;
                this.result = resource;
                copy = new ArrayList<>(callbacks);
                // Clearing means each listener hears the outcome once; later listeners take the
                // direct path in addCallback.
                callbacks.clear();
            }
            for (LoadListener listener : copy) {
                listener.onSuccess(result);
            }
        }

        @Override
        public final void onError(DigitalMobileErrorCode error) {
            DigitalMobileJNI.log(1, "ResourceManager", "onLoadFailed, key: " + key);
            if (finishHook != null) {
                finishHook.onFinished();
            }
            ArrayList<LoadListener> copy;
            synchronized (lock) {
                // Failure is recorded the same way as success, so addCallback can replay the error
                // code to late listeners.
                state = 2;
                this.errorCode = error;
                copy = new ArrayList(callbacks);
                callbacks.clear();
            }
            for (LoadListener listener : copy) {
                listener.onError(errorCode);
            }
        }

        public interface TaskFinisher {
            void onFinished();
        }
    }
}
