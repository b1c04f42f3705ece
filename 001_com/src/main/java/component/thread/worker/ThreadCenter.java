/*
 * Decides when each chained item may run and keeps the bookkeeping for that decision. Submissions,
 * and completions or cancellations raised on the main looper, are moved onto one single-threaded
 * executor, so dispatching happens in order off the main thread. Items the strategy refuses wait
 * in a locked list. When an item finishes, completes or is cancelled, its type's count is released
 * through AccessJudger and the next runnable item is handed to ThreadWorker: either the chain's
 * next step or the first allowed waiting item.
 */
package component.thread.worker;

import android.os.Looper;

import androidx.annotation.NonNull;

import component.thread.AccessJudger;
import component.thread.base.AccessStrategy;
import component.thread.constants.ThreadEntity;
import component.thread.constants.ThreadItem;
import component.thread.constants.ThreadType;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public class ThreadCenter {

    public ThreadWorker worker;

    public AccessStrategy strategy;

    /***全部的调度实体***/
    public volatile Set<ThreadEntity> entities;

    /**
     * Items waiting for the strategy to allow them; this list is read and changed only while
     * holding lock.
     */
    public List<ThreadItem> queue;

    /**
     * Per-type running counts, set to zero for every ThreadType and passed to the strategy and
     * AccessJudger.
     */
    public Map<ThreadType, Integer> count;

    public ThreadPoolExecutor executor;

    // 保护等待队列
    public ReentrantLock lock;

    public ThreadCenter(ThreadWorker worker, AccessStrategy strategy) {
        this.worker = worker;
        this.strategy = strategy;
        this.entities = Collections.synchronizedSet(new HashSet<ThreadEntity>());
        this.queue = new LinkedList<>();
        this.count = new HashMap<>();
        for (ThreadType type : ThreadType.values()) {
            this.count.put(type, 0);
        }
        // One core thread and one maximum thread with an unbounded queue, so dispatch runnables
        // run one at a time in submission order.
        executor = new ThreadPoolExecutor(1, 1, 2, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), THREAD_FACTORY, new ThreadPoolExecutor.DiscardPolicy());
        lock = new ReentrantLock();
    }

    /**调度实体：满足策略时立即安排执行，否则放入队列，
     * 等待合适的时候再从队列中逐一取出安排**/
    public void submit(ThreadEntity entity) {
        submitDelayed(entity, 0, 0);
    }

    public void submitDelayed(final ThreadEntity entity, final long delay, final long period) {
        executor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        dispatchEntity(entity, delay, period);
                    }
                });
    }

    /**
     * Runs on the dispatch thread. Mode 2 always records the type with AccessJudger.acquire and
     * schedules the item at once. Mode 1 does the same only when the strategy refuses. Mode 0,
     * which ThreadPlanner uses, queues a refused item instead. Only the chain's first item is
     * placed here; later items come through completeItem.
     */
    public final void dispatchEntity(ThreadEntity entity, long delay, long period) {
        entities.add(entity);

        ThreadItem item = entity.getItem();
        if (entity.getMode() == 2) {
            // 模式2：不经策略判断，直接执行
            AccessJudger.acquire(count, item.getType());
            worker.schedule(item, delay, period);
        } else if (strategy.canExecute(item, count)) {
            worker.schedule(item, delay, period);
        } else if (entity.getMode() == 1) {
            // 模式1：策略不允许时也强制执行，并计入线程数
            AccessJudger.acquire(count, item.getType());
            worker.schedule(item, delay, period);
        } else {
            lock.lock();
            try {
                queue.add(item);
            } finally {
                lock.unlock();
            }
        }
    }

    public void complete(final ThreadItem item) {
        // On the main looper the work moves to the dispatch executor; on any other thread it runs
        // right away in the caller.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executor.execute(
                    new Runnable() {
                        @Override
                        public void run() {
                            completeItem(item);
                        }
                    }
            );
        } else {
            completeItem(item);
        }
    }

    /**item执行完成以后，安排下一个执行**/
    public final void completeItem(ThreadItem item) {
        // Called only for items that have a next step, after ThreadItem.run has already switched
        // the entity to that step.
        AccessJudger.release(count, item.getType());

        ThreadItem next;
        // 若下一个item不处于准备状态（如已取消），则从队列中选择下一个
        if (item.getNext().getState() == ThreadItem.STATE_PREPARE) {
            // 如果下一个item在主线程，则立即投递执行
            if (item.getNext().getType() == ThreadType.MainThread) {
                // A main-thread next step is posted without a strategy check, and the freed slot
                // goes to the first allowed queued item.
                worker.execute(item.getNext());
                next = pollNext();
            } else {
                // Prefers the chain's next step and falls back to the queue when the strategy
                // refuses it.
                next = findNextItem(item);
            }
        } else {
            next = pollNext();
        }

        dispatchItem(next);
    }

    public void finish(ThreadItem item) {
        entities.remove(item.getEntity());
        // The end of a main-thread item frees no slot and starts nothing else from the queue.
        if (item.getType() != ThreadType.MainThread) {
            AccessJudger.release(count, item.getType());
            dispatchItem(pollNext());
        }
    }

    public final void dispatchItem(ThreadItem item) {
        if (item == null) {
            return;
        }
        lock.lock();
        try {
            queue.remove(item);
        } finally {
            lock.unlock();
        }
        worker.execute(item);
    }

    /**取消item及其后续串联项，在主线程调用时切换到调度线程处理**/
    public void cancel(final ThreadItem item, final boolean isInterrupted) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executor.execute(
                    new Runnable() {
                        @Override
                        public void run() {
                            cancelItem(item, isInterrupted);
                        }
                    }
            );
        } else {
            cancelItem(item, isInterrupted);
        }
    }

    /**
     * Cancels every item in the prepare or ready state from this one down the chain, and leaves
     * running or finished ones alone. When isInterrupted is false, as when ThreadItem.run finds
     * its executable cancelled, the slot is released and a waiting item is started.
     */
    public final void cancelItem(ThreadItem item, boolean isInterrupted) {
        entities.remove(item.getEntity());
        // A prepare-state item may still be sitting in the waiting list.
        if (item.getState() == ThreadItem.STATE_PREPARE) {
            lock.lock();
            try {
                queue.remove(item);
            } finally {
                lock.unlock();
            }
        }

        ThreadItem next = item;
        while (next != null) {
            if (next.getState() == ThreadItem.STATE_PREPARE ||
                    next.getState() == ThreadItem.STATE_READY) {
                next.onCancel();
            }
            next = next.getNext();
        }
        if (!isInterrupted) {
            AccessJudger.release(count, item.getType());
            dispatchItem(pollNext());
        }
    }
    /**遍历队列，返回第一个满足策略的item，不处于准备状态的item从队列中删除**/
    public final ThreadItem pollNext() {
        return findNextItem(null);
    }

    /**
     * With a null item only the queue is scanned. Example: if the chain's next step is refused, it
     * goes to the head of the queue. The scan then starts with it, checks it again, and returns
     * the first prepare-state item the strategy allows; any non-prepare items met on the way are
     * dropped.
     */
    public final ThreadItem findNextItem(ThreadItem item) {
        ThreadItem next = (item != null) ? item.getNext() : null;
        // 若串联的下一项处于准备状态，则优先执行下一个串联项
        if (next != null && next.getState() == ThreadItem.STATE_PREPARE) {
            if (strategy.canExecute(next, count)) {
                return next;
            }
            lock.lock();
            try {
                // 若条件不允许，则将下一个放回队列首部
                queue.add(0, next);
            } finally {
                lock.unlock();
            }
        }
        lock.lock();
        try {
            if (!queue.isEmpty()) {
                ThreadItem result;
                Iterator<ThreadItem> it = queue.iterator();
                while (it.hasNext()) {
                    result = it.next();
                    if (result.getState() == ThreadItem.STATE_PREPARE) {
                        if (strategy.canExecute(result, count)) {
                            return result;
                        }
                    } else {
                        it.remove();
                    }
                }
            }
        } finally {
            lock.unlock();
        }
        return null;
    }

    /**
     * Names dispatch threads "ThreadCenter #1", "#2" and so on.
     */
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        public final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, "ThreadCenter #" + counter.getAndIncrement());
        }
    };
}
