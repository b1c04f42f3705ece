// Stand-in for the Baijiayun BLive SDK's task queue, written from BLiveImpl's calls: its tasks run
// one after another; after each, the listener says whether the queue pauses (a paused queue runs
// the same task again on retry()). stop() ends the queue; once every task has succeeded the
// listener hears onTaskQueueFinished.
package com.baijiayun.blive.utils;

import com.baijiayun.blive.context.BLiveError;

import java.util.ArrayList;
import java.util.List;

public class SDKTaskQueue {
    public enum TaskQueueState {Initial, Running, Paused, Stopped}

    public interface BTaskQueueListener {
        boolean areYouNeedPauseTheTaskQueue(SDKTaskQueue taskQueue, TaskItem<?> currentTaskItem);

        void onTaskQueueShouldStart(SDKTaskQueue taskQueue);

        void onTaskQueueFinished(SDKTaskQueue taskQueue);
    }

    /** One task: run() ends in done(result) or fail(error), on the thread that drives the queue. */
    public abstract static class TaskItem<T> {
        private SDKTaskQueue queue;
        private BLiveError error;

        protected abstract void run();

        protected void done(T result) {
            queue.ended(this);
        }

        protected void fail(BLiveError error) {
            this.error = error;
            queue.ended(this);
        }

        public BLiveError getError() {
            return error;
        }
    }

    private final BTaskQueueListener listener;
    private final List<TaskItem<?>> items = new ArrayList<>();
    private int current;
    private TaskQueueState state = TaskQueueState.Initial;

    public SDKTaskQueue(BTaskQueueListener listener) {
        this.listener = listener;
    }

    public void add(TaskItem<?> item) {
        item.queue = this;
        items.add(item);
    }

    public TaskQueueState getState() {
        return state;
    }

    public void start() {
        if (state != TaskQueueState.Initial) return;
        state = TaskQueueState.Running;
        listener.onTaskQueueShouldStart(this);
        runCurrent();
    }

    public void retry() {
        if (state != TaskQueueState.Paused) return;
        state = TaskQueueState.Running;
        runCurrent();
    }

    public void stop() {
        state = TaskQueueState.Stopped;
    }

    private void runCurrent() {
        if (current == items.size()) {
            listener.onTaskQueueFinished(this);
            return;
        }
        TaskItem<?> item = items.get(current);
        item.error = null;
        item.run();
    }

    private void ended(TaskItem<?> item) {
        if (state != TaskQueueState.Running || items.get(current) != item) return;
        if (listener.areYouNeedPauseTheTaskQueue(this, item)) {
            if (state == TaskQueueState.Running) state = TaskQueueState.Paused;
            return;
        }
        current++;
        runCurrent();
    }
}
