package component.thread.base;

import component.thread.constants.ThreadItem;
import component.thread.constants.ThreadType;

import java.util.Map;

/** Decides whether an item may take a thread now, given the running count per type. */
public interface AccessStrategy {
    boolean canExecute(ThreadItem item, Map<ThreadType, Integer> threadCount);

    int getMaxThreads();
}
