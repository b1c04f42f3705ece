/*
 * Moves callback invocations onto the thread that runs the given Handler's looper. Each deliver
 * method wraps a single callback call in a Runnable and passes it to executor, which by default
 * posts it to the handler. Because the handler's queue is first in, first out, callbacks posted
 * from one thread run in the order the deliver methods were called.
 */
package component.net.deliver;

import android.os.Handler;

import component.net.callback.BaseCallback;
import component.net.callback.DownloadProgressCallback;
import component.net.callback.NetWorkCallback;

import java.util.concurrent.Executor;

public class MainThreadDeliver implements IDeliver {
    /**
     * Public and non-final: replacing it changes where every later delivery runs, while handler
     * keeps its value.
     */
    public Executor executor;
    public final Handler handler;

    public MainThreadDeliver(Handler handler) {
        this.handler = handler;
        executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                // Handler.post returns false and drops the Runnable if the looper has quit, so the
                // callback then never runs.
                handler.post(command);
            }
        };
    }

    @Override
    public void deliverError(final BaseCallback callback, final Exception exception) {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                callback.onError(exception);
            }
        });
    }

    @Override
    public <T> void deliverSuccess(final NetWorkCallback<T> callback, final T t) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(t);
            }
        });
    }

    @Override
    public void deliverProgress(final DownloadProgressCallback callback, final long currentLength, final long totalLength, final int percent) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(currentLength,totalLength,percent);
            }
        });
    }

    @Override
    public void deliverStart(final BaseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
    }

    @Override
    public void deliverFinish(final BaseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onFinish();
            }
        });
    }

    @Override
    public void deliverCancel(final BaseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onCancel();
            }
        });
    }
}
