/*
 * Sets per-type thread limits from the processor count and lets the center ask whether an item of
 * a given type may start now.
 */
package component.thread.strategies;

import component.thread.AccessJudger;
import component.thread.base.AccessStrategy;
import component.thread.constants.ThreadItem;
import component.thread.constants.ThreadType;

import java.util.Map;

public class WorkStrategy implements AccessStrategy {

    public int ioThreads;
    public int cpuThreads;
    public int newThreads;

    public WorkStrategy() {
        // With 4 processors this gives IO 8, CPU 4 and new-thread 3; with 1 processor it gives IO
        // 2, CPU 1 and new-thread 1.
        int tempThreads = Math.max(1, Runtime.getRuntime().availableProcessors());
        this.ioThreads = Math.max(2, tempThreads * 2);
        this.cpuThreads = tempThreads;
        this.newThreads = Math.max(1, tempThreads - 1);
    }

    @Override
    public boolean canExecute(ThreadItem item, Map<ThreadType, Integer> threadCount) {
        switch (item.getType()) {
            case IO:
                return AccessJudger.judge(threadCount, ThreadType.IO, ioThreads);
            case CPU:
                return AccessJudger.judge(threadCount, ThreadType.CPU, cpuThreads);
            case newThread:
                return AccessJudger.judge(threadCount, ThreadType.newThread, newThreads);
            // Main-thread items are never limited, and neither is any type not listed here.
            case MainThread:
                return true;
        }
        return true;
    }

    @Override
    public int getMaxThreads() {
        // Sizes ThreadWorker's pool; this is always ioThreads, since ioThreads is at least twice
        // the processor count and cpuThreads equals it.
        return Math.max(ioThreads, cpuThreads);
    }
}
