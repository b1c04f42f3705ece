/*
 * Process-wide entry point to the thread scheduling code. init builds one worker and one center
 * that share the same access strategy, and getInstance returns that object afterwards. The plan
 * methods start a ThreadPlanner bound to that center for a single task, which the caller then
 * configures and submits.
 */
package component.thread;

import android.content.Context;

import component.thread.base.AccessStrategy;
import component.thread.base.Executable;
import component.thread.strategies.WorkStrategy;
import component.thread.worker.ThreadCenter;
import component.thread.worker.ThreadPlanner;
import component.thread.worker.ThreadWorker;
import component.thread.wrapper.RunnableWrapper;

public class FunctionalThread {

    public static volatile FunctionalThread instance;

    public ThreadWorker worker;
    public ThreadCenter center;

    public FunctionalThread(Context context, AccessStrategy strategy) {
        // A null strategy falls back to WorkStrategy, whose limits come from the processor count.
        if (strategy == null) {
            strategy = new WorkStrategy();
        }
        this.worker = new ThreadWorker(context, strategy);
        this.center = new ThreadCenter(worker, strategy);
    }

    public static void init(Context context) {
        init(context, null);
    }

    /**
     * Synchronized and checked, so repeated init calls keep the first instance and ignore any
     * later strategy.
     */
    public synchronized static void init(Context context, AccessStrategy strategy) {
        if (instance == null) {
            instance = new FunctionalThread(context, strategy);
        }
    }

    public static FunctionalThread getInstance() {
        if (instance == null) {
            throw new RuntimeException("you need call init() in application onCreate() before call other method！");
        }
        return instance;
    }

    public ThreadPlanner planExecutable(Executable executable) {
        return new ThreadPlanner(center).withExecutable(executable);
    }

    public ThreadPlanner planRunnable(Runnable runnable) {
        return planExecutable(new RunnableWrapper<>(runnable));
    }
}
