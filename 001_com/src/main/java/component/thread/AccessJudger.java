package component.thread;

import component.thread.constants.ThreadType;

import java.util.Map;

/** Counts the running threads per type: judge takes a slot when one is free, release gives it back. */
public class AccessJudger {

    public static boolean judge(Map<ThreadType, Integer> count, ThreadType type, int max) {
        synchronized (count) {
            if (count.get(type) >= max) {
                return false;
            }
            count.put(type, count.get(type) + 1);
            return true;
        }
    }

    public static void acquire(Map<ThreadType, Integer> count, ThreadType type) {
        synchronized (count) {
            count.put(type, count.get(type) + 1);
        }
    }

    public static void release(Map<ThreadType, Integer> count, ThreadType type) {
        synchronized (count) {
            count.put(type, Math.max(0, count.get(type) - 1));
        }
    }
}
