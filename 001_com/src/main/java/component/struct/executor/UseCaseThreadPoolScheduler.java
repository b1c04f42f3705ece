/*
 * Runs use cases on a fixed pool of two threads and posts each success or error back to the main
 * looper.
 */
package component.struct.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * UseCaseHandler's default scheduler: use cases run on a small thread pool, their results are
 * posted to the main thread.
 */
public class UseCaseThreadPoolScheduler implements UseCaseScheduler {

    public final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * At most two use cases run at once, and later runnables wait in the pool's queue.
     */
    public final ExecutorService mThreadPoolExecutor = Executors.newFixedThreadPool(2);

    @Override
    public void execute(Runnable runnable) {
        mThreadPoolExecutor.execute(runnable);
    }

    @Override
    public <V extends UseCase.ResponseValue> void notifyResponse(final V response, final UseCase.UseCaseCallback<V> useCaseCallback) {
        // The callback runs later on the main thread, not on the pool thread that produced the
        // response.
        mHandler.post(() -> useCaseCallback.onSuccess(response));
    }

    @Override
    public <V extends UseCase.ResponseValue> void notifyError(final Exception e, final UseCase.UseCaseCallback<V> useCaseCallback) {
        mHandler.post(() -> useCaseCallback.onError(e));
    }
}
